package coroutine.unwrap;

import K6.g_2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class UnwrapContinuation extends g_2 {
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed result; otherwise returns the value unchanged.
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public UnwrapContinuation(Continuation continuation) {
        super(continuation);
    }
}
