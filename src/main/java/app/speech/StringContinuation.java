package app.speech;

/**
 * Keeps fetchAudio's text across suspensions. The sign bit in label marks a resume.
 */
public final class StringContinuation extends K6.c_2 {

    public String text;
    public Object result;
    public int label;
    public final TtsPlayer owner;

    public StringContinuation(TtsPlayer ttsPlayer, K6.c_2 continuation) {
        super(continuation);
        this.owner = ttsPlayer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TtsPlayer.fetchAudio(this.owner, null, this);
    }
}
