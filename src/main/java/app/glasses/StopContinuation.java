/*
 * Resume frame for GlassesManager.ensureLinkedForCamera. It records the value delivered on resume,
 * sets the top bit of state so the call knows it is resuming, and re-enters with 0L, null and this
 * frame.
 */
package app.glasses;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StopContinuation extends ContinuationImpl {
    public final GlassesManager owner;
    public Object result;
    public int state;

    public StopContinuation(GlassesManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Nullable
    @Override
    public Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.ensureLinkedForCamera(0L, null, this);
    }
}
