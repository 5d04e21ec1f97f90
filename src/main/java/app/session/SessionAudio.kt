package app.session

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import kotlinx.coroutines.CoroutineScope

/**
 * The hands-free session's sound: a short cue when the session starts listening. The cue first
 * asks, through [onPauseRequest], for the microphone to be let go, so the wake listener doesn't
 * hear it.
 */
class SessionAudio(context: Context, private val scope: CoroutineScope) {
    var onPauseRequest: (() -> Unit)? = null

    /** Null when the device has no tone generator; then no cue plays. */
    private val tone: ToneGenerator? = runCatching { ToneGenerator(AudioManager.STREAM_MUSIC, 60) }.getOrNull()

    fun start() {
        onPauseRequest?.invoke()
        tone?.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
    }

    fun stop() {
        tone?.stopTone()
    }
}
