/*
 * Serves as a no-argument callback for UI code, with the int i fixed at construction deciding what
 * it does against the shared AppViewModel. Kind 1 returns the connected device name and kinds 2 to
 * 8 return Boolean checks over the current state of the recorder, stream, notes, narration,
 * translator, chat and dictation controllers. The other kinds perform one action, such as
 * recording a consent choice, starting or ending a glasses session, clearing an error or stopping
 * a controller, and return Unit.INSTANCE. Each check reads the flows' current values, so its
 * result reflects only the moment of the call.
 */
package app.belvito.bridge;

import ca.weltatec.belvito.R;
import ca.weltatec.belvito.BelvitoApp;

import com.meta.wearable.dat.core.types.Device;
import com.meta.wearable.dat.core.types.ThermalLevel;

import app.export.RecordingController;
import app.export.RecordingState;

import app.glasses.GlassesManager;
import app.glasses.ThermalLevelChecks;

import java.util.Set;

import app.speech.DictationViewModel;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.narration.NarrationController;

import app.billing2.MembershipManager;

import app.chat.ChatState;
import app.chat.ChatViewModel;

import app.preview.SessionStatus;
import app.preview.StreamController;

import app.recording.RecordingStatus;

import app.translate.LiveTranslator;

public final class UiStateAction implements Function0 {
    public final int i;
    public final AppViewModel viewModel;

    public UiStateAction(AppViewModel appViewModel, int i) {
        this.i = i;
        this.viewModel = appViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.i) {
            case 0:
                // Records a monthly trial start; the result is Unit.
                this.viewModel.analytics.track("trial_started", "monthly");
                break;
            case 1:
                Device device = (Device) this.viewModel.glasses.getDeviceFlow().getValue();
                // Null when the device flow holds no device.
                return device != null ? device.getName() : null;
            case 2:
                AppViewModel appViewModel = this.viewModel;
                GlassesManager glassesManager = appViewModel.glasses;
                LiveTranslator liveTranslator = appViewModel.translator;
                // True when the glasses are not streaming, or when the recorder, a STARTING or
                // LIVE stream, notes, the translator running or starting, narration or chat shows
                // activity; reading stops at the first true term. Example: streaming glasses with
                // everything idle give false, and the same idle state without streaming gives
                // true.
                return Boolean.valueOf(!glassesManager.isStreaming() || appViewModel.recorder.getState().getValue() != RecordingState.IDLE || ArraysKt.toSet(new SessionStatus[]{SessionStatus.STARTING, SessionStatus.LIVE}).contains(appViewModel.stream.state.getValue()) || appViewModel.notes.getRecordingState().getValue() != RecordingStatus.IDLE || ((Boolean) liveTranslator.getRunningFlow().getValue()).booleanValue() || ((Boolean) liveTranslator.getStartingFlow().getValue()).booleanValue() || ((Boolean) appViewModel.narration.running.getValue()).booleanValue() || appViewModel.chat.getStateFlow().getValue() != ChatState.IDLE);
            case 3:
                Set activeStatuses = ArraysKt.toSet(new SessionStatus[]{SessionStatus.STARTING, SessionStatus.LIVE});
                AppViewModel appViewModel2 = this.viewModel;
                StreamController streamController = appViewModel2.stream;
                DictationViewModel dictationViewModel = appViewModel2.dictation;
                LiveTranslator liveTranslator2 = appViewModel2.translator;
                // True only when no stream is STARTING or LIVE, notes are idle, narration and the
                // translator are not running or starting, and dictation is not active without
                // dictating; recorder and chat are not read. Example: dictation active and
                // dictating keeps it true, active but not dictating makes it false.
                return Boolean.valueOf((activeStatuses.contains(streamController.state.getValue()) || appViewModel2.notes.getRecordingState().getValue() != RecordingStatus.IDLE || ((Boolean) appViewModel2.narration.running.getValue()).booleanValue() || ((Boolean) liveTranslator2.getRunningFlow().getValue()).booleanValue() || ((Boolean) liveTranslator2.getStartingFlow().getValue()).booleanValue() || ((Boolean) appViewModel2.narration.running.getValue()).booleanValue() || (dictationViewModel.isActive() && !dictationViewModel.isDictating())) ? false : true);
            case 4:
                AppViewModel appViewModel3 = this.viewModel;
                RecordingController recordingController = appViewModel3.recorder;
                LiveTranslator liveTranslator3 = appViewModel3.translator;
                // True only when recorder, notes, narration, translator and chat are all idle; the
                // stream state is not read.
                return Boolean.valueOf(recordingController.getState().getValue() == RecordingState.IDLE && appViewModel3.notes.getRecordingState().getValue() == RecordingStatus.IDLE && !((Boolean) appViewModel3.narration.running.getValue()).booleanValue() && !((Boolean) liveTranslator3.getRunningFlow().getValue()).booleanValue() && !((Boolean) liveTranslator3.getStartingFlow().getValue()).booleanValue() && !((Boolean) appViewModel3.narration.running.getValue()).booleanValue() && appViewModel3.chat.getStateFlow().getValue() == ChatState.IDLE);
            case 5:
                AppViewModel appViewModel4 = this.viewModel;
                RecordingController recordingController2 = appViewModel4.recorder;
                LiveTranslator liveTranslator4 = appViewModel4.translator;
                // Same set as kind 4 but reading the stream instead of notes, so notes state does
                // not matter here.
                return Boolean.valueOf(recordingController2.getState().getValue() == RecordingState.IDLE && !ArraysKt.toSet(new SessionStatus[]{SessionStatus.STARTING, SessionStatus.LIVE}).contains(appViewModel4.stream.state.getValue()) && !((Boolean) appViewModel4.narration.running.getValue()).booleanValue() && !((Boolean) liveTranslator4.getRunningFlow().getValue()).booleanValue() && !((Boolean) liveTranslator4.getStartingFlow().getValue()).booleanValue() && !((Boolean) appViewModel4.narration.running.getValue()).booleanValue() && appViewModel4.chat.getStateFlow().getValue() == ChatState.IDLE);
            case 6:
                Set activeStatuses2 = ArraysKt.toSet(new SessionStatus[]{SessionStatus.STARTING, SessionStatus.LIVE});
                AppViewModel appViewModel5 = this.viewModel;
                StreamController streamController2 = appViewModel5.stream;
                LiveTranslator liveTranslator5 = appViewModel5.translator;
                // Same as kind 3 without the dictation term; recorder and chat are not read.
                return Boolean.valueOf((activeStatuses2.contains(streamController2.state.getValue()) || appViewModel5.notes.getRecordingState().getValue() != RecordingStatus.IDLE || ((Boolean) appViewModel5.narration.running.getValue()).booleanValue() || ((Boolean) liveTranslator5.getRunningFlow().getValue()).booleanValue() || ((Boolean) liveTranslator5.getStartingFlow().getValue()).booleanValue() || ((Boolean) appViewModel5.narration.running.getValue()).booleanValue()) ? false : true);
            case 7:
                AppViewModel appViewModel6 = this.viewModel;
                RecordingController recordingController3 = appViewModel6.recorder;
                LiveTranslator liveTranslator6 = appViewModel6.translator;
                // True only when every controller is idle: recorder, stream, notes, translator,
                // narration and chat.
                return Boolean.valueOf(recordingController3.getState().getValue() == RecordingState.IDLE && !ArraysKt.toSet(new SessionStatus[]{SessionStatus.STARTING, SessionStatus.LIVE}).contains(appViewModel6.stream.state.getValue()) && appViewModel6.notes.getRecordingState().getValue() == RecordingStatus.IDLE && !((Boolean) liveTranslator6.getRunningFlow().getValue()).booleanValue() && !((Boolean) liveTranslator6.getStartingFlow().getValue()).booleanValue() && !((Boolean) appViewModel6.narration.running.getValue()).booleanValue() && appViewModel6.chat.getStateFlow().getValue() == ChatState.IDLE);
            case 8:
                AppViewModel appViewModel7 = this.viewModel;
                // Same as kind 7 except the translator is not read.
                return Boolean.valueOf(appViewModel7.recorder.getState().getValue() == RecordingState.IDLE && !ArraysKt.toSet(new SessionStatus[]{SessionStatus.STARTING, SessionStatus.LIVE}).contains(appViewModel7.stream.state.getValue()) && appViewModel7.notes.getRecordingState().getValue() == RecordingStatus.IDLE && !((Boolean) appViewModel7.narration.running.getValue()).booleanValue() && !((Boolean) appViewModel7.narration.running.getValue()).booleanValue() && appViewModel7.chat.getStateFlow().getValue() == ChatState.IDLE);
            case 9:
                // Stores consent as true with existing_install as the source.
                this.viewModel.analytics.setConsent("existing_install", true);
                break;
            case 10:
            case 11:
                // Kinds 10 and 11 share one action, storing consent as false with settings as the
                // source.
                this.viewModel.analytics.setConsent("settings", false);
                break;
            case 12:
            case 14:
            case 25:
                // Kinds 12, 14 and 25 all start a glasses session.
                this.viewModel.glasses.startSession();
                break;
            case 13:
                this.viewModel.glasses.disconnect();
                break;
            case 15:
                ChatViewModel chatViewModel = this.viewModel.chat;
                // Clears only the chat's error and busy flags; kind 17 calls reset instead.
                chatViewModel.getErrorFlow$belvito().setValue(null);
                chatViewModel.getBusyFlow$belvito().setValue(Boolean.FALSE);
                break;
            case 16:
                GlassesManager glassesManager2 = this.viewModel.glasses;
                // Clears both the last message and the last error held by the glasses manager.
                glassesManager2.getLastMessage().setValue(null);
                glassesManager2.getLastError().setValue(null);
                break;
            case 17:
                this.viewModel.chat.reset();
                break;
            case 18:
                this.viewModel.narration.stop();
                break;
            case 19:
                // Returns Unit.INSTANCE at once, the same value the other actions reach at the
                // end.
                this.viewModel.narration.start();
                return Unit.INSTANCE;
            case 20:
                NarrationController narrationController2 = this.viewModel.narration;
                // Empties the narration list and sets the index back to 0.
                narrationController2.narrations.setValue(CollectionsKt.emptyList());
                narrationController2.indexFlow.setValue(0);
                break;
            case 21:
                // Kinds 21 and 24 both set the partial line to an empty string, not to null.
                this.viewModel.notes.setPartialLine("");
                break;
            case 22:
                this.viewModel.notes.finish();
                break;
            case 23:
                this.viewModel.notes.getErrorMessage().setValue(null);
                break;
            case 24:
                this.viewModel.notes.setPartialLine("");
                break;
            case 26:
                MembershipManager membershipManager = this.viewModel.membership;
                // The stored checkout_started entry is removed with apply, which writes the
                // preference asynchronously, and the in-memory state is set to 0L right after.
                membershipManager.prefs.edit().remove("checkout_started").apply();
                membershipManager.getCheckoutStartedState().setValue(0L);
                break;
            case 27:
                this.viewModel.recorder.stop();
                break;
            case 28:
                this.viewModel.recorder.startReplay();
                break;
            default:
                // Any kind not listed, 29 and up or negative, clears the recorder's error.
                this.viewModel.recorder.errorFlow.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
