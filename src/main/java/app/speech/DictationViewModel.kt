package app.speech

import android.media.AudioManager
import android.media.ToneGenerator

import app.glasses.GlassesManager
import app.ui2.EventDispatchFunction
import com.meta.wearable.dat.core.session.DeviceSessionState
import app.locale2.LocaleHelper
import app.locale2.ResourceText
import app.locale2.TextResource
import app.settings.DeviceType2
import app.settings.SecureStore
import app.settings.SettingsStore
import app.settings.UserSettings

import ca.weltatec.belvito.R as BelvitoR
import android.app.Application

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.coroutines.resume

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Voice-input state: dictation on the selected recognizer, the one-shot
 * listen path, and a rolling debug log.
 */
class DictationViewModel(
    private val app: Application,
    private val glassesMic: GlassesManager,
    internal val settings: SettingsStore,
    private val secureStore: SecureStore,
    private val coroutineScope: CoroutineScope,
) {
    val voiceStore = Speaker(app)

    /** Runs before a dictation or one-shot listen starts. */
    var onBeforeDictation: () -> Unit = {}

    /**
     * Used directly when engine is ANDROID.
     */
    val speechRecognizer: AndroidSpeechInput

    /**
     * Used when engine is GEMINI. It is built on speechRecognizer.
     */
    val glassesRecognizer: SpeechController2

    /** The selected speech-to-text engine; Android until set. */
    val engine: MutableStateFlow<DeviceType2>

    /** Readiness of the selected engine. */
    val ready: StateFlow<TextResource>

    init {
        val micInput = AudioRouter(
            app,
            { message: String -> log(message) },
            glassesMic::glassesMicAllowed,
            // glassesMic::onGlassesMicRoute, as compiled: the manager's microphone and restart.
            @Suppress("UNCHECKED_CAST")
            (EventDispatchFunction(1, glassesMic, GlassesManager::class.java, "onGlassesMicRoute", "onGlassesMicRoute(Z)V", 0, 7) as (Boolean) -> Unit),
        )
        speechRecognizer = AndroidSpeechInput(app, micInput) { message: String -> log(message) }
        glassesRecognizer = SpeechController2(app, glassesMic, coroutineScope, speechRecognizer)
        engine = MutableStateFlow(DeviceType2.ANDROID)
        // While engine is GEMINI, readiness follows the glasses recognizer; for any other engine
        // it follows the mic input. Eagerly starts collecting at construction, so value is current
        // before the first reader subscribes.
        ready = combine(
            engine,
            micInput.ready,
            glassesRecognizer.ready,
        ) { engine, android, glasses ->
            if (engine == DeviceType2.GLASSES) glasses else android
        }.stateIn(coroutineScope, SharingStarted.Eagerly, ResourceText(2131756505))
    }

    private val _transcript = MutableStateFlow("")
    val transcript: StateFlow<String> = _transcript
    /** The live partial text of a one-shot listen; the chat clears it when nothing was heard. */
    val partialText = MutableStateFlow<String?>(null)
    /** True while a recognizer is capturing. */
    val listening = MutableStateFlow(false)
    val error = MutableStateFlow<String?>(null)

    /** Latest event of the active recognizer session; cleared when a session starts. */
    val pendingJob = MutableStateFlow<DictationEvent?>(null)

    var wakePhrase = "Hey Belvito"

    /** Rolling log of timestamped events, at most 60 lines. */
    val logLines = MutableStateFlow<List<String>>(emptyList())
    val log: StateFlow<List<String>> = logLines

    /**
     * Held for the whole of a dictation or one-shot listen, so only one session owns the
     * microphone. It is taken with tryLock and never awaited. It is released exactly once, by
     * releaseDictation or by listenOnce's finally.
     */
    private val micLock = Mutex()
    private enum class RecordMode { NONE, ONCE, DICTATE }
    @Volatile private var recordMode = RecordMode.NONE

    /**
     * The ToneGenerator constructor throws when no tone generator can be created. In that case
     * beepTone is null and no beep is played. The volume argument is on a 0–100 scale.
     */
    private val beepTone: ToneGenerator? = runCatching {
        ToneGenerator(AudioManager.STREAM_MUSIC, 70)
    }.getOrNull()

    /**
     * This block sits after logLines so that log finds it initialized, since Kotlin runs
     * initializers in declaration order. The initial ready state is logged too.
     */
    init {
        coroutineScope.launch {
            ready.collect { state ->
                log("ready → $state")
            }
        }
        // The selected recognizer's events reach the session collectors through pendingJob; a
        // session that ends without a final text hands over what was heard so far. A final text is
        // kept as heard: the session's end follows it at once and replaces it in pendingJob. The
        // events come a moment after they are sent, and the glasses recognizer clears active before
        // it tells of an end: an end that comes while it is active again is that of a session
        // cancelled before (the wake listener's, when a one-shot listen takes the microphone over).
        coroutineScope.launch {
            engine.flatMapLatest { selectRecognizer().events }.collect { event ->
                pendingJob.value = when (event) {
                    is Partial -> DictationEvent.Partial(event.text)
                    is Final -> DictationEvent.Result(event.text.also { _transcript.value = it })
                    is ErrorEvent -> DictationEvent.Error(event.message)
                    IdleEvent, FinishedEvent ->
                        if ((selectRecognizer() as? SpeechController2)?.active == true) return@collect else DictationEvent.Result(_transcript.value)
                    else -> return@collect
                }
            }
        }
        // The stored settings reach the recognizers and the voices as they change.
        coroutineScope.launch(block = voiceCollector(this@DictationViewModel))
    }

    /** True when the active dictation session is the wake-word listener. */
    @Volatile var wakeListening = false
        internal set

    /** Recognizer of the active session; null when idle. */
    private var dictationRecognizer: Recognizer? = null

    /** Collector for the active dictation session. */
    private var dictationJob: Job? = null

    /** Completed by the dictation collector; awaited by [stopDictation]. */
    private var dictationDone: CompletableDeferred<Unit>? = null
    private var dictationOnReleased: (() -> Unit)? = null

    /** The scope the dictation and voice work runs in. */
    val scope: CoroutineScope get() = coroutineScope

    /** Pushes the stored ElevenLabs key and voice settings into [voiceStore] again, as after a new key. */
    suspend fun refresh() = applySettings(settings.settings.first())

    /** Pushes the current ElevenLabs key and the voice settings into [voiceStore]. */
    fun applySettings(values: UserSettings) {
        val apiKey = secureStore.get("elevenlabs_api_key")
        val voiceId = values.elevenVoiceId
        val speed = values.ttsRate
        val enabled = values.cloudVoiceEnabled
        val languageTag = values.voiceLanguage
        val config = voiceStore.queue
        SpeechClient.baseUrl = values.apiAddresses["ELEVENLABS"].orEmpty().ifBlank { "https://api.elevenlabs.io" }
        // Key or voice changed: the earlier check no longer applies.
        val changed = !(apiKey == config.apiKey && voiceId == config.voiceId)
        // Blank key or voice id is stored as null.
        config.apiKey = if (apiKey == null || apiKey.isBlank()) null else apiKey
        config.voiceId = if (voiceId == null || voiceId.isBlank()) null else voiceId
        config.speed = speed
        config.language = languageTag
        config.enabled = enabled
        if (changed) {
            config.authFailed = false
            config.status.value = null
        }
    }

    fun selectRecognizer(): Recognizer = when (engine.value) {
        DeviceType2.ANDROID -> speechRecognizer
        DeviceType2.GLASSES -> glassesRecognizer
    }

    fun isActive(): Boolean = recordMode != RecordMode.NONE
    /**
     * Only a wake-listener dictation counts here. That lets a user dictation or one-shot listen
     * pre-empt the wake listener, while a user dictation keeps the lock.
     */
    fun isDictating(): Boolean = recordMode == RecordMode.DICTATE && wakeListening

    /**
     * Takes the microphone for a dictation on the selected recognizer; [onReleased] runs when the
     * session is released. Returns the recognizer and the session's end, or null when another
     * session holds the microphone.
     */
    private fun openDictation(wakeListen: Boolean, onReleased: () -> Unit): Pair<Recognizer, CompletableDeferred<Unit>>? {
        if (!wakeListen) onBeforeDictation()
        // A user dictation cancels a running wake listener. Any other active session keeps
        // micLock, so tryLock fails and null is returned.
        if (!wakeListen && isDictating()) cancelDictation()
        if (!micLock.tryLock()) {
            return null
        }
        recordMode = RecordMode.DICTATE
        wakeListening = wakeListen
        dictationOnReleased = onReleased
        // Speech playback is stopped only for user dictation; the wake listener leaves it playing.
        if (!wakeListen) voiceStore.stopSpeaking()
        val rec = selectRecognizer()
        dictationRecognizer = rec
        val done = CompletableDeferred<Unit>()
        dictationDone = done
        // Clear leftovers from a previous session before the collector starts.
        _transcript.value = ""
        listening.value = true
        log(if (wakeListen) "wake listener: start" else "dictation: start")
        return rec to done
    }

    /**
     * Starts dictation on the selected recognizer.
     *
     * Returns false, without starting, when the microphone is already held by
     * another session.
     */
    fun startDictation(
        languageTag: String,
        silenceMs: Long = 2500L,
        wakeListen: Boolean = false,
        onResult: ((String) -> Unit)? = null,
        onPartial: (String) -> Unit,
        onError: (String) -> Unit,
        onReleased: () -> Unit = { },
    ): Boolean {
        val (rec, done) = openDictation(wakeListen, onReleased) ?: return false
        // StateFlow replays its current value to new collectors. Clearing it keeps the previous
        // session's last event from reaching this collector.
        pendingJob.value = null
        // UNDISPATCHED runs the collector up to its first suspension now, so it is subscribed
        // before rec.start below can emit.
        dictationJob = coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            pendingJob
                .filterNotNull()
                .collect { event ->
                val isCurrentSession = rec === dictationRecognizer
                when (event) {
                    is DictationEvent.Partial -> {
                        if (isCurrentSession) {
                            _transcript.value = event.text
                            onPartial(event.text)
                        }
                    }
                    is DictationEvent.Result -> {
                        if (isCurrentSession) {
                            log("dictation: result — ${event.text}")
                            _transcript.value = event.text
                            listening.value = false
                            onResult?.invoke(event.text)
                            // This is completed before release so that a stopDictation waiting on
                            // it resumes.
                            done.complete(Unit)
                            releaseDictation()
                        }
                    }
                    is DictationEvent.Error -> {
                        if (isCurrentSession) {
                            log("dictation: error — ${event.message}")
                            error.value = event.message
                            listening.value = false
                            onError(event.message)
                            done.complete(Unit)
                            releaseDictation()
                        }
                    }
                }
            }
        }
        rec.start(languageTag, true, silenceMs, wakeListen, wakePhrase, wakeListen)
        return true
    }

    /**
     * Starts a dictation that keeps listening after each final text, on the selected recognizer:
     * each final text goes to [onFinal] and the text being heard to [onPartial]. [onEnd] runs when
     * the session ends ([stop] or the recognizer's own end), after [onError] when it ends on an
     * error. Returns false, without starting, when the microphone is held by another session.
     */
    fun start(
        languageTag: String,
        onPartial: (String) -> Unit,
        onFinal: (String) -> Unit,
        onEnd: () -> Unit,
        onError: (String) -> Unit,
    ): Boolean {
        val (rec, done) = openDictation(false, onEnd) ?: return false
        // The recognizer's own events, not pendingJob, which keeps only the latest one and turns an
        // end into a result: ResultCollector hands every final text on, and only an end (the
        // glasses' own stop is one) or an error ends the session. The text being heard is the
        // transcript, as in a dictation. Subscribed before rec.start below can emit.
        dictationJob = coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            rec.events.map { if (it is Partial) _transcript.value = it.text; if (it == FinishedEvent) IdleEvent else it }
                .collect(ResultCollector(this@DictationViewModel, onPartial, onFinal, onError, done))
        }
        // Hands-free with extendSilence: the phone's recognizer listens again after each result or
        // silence, and the glasses' keeps listening after a final text.
        rec.start(languageTag, true, 2500L, true)
        return true
    }

    /** Ends the dictation begun by [start]; what the recognizer still hands on arrives first. */
    fun stop() {
        if (recordMode != RecordMode.DICTATE) return
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) { stopDictation() }
    }

    /** Suspends until the voice store's speaking state turns false. */
    suspend fun waitForEngine() {
        voiceStore.speaking.first { !it }
    }

    /**
     * Listens once and returns the recognized text, or null when the mic is
     * busy, nothing was heard, or [timeoutMs] passed.
     */
    suspend fun listenOnce(
        languageTag: String,
        timeoutMs: Long = 15_000L,
        wakeMode: Boolean = true,
        keepPartial: Boolean = true,
    ): String? {
        onBeforeDictation()
        // Only the wake listener is cancelled. A running user dictation keeps micLock and the call
        // returns null as busy.
        if (isDictating()) cancelDictation()
        if (!micLock.tryLock()) {
            error.value = LocaleHelper.localizeContext(app).getString(BelvitoR.string.dictation_busy)
            log("listenOnce: mic busy, giving up")
            return null
        }
        recordMode = RecordMode.ONCE
        error.value = null
        pendingJob.value = null
        val rec = selectRecognizer()
        dictationRecognizer = rec
        log("listenOnce: start")
        return try {
            voiceStore.stopSpeaking()
            _transcript.value = ""
            listening.value = true
            var lastPartial: String? = null
            val result = withTimeoutOrNull(timeoutMs) {
                suspendCancellableCoroutine<String?> { cont ->
                    val collectorJob = coroutineScope.launch {
                        pendingJob.filterNotNull().collect { event ->
                            if (rec !== dictationRecognizer || !cont.isActive) return@collect
                            when (event) {
                                is DictationEvent.Partial -> {
                                    _transcript.value = event.text
                                    partialText.value = event.text
                                    lastPartial = event.text
                                }
                                is DictationEvent.Result -> {
                                    cont.resume(event.text)
                                    coroutineContext[Job]?.cancel()
                                }
                                is DictationEvent.Error -> {
                                    // On a recognizer error, the last partial text (possibly null)
                                    // is returned instead of nothing.
                                    cont.resume(lastPartial)
                                    coroutineContext[Job]?.cancel()
                                }
                            }
                        }
                    }
                    // A timeout cancels this continuation. The collector is stopped with it so it
                    // doesn't outlive the call.
                    cont.invokeOnCancellation {
                        collectorJob.cancel()
                    }
                    rec.start(languageTag, wakePhrase = wakePhrase, followup = wakeMode)
                }
            }
            if (result == null) log("listenOnce: timed out")
            // A blank recognition is reported as null, like no result.
            if (result == null || result.isBlank()) null else result
        } finally {
            rec.stop()
            if (!keepPartial) _transcript.value = ""
            listening.value = false
            dictationRecognizer = null
            recordMode = RecordMode.NONE
            micLock.unlock()
        }
    }

    fun log(message: String) {
        val ts = SimpleDateFormat("HH:mm:ss", Locale.US).format(Date())
        // update retries on contention, so concurrent calls don't lose lines. takeLast keeps the
        // newest 60: a 61st line drops the oldest.
        logLines.update { (it + "$ts  $message").takeLast(60) }
    }

    /** Cancels an active dictation session without a result and releases
     *  it. No-op when no dictation is running. */
    fun cancelDictation() {
        if (recordMode != RecordMode.DICTATE) return
        dictationRecognizer?.cancel()
        releaseDictation()
    }

    fun releaseDictation() {
        // The mode check keeps micLock from being unlocked twice, which would throw when the
        // collector and stopDictation both release.
        if (recordMode == RecordMode.DICTATE) {
            log(if (wakeListening) "wake listener: released" else "dictation: released")
            val s = dictationJob
            dictationJob = null
            dictationDone = null
            listening.value = false
            _transcript.value = ""
            dictationRecognizer = null
            wakeListening = false
            recordMode = RecordMode.NONE
            micLock.unlock()
            // The job is cancelled only after state is reset and the lock freed. When called from
            // inside that collector, the rest of this method still runs.
            s?.cancel()
            val cb = dictationOnReleased
            dictationOnReleased = null
            if (cb != null) {
                // A throwing callback is swallowed so release always completes.
                runCatching { cb() }
            }
        }
    }

    /** Stops the recognizer, waits up to 2.5 s for the session to finish,
     *  then releases it. No-op when no dictation is running. */
    suspend fun stopDictation() {
        if (recordMode != RecordMode.DICTATE) return
        dictationRecognizer?.stop()
        val done = dictationDone
        if (done != null) {
            // This gives the recognizer up to 2500 ms to deliver a final result. If the collector
            // already released the session, the release below is a no-op.
            withTimeoutOrNull(2500L) {
                done.await()
            }
        }
        releaseDictation()
    }
}
