/*
 * Holds the state of a suspended RecordingController.summarize call. Four ints, a Recording, a
 * File, an Object, two Lists and an Iterator are kept across suspensions, and label tracks the
 * step reached. On resume it stores the result, sets the sign bit of label and re-enters summarize
 * with two null arguments and itself.
 */
package app.export;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ca.weltatec.belvito.features.record.Recording;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class RecordingSyncContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public Recording L$0;
    public File L$1;
    public Object L$2;
    public List L$3;
    public List L$4;
    public Iterator L$5;
    public Object result;
    public int label;
    public final RecordingController this$0;

    public RecordingSyncContinuation(RecordingController recordingController, Continuation continuation) {
        super(continuation);
        this.this$0 = recordingController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.summarize(null, null, this);
    }
}
