/*
 * Holds the state of a suspended RecordingController.saveVideo call: L$0, result and label survive
 * between resumptions. On resume it stores the result, sets the sign bit of label and re-enters
 * saveVideo with a null argument and itself.
 */
package app.export;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ca.weltatec.belvito.features.record.Recording;

public final class LoadRecordingContinuation extends ContinuationImpl {
    public Recording L$0;
    public Object result;
    public int label;
    public final RecordingController this$0;

    public LoadRecordingContinuation(RecordingController recordingController, Continuation continuation) {
        super(continuation);
        this.this$0 = recordingController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveVideo(null, this);
    }
}
