/*
 * Speech recognizer that listens through the glasses when their device session is STARTED, and
 * otherwise through the phone's AndroidSpeechInput. Whichever source listens, its output reaches
 * callers as ItemList values on requests, with SpeechFlowCollector turning raw events into those
 * values. listeningState true means the phone fallback is listening, and stop and cancel branch on
 * it. The glasses' Speech capability is kept across starts but reused only for the session it was
 * added to. Result collectors for that capability run on the manager's scope, so stop never
 * cancels them.
 */
package app.speech

import work.constraints.ConstraintsTrackerCollector
import android.content.Context
import app.glasses.GlassesManager
import app.glasses.SessionErrorHandler
import app.glasses.collectSpeechErrors
import app.glasses.collectSpeechState
import app.glasses.collectSpeechTranscriptions
import app.locale2.LocaleHelper
import app.locale2.ResourceText
import ca.weltatec.belvito.R
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.speech.Speech
import com.meta.wearable.dat.speech.SpeechConfiguration
import com.meta.wearable.dat.speech.addSpeech
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SpeechController2(
    val app: Context,
    val manager: GlassesManager,
    val scope: CoroutineScope,
    val fallback: AndroidSpeechInput,
) : Recognizer {

    /**
     * tryEmit succeeds only while this 32-slot buffer has room; with no collector attached,
     * emitted values are simply dropped.
     */
    val requests = MutableSharedFlow<ItemList>(extraBufferCapacity = 32)
    override val events = requests

    val listeningState = MutableStateFlow(false)
    val listeningFlow = listeningState.asStateFlow()
    /** Whether the glasses hear, as the text to show: without a linked session the phone listens. */
    val ready = manager.sessionState.map {
        ResourceText(if (it == DeviceSessionState.STARTED) R.string.mic_ready_glasses_speech else R.string.mic_ready_phone)
    }
    /**
     * Marked volatile because collector coroutines clear it while start reads it as its re-entry
     * guard.
     */
    @Volatile
    var active = false
    var handsFree = false
    var collectJob: Job? = null
    /** The glasses' speech capability, added to [speechSession]; a new session needs it added again. */
    var speech: Speech? = null
    var speechSession: DeviceSession? = null
    var observeJob: Job? = null

    override fun start(
        languageTag: String,
        handsFree: Boolean,
        silenceMillis: Long,
        extendSilence: Boolean,
        wakePhrase: String,
        wakeWordEnabled: Boolean,
    ) {
        // A second start while listening is ignored rather than restarting.
        if (active) {
            return
        }
        collectJob?.cancel(null)
        collectJob = null
        observeJob?.cancel(null)
        observeJob = null
        this.handsFree = handsFree
        // Links the glasses when they aren't; this start still falls back to the phone meanwhile.
        if (manager.deviceSession == null) manager.startSession()
        // Ends true only if a session exists, its state is STARTED and the speech start reports
        // success; every other case falls to false at the elvis.
        val glassesStarted = manager.deviceSession?.takeIf {
            manager.sessionState.value == DeviceSessionState.STARTED
        }?.let { session ->
            val speech = this.speech?.takeIf { speechSession === session }
            if (speech != null) {
                // A failed start is mapped through SessionErrorHandler, whose result is cast to
                // Boolean.
                speech.start().fold({ true }, SessionErrorHandler(manager, 7)) as Boolean
            } else {
                // Carries the start result out of the fold lambda; it stays false when addSpeech
                // itself fails.
                val ok = Ref.BooleanRef()
                session.addSpeech(SpeechConfiguration())
                    .fold({ added ->
                        // The glasses hub hands the capability's results and state on.
                        this.speech = added
                        speechSession = session
                        // These jobs go into manager.jobs rather than collectJob or observeJob, so
                        // they outlive stop and are not launched again while the capability is
                        // reused.
                        manager.jobs += manager.scope.launch { collectSpeechTranscriptions(added, manager) }
                        manager.jobs += manager.scope.launch { collectSpeechState(added, manager) }
                        manager.jobs += manager.scope.launch { collectSpeechErrors(added, manager) }
                        ok.element = added.start().fold({ true }, SessionErrorHandler(manager, 7)) as Boolean
                    }, SessionErrorHandler(manager, 0))
                ok.element
            }
        } ?: false
        if (!glassesStarted) {
            listeningState.value = true
            active = true
            requests.tryEmit(Notice(LocaleHelper.localizeContext(app).getString(2131756467)))
            collectJob?.cancel(null)
            // Undispatched so the collector is already running before fallback.start is called
            // below.
            collectJob = scope.launch(
                start = CoroutineStart.UNDISPATCHED,
            ) {
                fallback.events.collect(SpeechFlowCollector(this@SpeechController2, 0))
            }
            fallback.start(languageTag, handsFree, silenceMillis, extendSilence, wakePhrase, wakeWordEnabled)
            return
        }
        // Glasses path: listeningState stays false so that stop and cancel take the glasses
        // branch.
        listeningState.value = false
        active = true
        requests.tryEmit(ListeningEvent)
        collectJob = scope.launch {
            // Mode 1 makes the collector treat each device event as a TranscriptionResult.
            manager.deviceEvents.collect(SpeechFlowCollector(this@SpeechController2, 1))
        }
        observeJob = scope.launch {
            val observer = ConstraintsTrackerCollector(12, Ref.BooleanRef(), this@SpeechController2)
            // A speech error leaves the capability started but deaf: it ends the session as an
            // error. The error still held from an earlier session is skipped.
            launch {
                speech?.errors?.drop(1)?.filterNotNull()?.collect {
                    requests.emit(ErrorEvent(LocaleHelper.localizeContext(app).getString(R.string.error_speech_generic, it.description)))
                    stop()
                }
            }
            // This collect suspends for as long as observeJob lives, which keeps the error watcher
            // above running with it.
            manager.speechState.collect(observer)
        }
    }

    override fun stop() {
        // Phone path: collectJob is left running so that the fallback's closing Idle or Finished
        // event still reaches handleEvent, which resets listeningState and the job.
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
            this.speech?.let { speech ->
                runCatching {
                    speech.stop()
                }
            }
            requests.tryEmit(IdleEvent)
        }
    }
    override fun cancel() {
        // Unlike stop, the phone path here resets everything at once and does not wait for a
        // closing event.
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
