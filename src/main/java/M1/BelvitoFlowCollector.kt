/*
 * One FlowCollector type serves many flows. Each instance pairs a kind number with a target
 * object, and emit casts the incoming value and the target to the types that kind expects before
 * updating the target. The kinds apply user settings to an AI service, a session controller and a
 * dictation view model; append streamed text; route capture-button presses; feed audio frames to a
 * writer or a live sink; and sync reply notifications with settings and device activity. A target
 * that does not match its kind fails with a ClassCastException when it is cast.
 */
package M1

import app.chat.ChatState
import app.chat.ChatViewModel
import app.chat.ModeLookup
import app.chat.StartRecording
import app.chat.StopRecording
import app.chat.TakePhotoAction
import app.chat.ToggleOption
import app.export.Mp4Writer
import app.export.RecordingState
import app.glasses.AppLaunchEvent
import app.glasses.CaptureButton
import app.glasses.GlassesServiceStarter
import app.glasses.UiEvent
import app.locale2.LocaleHelper
import app.preview.ConnectionGuard
import app.recording.FieldNoteRecorder
import app.reply.ReplyNotificationController
import app.session.SessionController
import app.settings.UserSettings
import app.speech.DictationViewModel
import app.ui.content.StringResources
import app.belvito.bridge.AppKeepAlive
import ai.anthropic.AiService
import ai.anthropic.Delta
import ca.weltatec.belvito.R
import ca.weltatec.belvito.glasses.GlassesSessionService
import com.meta.wearable.dat.camera.types.AudioFrame
import java.util.Locale
import media.frame.Frame
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// Shared collector for several flows; caseIndex selects which handler runs for each value.
class BelvitoFlowCollector(
    val caseIndex: Int,
    val target: Any
) : FlowCollector<Any?> {

    /**
     * Runs for kind 5. Once stopRequested is set, every event is ignored. An AppLaunchEvent always
     * starts listening; a CaptureButton either controls replay or runs the action the user
     * configured for that kind of press.
     */
    suspend fun handleUiEvent(event: UiEvent) {
                val viewModel = target as ChatViewModel
                if (!viewModel.stopRequested) {
                    when (event) {
                        is CaptureButton -> {
                            // If the recorder reports active recording, only a double press does
                            // anything, and it starts replay. A null recorder, or a false value,
                            // leads to the settings-driven branch.
                            val espService = viewModel.recorder?.recordingActive
                            if (espService != null && espService.value) {
                                if (event.doublePress) viewModel.recorder?.startReplay()
                            } else {
                                // first() suspends until the settings flow yields a value, so the
                                // press is handled only after current settings are read.
                                val settings = viewModel.speechRecognizer.settings.first()
                                // Double press is checked before long press, so an event flagged
                                // as both counts as a double press.
                                val toggleOption = when {
                                    event.doublePress -> ModeLookup.fromName(settings.doubleAction, ToggleOption.DEFAULT_DOUBLE_PRESS)
                                    event.longPress -> ModeLookup.fromName(settings.holdAction, ToggleOption.DEFAULT_HOLD)
                                    else -> ModeLookup.fromName(settings.pressAction, ToggleOption.DEFAULT_PRESS)
                    }
                                val currentState = viewModel.stateFlow
                                val appContext = viewModel.app
                                if (toggleOption != ToggleOption.NOTHING) {
                                    val now = System.currentTimeMillis()
                                    // While busy, a press within 1,200 ms of the last accepted one
                                    // is dropped: lastEventAt 10,000 and now 11,000 gives 1,000,
                                    // under 1,200. Camera actions are dropped while LOOKING.
                                    // Otherwise the current activity is reset; listen, describe
                                    // and read presses stop there and act as a cancel, while photo
                                    // and video go on to run.
                                    if (currentState.value != ChatState.IDLE) {
                                        if (now - viewModel.lastEventAt < 1_200L) return
                                        val cameraAction = toggleOption == ToggleOption.PHOTO || toggleOption == ToggleOption.VIDEO
                                        if (cameraAction && currentState.value == ChatState.LOOKING) return
                                        viewModel.reset()
                                        if (!cameraAction) return
                                    }
                                    if (!viewModel.isReady()) {
                                        StringResources.emitString(appContext, R.string.ready_status, viewModel.noticeFlow)
                                        return
                    }
                                    // lastEventAt is set only after the readiness check passes, so
                                    // a not-ready notice does not open the 1,200 ms window.
                                    viewModel.lastEventAt = now
                when (toggleOption) {
                                        ToggleOption.LISTEN -> viewModel.startListening()
                                        ToggleOption.DESCRIBE -> viewModel.lookAndAsk("What am I looking at?")
                                        ToggleOption.READ -> viewModel.lookAndAsk("Read out the text in front of me.")
                                        ToggleOption.PHOTO -> viewModel.resumeWith(TakePhotoAction(false), LocaleHelper.localizeContext(appContext).getString(R.string.command_taking_photo))
                                        ToggleOption.VIDEO -> {
                                            // A recorder in RECORDING is stopped; any other state,
                                            // including a null recorder, requests a start.
                                            val isRecording = viewModel.recorder?.state?.value == RecordingState.RECORDING
                                            val videoAction = if (isRecording) StopRecording else StartRecording
                                            val videoStatus = LocaleHelper.localizeContext(appContext).getString(if (isRecording) R.string.video_saving else R.string.video_requested)
                                            viewModel.resumeWith(videoAction, videoStatus)
                                        }
                                        ToggleOption.NOTHING -> Unit
                                    }
                                }
                }
            }
            is AppLaunchEvent -> {
                            viewModel.startListening()
                        }
                    }
                }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // Kinds 0 to 2 were library collectors, cut: kind 1 sets ui's file-private
            // MotionDurationScaleImpl, kind 2 reads foundation's file-private
            // ComposeInputMethodManagerImpl (its private view); kind 0's recognizer and state are R8
            // names (M1.P_2, M1.b0_2) of no identified class.
    3 -> {
                val settings = value as UserSettings
                val service = target as AiService
                // Every settings emission reassigns provider from configFor with the current
                // aiProvider, whether or not it changed.
                service.provider = service.configFor(settings.aiProvider)
    }

    // Values other than Delta are ignored.
    4 -> if (value is Delta) (target as StringBuilder).append(value.text)
        5 -> handleUiEvent(value as UiEvent)
            6 -> {
                // The value carries the settings and whether the device is active.
                val(settings, isDeviceActive) = value as Pair<UserSettings, Boolean>
                val controller = target as ReplyNotificationController
                // The filter is stored before the early return below, so it is updated on every
                // emission.
                controller.notificationFilter = settings
                val appContext = controller.app
                val status = controller.statusTextFlow
                
                // State is kept only when messages are enabled, the device is active, the pending
                // sender is absent or listed in messageApps, and the current package is absent or
                // listed. Any other case falls through to reset.
                if (settings.messagesEnabled && isDeviceActive) {
                    val sender = controller.pendingReply?.sender
                    if (sender == null || settings.messageApps.contains(sender)) {
                        val currentPackage = controller.currentPackage
                        if (currentPackage == null || settings.messageApps.contains(currentPackage)) return
                    }
                }
                
                controller.reset()
                // After reset, a status is emitted only for disabled messages or an inactive
                // device; an unlisted sender or package resets silently.
                if (!settings.messagesEnabled) {
                    StringResources.emitString(appContext, R.string.messages_disabled, status)
                } else if (!isDeviceActive) {
                    StringResources.emitString(appContext, R.string.message_pending, status)
                }
            }
            7 -> {
                // Only CaptureButton values start the live transcript; anything else is ignored.
                if (value is CaptureButton) (target as FieldNoteRecorder).startLiveTranscript()
            }
            8 -> {
                // The timestamp is System.nanoTime at receipt, not the frame's own presentation
                // time.
                val frame = value as AudioFrame
                (target as Mp4Writer).offerAudio(frame.buffer, System.nanoTime())
            }
            9 -> {
                val frame = value as AudioFrame
                val guard = target as ConnectionGuard
                val buffer = frame.buffer
                val presentationTimeUs = frame.presentationTimeUs
                val sink = guard.audioSink
                if (sink != null && guard.streaming) {
                    // The duplicate has its own position, so rewind and get leave the original
                    // buffer's position unchanged. Rewinding reads from index 0, so the chunk
                    // spans the whole buffer up to its limit, whatever the original position was.
                    val copy = buffer.duplicate()
                    copy.rewind()
                    val remaining = copy.remaining()
                    val bytes = ByteArray(remaining)
                    // While muted, a zero-filled chunk of the same length is sent instead.
                    if (!guard.muted) copy.get(bytes)
                    // Unlike kind 8, this chunk keeps the frame's presentationTimeUs.
                    val chunk = Frame(bytes, remaining, presentationTimeUs)
                    sink.sendAudio(chunk)
                }
            }
            10 -> {
                val settings = value as UserSettings
                val tracker = target as SessionController
                // The phrase is normalised before comparing, so "  Hey Glass " becomes "hey
                // glass".
                val newWakePhrase = settings.wakePhrase.lowercase(Locale.ROOT).trim()
                // A change of phrase, language or classic mode stops the tracker and clears
                // attempts, the failure flag and the cooldown, so the new configuration starts
                // without earlier retry state.
                if (tracker.wakePhrase != newWakePhrase || tracker.language != settings.speechLanguage || tracker.classicSwitch != settings.classicHandsFree) {
                    tracker.stop()
                    tracker.attempts = 0
                    tracker.runtimeFailed = false
                    tracker.cooldownUntil = 0L
                }
                tracker.wakePhrase = newWakePhrase
                tracker.language = settings.speechLanguage
                tracker.classicSwitch = settings.classicHandsFree
                // The phrase is segmented with limit 80 only when the normalised phrase has at
                // most 80 characters. Longer phrases, or a null lazyHandler value, leave phrase
                // null.
                tracker.phrase = if (tracker.wakePhrase.length <= 80) {
                    tracker.lazyHandler.value?.segmentPhrase(80, tracker.wakePhrase)
                } else {
                    null
                }
                // Status text is recomputed after the new fields are stored, so it reflects them.
                tracker.phraseFlow.value = tracker.getStatusText()
                // Acting only when wakeWordEnabled differs from enabledFlow keeps the "wake word"
                // keep-alive acquire and release paired with actual on and off transitions.
                if (settings.wakeWordEnabled != tracker.enabledFlow.value) {
                    if (settings.wakeWordEnabled) {
                        val context = tracker.app
                        val enabledFlow = tracker.enabledFlow
                        if (!enabledFlow.value) {
                            enabledFlow.value = true
                            tracker.cooldownUntil = 0L
                            tracker.attempts = 0
                            tracker.runtimeFailed = false
                            tracker.phraseFlow.value = tracker.getStatusText()
                            AppKeepAlive.get(context).keepAlive.acquire("wake word")
                            GlassesSessionService.isStarting = true
                            GlassesServiceStarter.startServiceIfNeeded(context)
                            // The recognizer loop runs in the tracker's scope, and its job is kept
                            // in sessionJob.
                            tracker.sessionJob = tracker.scope.launch { tracker.runRecognizerLoop() }
                    }
                } else {
                        tracker.reset()
                        AppKeepAlive.get(tracker.app).keepAlive.release("wake word")
                    }
                }
            }
            else -> {
                // Every caseIndex not matched above, including 0 to 2, lands here.
                val settings = value as UserSettings
                val viewModel = target as DictationViewModel
                viewModel.wakePhrase = settings.wakePhrase
                val voiceService = viewModel.voiceStore
                val engineState = viewModel.engine
                // Switching speech engines cancels any dictation in progress before the new engine
                // value is published.
                if (engineState.value != settings.speechEngine) {
                    viewModel.cancelDictation()
                    engineState.value = settings.speechEngine
                }
                voiceService.setLanguage(settings.voiceLanguage)
                // A blank ttsVoice is passed as null, not as an empty name.
                voiceService.configure(settings.ttsVoice.takeUnless { it.isBlank() }, settings.ttsRate, settings.ttsPitch)
                viewModel.applySettings(settings)
            }
        }
    }
}
