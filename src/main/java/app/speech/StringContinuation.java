/*
 * Keeps TtsPlayer.fetchAudio's text and resume result between suspensions.
 */
package app.speech;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringContinuation extends ContinuationImpl {

    public String text;
    public Object result;
    public int label;
    public final TtsPlayer owner;

    public StringContinuation(TtsPlayer ttsPlayer, Continuation continuation) {
        super(continuation);
        this.owner = ttsPlayer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Marks resumption with the sign bit and re-enters fetchAudio; the text it needs is held
        // in this object.
        return this.owner.fetchAudio(null, this);
    }
}
