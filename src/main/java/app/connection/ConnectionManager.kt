package app.connection

import app.chat.ChatState
import app.chat.ChatViewModel
import app.export.RecordingController
import app.speech.DictationViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/**
 * What the hands-free session sees of the rest of the app: the microphone's dictation (the wake
 * listener runs there when the on-device spotter can't), the recorder and the chat that holds the
 * conversation.
 */
class ConnectionManager(
    private val dictation: DictationViewModel,
    val recorder: RecordingController,
    private val chat: ChatViewModel,
) {
    /** True while speech is played: the wake listener doesn't listen to the app's own voice. */
    val busy: StateFlow<Boolean> = dictation.voiceStore.speaking

    /** The wake listener holds the microphone. */
    fun isListening(): Boolean = dictation.isDictating()

    fun cancelListening() = dictation.cancelDictation()

    /** Some session (wake listener, dictation or a one-shot listen) holds the microphone. */
    fun isRunning(): Boolean = dictation.isActive()

    /** Listens for the wake phrase with the speech recognizer; false while the microphone is held. */
    fun startDictation(
        languageTag: String,
        windowMs: Long,
        onResult: (String) -> Unit,
        onEnd: (String) -> Unit,
        onError: (String) -> Unit,
    ): Boolean = dictation.startDictation(languageTag, windowMs, true, onEnd, onResult, onError)

    /** A conversation is going on in the chat. */
    fun isConnected(): Boolean = chat.stateFlow.value != ChatState.IDLE

    /** The conversation is waiting for the user to speak. */
    fun isStreaming(): Boolean = chat.stateFlow.value == ChatState.LISTENING

    fun stopStreaming() = chat.stopSession()

    /**
     * Runs one hands-free conversation: [query] is asked at once when the wake phrase came with
     * it, else the chat listens for the question. Returns when the chat is idle again.
     */
    suspend fun converse(query: String?) {
        if (query != null) chat.submitQuestion(query) else chat.startListening()
        if (chat.stateFlow.value != ChatState.IDLE) chat.stateFlow.first { it == ChatState.IDLE }
    }
}
