/*
 * invokeSuspend records the resume value and ORs Integer.MIN_VALUE into state, so re-entry can be
 * told apart from a first call. It then hands this same frame to the tracker's syncTriggers, which
 * takes no other arguments.
 */
package invalidation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Frame for syncTriggers; lock is stored here so it survives a suspension.
 */
public final class TrackerRefreshContinuation extends ContinuationImpl {
    public androidx.room.concurrent.CloseBarrier lock;
    public Object result;
    public int state;

    public TrackerRefreshContinuation(androidx.room.TriggerBasedInvalidationTracker tracker, ContinuationImpl completion) {
        super(completion);
        this.tracker = tracker;
    }

    public final androidx.room.TriggerBasedInvalidationTracker tracker;

    @Nullable
    @Override
    public Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.tracker.syncTriggers$room_runtime_release(this);
    }
}
