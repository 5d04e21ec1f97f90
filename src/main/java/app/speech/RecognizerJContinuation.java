package app.speech;

/**
 * Holds listenOnceSuspend's state across suspensions. Setting label's sign bit tells the function
 * it is being resumed with this object.
 */
public final class RecognizerJContinuation extends K6.c_2 {

    public RecognizerState state;
    public boolean flag;
    public Object result;
    public int label;
    public final SpeechController owner;

    public RecognizerJContinuation(SpeechController speechController, K6.c_2 continuation) {
        super(continuation);
        this.owner = speechController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.listenOnceSuspend(null, 0L, false, false, this);
    }
}
