/*
 * Keeps DictationViewModel.stopDictation's resume result and step label between suspensions.
 */
package app.speech;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final DictationViewModel owner;

    public CallContinuation(DictationViewModel speechController, Continuation continuation) {
        super(continuation);
        this.owner = speechController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the label's sign bit before re-entering stopDictation tells it to resume with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return owner.stopDictation(this);
    }
}
