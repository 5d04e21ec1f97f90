package app.speech;

/**
 * Keeps stopDictation's progress across suspensions. The sign bit in label marks a resume.
 */
public final class CallContinuation extends K6.c_2 {

    public Object result;
    public int label;
    public final SpeechController owner;

    public CallContinuation(SpeechController speechController, K6.c_2 continuation) {
        super(continuation);
        this.owner = speechController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.stopDictation(this);
    }
}
