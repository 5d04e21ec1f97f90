/*
 * Frame for GlassesManager.capturePhotoFromStream, whose attempt and delay fields are kept across
 * a suspension. On resume, invokeSuspend saves result, sets the sign bit of state and re-enters
 * that method with zeros and this frame.
 */
package app.glasses;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RetryContinuation extends ContinuationImpl {
    public final GlassesManager owner;
    public int state;
    public int attempt;
    public int delay;
    public Object result;

    public RetryContinuation(GlassesManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Nullable
    @Override
    public Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.capturePhotoFromStream(0, 0, this);
    }
}
