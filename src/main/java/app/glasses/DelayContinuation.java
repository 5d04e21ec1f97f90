/*
 * Coroutine frame that lets GlassesManager.capturePhotoDelayed suspend and resume. invokeSuspend
 * records the value it was resumed with and calls back into that method with this frame.
 */
package app.glasses;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved frame for capturePhotoDelayed. J$0 keeps a long value across suspension.
 */
public final class DelayContinuation extends ContinuationImpl {
    public long J$0;
    public int label;
    public Object result;
    public final GlassesManager this$0;

    public DelayContinuation(GlassesManager glassesManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = glassesManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE keeps the step in the low bits, so label 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.capturePhotoDelayed(0L, this);
    }
}
