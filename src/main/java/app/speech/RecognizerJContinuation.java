package app.speech;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds listenOnce's state across suspensions. Setting label's sign bit tells the function
 * it is being resumed with this object.
 */
public final class RecognizerJContinuation extends ContinuationImpl {

    public Recognizer state;
    public boolean flag;
    public Object result;
    public int label;
    public final DictationViewModel owner;

    public RecognizerJContinuation(DictationViewModel speechController, Continuation continuation) {
        super(continuation);
        this.owner = speechController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.listenOnce(null, 0L, false, false, this);
    }
}
