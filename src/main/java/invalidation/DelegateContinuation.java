package invalidation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegateContinuation extends ContinuationImpl {
    public final androidx.room.ObservedTableVersions delegate;
    public Object result;
    public int state;

    public DelegateContinuation(androidx.room.ObservedTableVersions delegate, ContinuationImpl completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        this.delegate.collect(null, this);
        // Always reports suspension, whatever delegate.collect returned, so the caller waits for a later
        // resume of this frame.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
