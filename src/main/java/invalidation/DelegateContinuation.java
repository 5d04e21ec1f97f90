package invalidation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegateContinuation extends ContinuationImpl {
    public final M1.Q_2 delegate;
    public Object result;
    public int state;

    public DelegateContinuation(M1.Q_2 delegate, ContinuationImpl completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        this.delegate.a(null, this);
        // Always reports suspension, whatever delegate.a returned, so the caller waits for a later
        // resume of this frame.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
