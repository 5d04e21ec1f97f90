/*
 * Keeps TtsPlayer.awaitPlayback's position, timing values and track across suspensions, so that
 * awaitPlayback can resume from this saved state.
 */
package app.speech;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.media.AudioTrack;

public final class AudioTrackContinuation extends ContinuationImpl {

    public long position;
    public long startTime;
    public long total;
    public AudioTrack track;
    public Object result;
    public int label;
    public final TtsPlayer owner;

    public AudioTrackContinuation(TtsPlayer ttsPlayer, Continuation continuation) {
        super(continuation);
        this.owner = ttsPlayer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells awaitPlayback it is being resumed with this object; the state
        // it needs is in these fields.
        this.label |= Integer.MIN_VALUE;
        return owner.awaitPlayback(null, 0L, this);
    }
}
