/*
 * Holds the state of one suspended ScrollCapture.capture call so that it can resume: the capture
 * session, the target, two offsets, the resumed result and the label. invokeSuspend records the
 * result and re-enters capture, passing this object along.
 */
package ui.scroll;

import android.view.ScrollCaptureSession;

import coroutines.ContinuationImpl;
import semantics.ScrollTarget;

public final class ScrollCaptureContinuation extends ContinuationImpl {
    public ScrollCaptureSession session;
    public ScrollTarget target;
    public int startOffset;
    public int endOffset;
    public Object result;
    public int label;
    public final ScrollCapture owner;

    public ScrollCaptureContinuation(ScrollCapture scrollCapture, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = scrollCapture;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return ScrollCapture.capture(this.owner, null, null, this);
    }
}
