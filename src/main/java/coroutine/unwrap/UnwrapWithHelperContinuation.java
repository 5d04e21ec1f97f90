/*
 * Unwraps a resumed result inside an explicit CoroutineContext: failures are rethrown, and
 * successful values pass through unchanged.
 */
package coroutine.unwrap;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UnwrapWithHelperContinuation extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public UnwrapWithHelperContinuation(Continuation continuation, CoroutineContext context) {
        // The context is passed in directly instead of being taken from the completion
        // continuation.
        super(continuation, context);
    }
}
