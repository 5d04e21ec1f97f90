package h7;

import kotlin.jvm.functions.Function2;

/** Context that delegates everything to the wrapped context and keeps a throwable alongside. */
public final class u_2 implements I6.h_2 {
    public final I6.h_2 e;
    /**
     * Only stored. No method here reads it.
     */
    public final Throwable f;

    public u_2(I6.h_2 context, Throwable throwable) {
        this.e = context;
        this.f = throwable;
    }

    @Override
    public final Object fold(Object initial, Function2 function2) {
        // Every operation goes to the wrapped context, so this one adds no elements of its own and
        // plus returns no u_2.
        return this.e.fold(initial, function2);
    }

    @Override
    public final I6.f_2 get(I6.g_2 key) {
        return this.e.get(key);
    }

    @Override
    public final I6.h_2 minusKey(I6.g_2 key) {
        return this.e.minusKey(key);
    }

    @Override
    public final I6.h_2 plus(I6.h_2 context) {
        return this.e.plus(context);
    }
}
