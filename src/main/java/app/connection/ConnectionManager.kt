package app.connection

import app.export.RecordingController
import app.glasses.GlassesManager
import app.speech.DictationViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * What the wake-phrase listener asks of the rest of the app: the microphone, which it shares with
 * dictation (without the on-device spotter it listens through a dictation of its own), the
 * recorder, and the glasses' camera stream.
 */
class ConnectionManager(
    private val dictation: DictationViewModel,
    private val glasses: GlassesManager,
    @JvmField val recorder: RecordingController,
) {
    /** Speech is playing: the listener waits, so it doesn't hear the app. */
    val busy: StateFlow<Boolean> get() = dictation.voiceStore.speaking

    /** The wake listener's dictation holds the microphone. */
    fun isListening(): Boolean = dictation.isDictating()

    fun cancelListening() = dictation.cancelDictation()

    /** Any dictation or one-shot listen holds the microphone. */
    fun isRunning(): Boolean = dictation.isActive()

    /** Listens for the wake phrase: [onResult] gets what is heard so far, [onEnd] the final text. */
    fun startDictation(
        languageTag: String,
        windowMs: Long,
        onResult: (String) -> Unit,
        onEnd: (String) -> Unit,
        onError: (String) -> Unit,
    ): Boolean = dictation.startDictation(languageTag, windowMs, true, onEnd, onResult, onError)

    /** The glasses' camera is attached. */
    fun isConnected(): Boolean = glasses.camera != null

    fun isStreaming(): Boolean = glasses.isStreaming()

    fun stopStreaming() = glasses.releaseCamera()
}
