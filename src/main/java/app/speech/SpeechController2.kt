package app.speech

import work.constraints.ConstraintsTrackerCollector
import app.coroutines.list.CoroutineContextHolder
import app.device.ui.CallbackLambda
import app.glasses.GlassesManager
import app.glasses.SessionErrorHandler
import ca.weltatec.belvito.BelvitoApp
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.speech.SpeechConfiguration
import com.meta.wearable.dat.speech.addSpeech
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import lifecycle.SyncRequest

class SpeechController2(
    val app: BelvitoApp,
    val manager: GlassesManager,
    val scope: CoroutineContextHolder,
    val fallback: AndroidSpeechInput,
) : RecognizerState {

    /**
     * Extra buffer lets the non-suspending tryEmit calls below succeed until 32 events are queued.
     */
    val requests = MutableSharedFlow<ItemList>(extraBufferCapacity = 32)
    override val events = requests

    val listeningState = MutableStateFlow(false)
    val listeningFlow = listeningState.asStateFlow()
    /**
     * Written from collector coroutines as well as from callers of start, stop and cancel.
     */
    @Volatile
    var active = false
    var handsFree = false
    var collectJob: Job? = null
    var observeJob: Job? = null

    override fun start(
        languageTag: String,
        handsFree: Boolean,
        silenceMillis: Long,
        extendSilence: Boolean,
        wakePhrase: String,
        wakeWordEnabled: Boolean,
    ) {
        // A start while a session is live is ignored. Call stop or cancel first.
        if (active) {
            return
        }
        collectJob?.cancel(null)
        collectJob = null
        observeJob?.cancel(null)
        observeJob = null
        this.handsFree = handsFree
        manager.requestLink("on-glasses speech")
        // Glasses speech is used only when a device session exists and has STARTED. Otherwise, or
        // when adding speech fails, the phone recognizer takes over.
        val glassesStarted = manager.deviceSession?.takeIf {
            manager.sessionState.value == DeviceSessionState.STARTED
        }?.let { session ->
            val speech = manager.speech
            if (speech != null) {
                speech.start().fold(SyncRequest(8), SessionErrorHandler(manager, 7))
            } else {
                val ok = Ref.BooleanRef()
                session.addSpeech(SpeechConfiguration())
                    .fold(CallbackLambda(4, manager, ok), SessionErrorHandler(manager, 0))
                // Stays false unless the success callback sets it.
                ok.element
            }
        } ?: false
        if (!glassesStarted) {
            // True marks the phone fallback path. Both stop and cancel branch on this flag.
            listeningState.value = true
            active = true
            requests.tryEmit(Notice(app.getString(2131756467)))
            collectJob?.cancel(null)
            // Undispatched, so collection begins at once, before fallback.start is called below.
            collectJob = scope.launch(
                start = CoroutineStart.UNDISPATCHED,
            ) {
                fallback.events.collect(SpeechFlowCollector(this@SpeechController2, 0))
            }
            fallback.start(languageTag, handsFree, silenceMillis, extendSilence, wakePhrase, true)
            return
        }
        // False marks the glasses path.
        listeningState.value = false
        active = true
        requests.tryEmit(ListeningEvent)
        collectJob = scope.launch {
            manager.deviceEventsFlow.collect(SpeechFlowCollector(this@SpeechController2, 1))
        }
        observeJob = scope.launch {
            val observer = ConstraintsTrackerCollector(12, Ref.BooleanRef(), this@SpeechController2)
            manager.displayStateFlow.collect(observer)
        }
    }

    override fun stop() {
        // The fallback path leaves collectJob running, so the recognizer's closing events still
        // reach the collector, which clears the flag.
        if (listeningState.value) {
            active = false
            fallback.stop()
        } else {
            if (!active) {
                return
            }
            active = false
            collectJob?.cancel(null)
            collectJob = null
            observeJob?.cancel(null)
            observeJob = null
            manager.speech?.let { speech ->
                runCatching {
                    speech.stop()
                }
            }
            requests.tryEmit(IdleEvent)
        }
    }
    override fun cancel() {
        // Unlike stop, this tears down the fallback collector at once and resets the listening
        // flag.
        if (listeningState.value) {
            fallback.cancel()
            collectJob?.cancel(null)
            collectJob = null
            active = false
            listeningState.value = false
        } else {
            stop()
        }
    }
}
