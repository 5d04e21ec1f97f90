/*
 * Coordinates hands-free use: wake-phrase listening through the recognizer and connection manager,
 * and sessions launched as SessionStartTask coroutines on the shared scope. State flows publish
 * whether listening is on, whether a session is active and a status text. startSession hands each
 * task the current generation, and endSession bumps it, so the value captured at launch stops
 * matching once that session ends. pauseForMic and endSession only ever push cooldownUntil later.
 */
package app.session

import android.app.Application
import android.os.Build
import android.os.SystemClock
import app.chat.ChatViewModel
import app.connection.ConnectionManager
import app.device.DeviceInfo
import app.device.ui.DeferredTask
import app.locale2.LocaleHelper
import app.settings.SettingsStore
import ca.weltatec.belvito.R
import app.glasses.GlassesServiceStarter
import ca.weltatec.belvito.glasses.GlassesSessionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Locale

class SessionController(
    val app: Application,
    val connectionManager: ConnectionManager,
    val deviceInfo: DeviceInfo,
    val settings: SettingsStore,
    val scope: CoroutineScope,
) {
    private companion object

    var classicSwitch = false
    var runtimeFailed = false
    /**
     * Incremented on every endSession; a launched task holds the value it started with.
     */
    var sessionGeneration = 0L
    var wakeArmed = false
    var phrase: String? = null

    /**
     * Volatile flag that startSession sets before launching and that blocks further starts while
     * true.
     */
    @Volatile
    var started = false
    var attempts = 0
    /**
     * Timestamp in SystemClock.elapsedRealtime milliseconds.
     */
    var cooldownUntil = 0L
    /** The running hands-free session. */
    var listenJob: Job? = null
    /** The wake-phrase listening loop. */
    var sessionJob: Job? = null
    var retryJob: Job? = null
    var connecting = false
    val recognizer = PhraseRecognizer(scope)
    /** True while the wake phrase is listened for. */
    val statusFlow = MutableStateFlow(false)

    val enabledFlow = MutableStateFlow(false)
    val sessionActiveState = MutableStateFlow(false)
    val sessionActive: StateFlow<Boolean> = sessionActiveState.asStateFlow()
    val phraseFlow = MutableStateFlow(LocaleHelper.localizeContext(app).getString(R.string.wake_enabled_status))
    val status: StateFlow<String> = phraseFlow.asStateFlow()
    val player = SessionAudio(app, scope)
    /** Splits wake phrases into the on-device spotter's word pieces; null when its list can't be read. */
    @Suppress("UNCHECKED_CAST")
    val lazyHandler = lazy(DeferredTask(1, this) as () -> PhraseSegmenter?)

    @Volatile
    var wakePhrase = "hey belvito"

    @Volatile
    var language = "en-CA"

    @Volatile
    var pendingQuery = ""

    /** The conversation that a hands-free session hands its question to (the graph's chat). */
    var chat: ChatViewModel? = null

    /**
     * Branches follow WakeState ordinals, so reordering that enum changes which text is shown.
     */
    fun getStatusText(): String = when (computeState().ordinal) {
        0 -> LocaleHelper.localizeContext(app).getString(2131756524)
        1 -> LocaleHelper.localizeContext(app).getString(2131756520)
        2 -> LocaleHelper.localizeContext(app).getString(2131756523)
        3 -> LocaleHelper.localizeContext(app).getString(2131756525)
        4 -> LocaleHelper.localizeContext(app).getString(2131756521)
        5 -> LocaleHelper.localizeContext(app).getString(2131756526)
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Disables first so startSession refuses while the loop, the listener and the session are torn
     * down, then checks the glasses service.
     */
    fun reset() {
        enabledFlow.value = false
        sessionJob?.cancel()
        sessionJob = null
        stop()
        stopSession()
        GlassesSessionService.isStarting = false
        GlassesServiceStarter.startServiceIfNeeded(app)
    }

    /** Stops listening for the wake phrase; the loop starts it again when it may. */
    fun stop() {
        retryJob?.cancel()
        retryJob = null
        recognizer.cancelCurrent()
        if (connectionManager.isListening()) {
            connectionManager.cancelListening()
        }
        statusFlow.value = false
    }

    /** The session's sound asked for the microphone: the wake listener lets go of it for a moment. */
    fun pauseForMic() {
        stop()
        // maxOf never shortens a cooldown: if it already ends at 5000 and now + 1000 is 4500, it
        // stays at 5000.
        cooldownUntil = maxOf(cooldownUntil, SystemClock.elapsedRealtime() + 1_000)
    }

    suspend fun runRecognizerLoop() {
        RecognizerLoop(this, scope).run()
    }

    /**
     * Checks run in fixed order and the first match wins; for example, classicSwitch set together
     * with "fr-FR" gives CLASSIC_SWITCH, while "en-CA" passes the language check because its
     * language is "en".
     */
    fun computeState(): WakeState {
        val classicSwitch = classicSwitch
        val languageTag = language
        val phrase = phrase
        val supportsArm64 = Build.SUPPORTED_ABIS.contains("arm64-v8a")
        val runtimeError = runtimeFailed
        if (classicSwitch) {
            return WakeState.CLASSIC_SWITCH
        }
        if (Locale.forLanguageTag(languageTag).language != "en") {
            return WakeState.LANGUAGE
        }
        if (phrase == null) {
            return WakeState.PHRASE
        }
        if (!supportsArm64) {
            return WakeState.DEVICE
        }
        if (runtimeError) {
            return WakeState.RUNTIME
        }
        return WakeState.NONE
    }

    fun observeSessionActive(): StateFlow<Boolean> = sessionActive

    fun endSession() {
        // Bumped before cancelling so that a task launched earlier sees a changed generation.
        sessionGeneration += 1L
        listenJob?.cancel()
        listenJob = null
        pendingQuery = ""
        player.stop()
        sessionActiveState.value = false
        // Keep a short cooldown before another session may start
        cooldownUntil = maxOf(cooldownUntil, SystemClock.elapsedRealtime() + 600)
    }

    /**
     * Unlike endSession, this also stops a running stream on the connection manager.
     */
    fun stopSession() {
        endSession()
        if (connectionManager.isStreaming()) {
            connectionManager.stopStreaming()
        }
    }

    fun startSession(source: String?) {
        // Starts only when enabled, not already started, on a supported device, not recording, and
        // either disconnected or already streaming.
        if (enabledFlow.value &&
            !started &&
            deviceInfo.isSupported() &&
            !connectionManager.recorder.isRecording.value &&
            (!connectionManager.isConnected() || connectionManager.isStreaming())
        ) {
            started = true
            // stopSession bumps the generation, so the value read next belongs to the new task.
            stopSession()
            val generation = sessionGeneration
            scope.launch(block = SessionStartTask(this, generation, source))
        }
    }

    /** Ends the running session and starts a new one where startSession's checks allow it. */
    fun restartSession() {
        stopSession()
        startSession(null)
    }
}
