/*
 * Continuation step that rethrows a failed result and otherwise returns the resumed value
 * unchanged.
 */
package coroutine.unwrap;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class UnwrapContinuation extends kotlin.coroutines.jvm.internal.RestrictedContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result throws here instead of being returned.
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public UnwrapContinuation(Continuation continuation) {
        super(continuation);
    }
}
