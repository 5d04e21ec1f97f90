/*
 * Coroutine frame for GlassesManager.stopCaptureSession. It saves no locals, only the step label
 * and the last value it was resumed with.
 */
package app.glasses;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StopContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public final GlassesManager this$0;

    public StopContinuation2(GlassesManager glassesManager, Continuation continuation) {
        super(continuation);
        this.this$0 = glassesManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On resume, stopCaptureSession is re-entered with this frame as its continuation.
        return this.this$0.stopCaptureSession(null, null, this);
    }
}
