/*
 * Frame for InvalidationTracker.refreshTracker that keeps a lock field across suspensions.
 * invokeSuspend saves the resume value, sets the sign bit of state, and re-enters refreshTracker
 * with the stored tracker and this frame.
 */
package invalidation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrackerContinuation extends ContinuationImpl {
    public E3.d_2 lock;
    public Object result;
    public int state;

    public TrackerContinuation(InvalidationTracker tracker, ContinuationImpl completion) {
        super(completion);
        this.tracker = tracker;
    }

    public final InvalidationTracker tracker;

    @Nullable
    @Override
    public Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return InvalidationTracker.refreshTracker(this.tracker, this);
    }
}
