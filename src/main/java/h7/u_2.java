/*
 * Forwards every CoroutineContext operation to e, so lookups, folds and key removal behave exactly
 * as on the wrapped context. The throwable f rides along but is never read by these methods.
 */
package h7;

import kotlin.jvm.functions.Function2;

/** Context that delegates everything to the wrapped context and keeps a throwable alongside. */
public final class u_2 implements kotlin.coroutines.CoroutineContext {
    public final kotlin.coroutines.CoroutineContext e;
    public final Throwable f;

    public u_2(kotlin.coroutines.CoroutineContext context, Throwable throwable) {
        this.e = context;
        this.f = throwable;
    }

    @Override
    public final Object fold(Object initial, Function2 function2) {
        return this.e.fold(initial, function2);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext.Element get(kotlin.coroutines.CoroutineContext.Key key) {
        return this.e.get(key);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key key) {
        // The wrapped context's result is returned as is, so the throwable does not survive
        // minusKey or plus.
        return this.e.minusKey(key);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
        return this.e.plus(context);
    }
}
