package app.session

import android.os.Build
import android.os.SystemClock
import app.connection.ConnectionManager
import app.device.DeviceInfo
import app.locale2.LocaleHelper
import app.settings.SettingsStore
import ca.weltatec.belvito.R
import ca.weltatec.belvito.BelvitoApp
import ca.weltatec.belvito.glasses.GlassesSessionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Locale

class SessionController(
    val app: BelvitoApp,
    val connectionManager: ConnectionManager,
    val deviceInfo: DeviceInfo,
    val settings: SettingsStore,
    val scope: CoroutineScope,
) {
    private companion object

    var useClassicSwitch = false
    var runtimeFailed = false
    var sessionGeneration = 0L
    var wakeArmed = false
    var phraseModel: String? = null

    @Volatile
    var starting = false
    var retryCount = 0
    var cooldownUntil = 0L
    var listenJob: Job? = null
    var sessionJob: Job? = null

    val wakeEnabled = MutableStateFlow(false)
    val sessionActiveState = MutableStateFlow(false)
    val sessionActive: StateFlow<Boolean> = sessionActiveState.asStateFlow()
    val statusState = MutableStateFlow(LocaleHelper.localizeContext(app).getString(R.string.wake_enabled_status))
    val status: StateFlow<String> = statusState.asStateFlow()
    val audio = SessionAudio(app, scope)
    val handler by lazy { SessionHandler(this) }

    @Volatile
    var wakePhrase = "hey belvito"

    @Volatile
    var language = "en-CA"

    @Volatile
    var pendingQuery = ""

    /**
     * Each branch maps a WakeState ordinal to a string, so reordering the enum changes which
     * message is shown.
     */
    fun statusMessage(): String = when (wakeState().ordinal) {
        0 -> app.getString(2131756524)
        1 -> app.getString(2131756520)
        2 -> app.getString(2131756523)
        3 -> app.getString(2131756525)
        4 -> app.getString(2131756521)
        5 -> app.getString(2131756526)
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Clears the enable flag first so any later startSession fails its guard, then tears down
     * listening and the session and updates the glasses service.
     */
    fun disable() {
        wakeEnabled.value = false
        listenJob?.cancel()
        listenJob = null
        stopSession()
        GlassesSessionService.wakeWordActive = false
        GlassesSessionService.refresh(app)
    }

    /**
     * Checks run in a fixed order and the first blocking reason wins. For example, a non-English
     * language reports LANGUAGE even when the phrase model is also missing.
     */
    fun wakeState(): WakeState {
        val classicSwitch = useClassicSwitch
        val languageTag = language
        val phrase = phraseModel
        val supportsArm64 = Build.SUPPORTED_ABIS.contains("arm64-v8a")
        val runtimeError = runtimeFailed
        if (classicSwitch) {
            return WakeState.CLASSIC_SWITCH
        }
        // Only the primary language subtag is compared, so "en-CA" and "en-GB" both pass.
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
        // Bumping the generation makes it differ from any value captured by an earlier
        // startSession.
        sessionGeneration += 1L
        sessionJob?.cancel()
        sessionJob = null
        pendingQuery = ""
        audio.stop()
        sessionActiveState.value = false
        // Keep a short cooldown before another session may start
        cooldownUntil = maxOf(cooldownUntil, SystemClock.elapsedRealtime() + 600)
    }

    fun stopSession() {
        endSession()
        if (connectionManager.isStreaming()) {
            connectionManager.stopStreaming()
        }
    }

    /**
     * Starts only when wake is enabled, no start is in progress, the device is supported, the
     * recorder is idle, and the connection is either absent or already streaming. Otherwise the
     * call does nothing.
     */
    fun startSession(source: String?) {
        if (wakeEnabled.value &&
            !starting &&
            deviceInfo.isSupported() &&
            !connectionManager.recorder.recording.value &&
            (!connectionManager.isConnected() || connectionManager.isStreaming())
        ) {
            // Set before stopSession so that a concurrent call fails the guard while this start
            // proceeds.
            starting = true
            stopSession()
            // Read after stopSession, so it is the generation that endSession has already
            // incremented.
            val generation = sessionGeneration
            scope.launch(block = SessionStartTask(this, generation, source))
        }
    }
}
