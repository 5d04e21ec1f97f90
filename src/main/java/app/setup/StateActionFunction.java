/*
 * Zero-argument callback that carries out one of seven UI actions selected by mode. Each
 * constructor fixes the mode and stores its arguments in shared untyped fields (payload,
 * extraState, dataSource), which invoke casts back according to the mode. Most branches first
 * update Compose MutableState values and then pass a job object to d7.D_2.B. The paste branch
 * fills the input from a clipboard item. Modes 4 and 5 remove a stored entry, and the default
 * branch saves one. Resources supplies every user-visible message string.
 */
package app.setup;

import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

import app.preview.ApiClient;
import app.settings.HistoryTurn;
import app.belvito.bridge.AppViewModel;
import app.speech.ServiceUpdateJob;
import app.speech.SpeechController;
import app.ui.screens.DeviceSession2;
import app.ui2.LabelRequest;
import ai.anthropic.AiProvider;
import ca.weltatec.belvito.R;
import ca.weltatec.belvito.data.FieldNote;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

// One of several UI actions, selected by mode.
public final class StateActionFunction implements Function0 {
    public final AppViewModel services;
    /**
     * Holds a CoroutineScope in modes 0, 1, 2, 3 and 6, an AiProvider in mode 4 and a Function1 in
     * mode 5. A constructor argument of the wrong kind only surfaces as a ClassCastException when
     * invoke runs.
     */
    public final Object payload;
    public final Object dataSource;
    public final Object extraState;
    /**
     * Its content depends on the mode: a Boolean in modes 0, 1 and 5, a message String or null in
     * mode 3, an empty string in mode 4 and the typed input text in mode 6.
     */
    public final MutableState enabledState;
    public final MutableState textState;
    public final int mode;
    public final Resources resources;

    /**
     * The only constructor where the caller supplies the mode, and therefore the only way to reach
     * modes 4 and 5. Each other constructor hard-codes a single mode.
     */
    public StateActionFunction(AppViewModel obj, Object obj2, Resources resources, MutableState obj3, MutableState obj4, MutableState obj5, MutableState obj6, int i) {
        this.mode = i;
        this.services = obj;
        this.payload = obj2;
        this.resources = resources;
        this.enabledState = obj3;
        this.textState = obj4;
        this.extraState = obj5;
        this.dataSource = obj6;
    }

    public StateActionFunction(CoroutineScope coroutineScope, DeviceSession2 deviceSession2, AppViewModel appViewModel, MutableState mutableState2, MutableState mutableState22, d2.s_2 navigation, Resources resources) {
        this.mode = 2;
        this.payload = coroutineScope;
        this.extraState = deviceSession2;
        this.services = appViewModel;
        this.enabledState = mutableState2;
        this.textState = mutableState22;
        this.dataSource = navigation;
        this.resources = resources;
    }

    public StateActionFunction(AppViewModel appViewModel, Resources resources, MutableState mutableState2, MutableState mutableState22, FieldNote fieldNote, d2.s_2 navigation, CoroutineScope coroutineScope) {
        this.mode = 1;
        this.payload = coroutineScope;
        this.enabledState = mutableState2;
        this.services = appViewModel;
        this.extraState = fieldNote;
        this.dataSource = navigation;
        this.resources = resources;
        this.textState = mutableState22;
    }

    public StateActionFunction(AppViewModel appViewModel, Resources resources, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24, CoroutineScope coroutineScope) {
        this.mode = 0;
        this.services = appViewModel;
        this.resources = resources;
        this.enabledState = mutableState2;
        this.textState = mutableState22;
        this.extraState = mutableState23;
        this.dataSource = mutableState24;
        this.payload = coroutineScope;
    }

    public StateActionFunction(AppViewModel appViewModel, ApiClient apiClient, Resources resources, MutableState mutableState2, MutableState mutableState22, CoroutineScope coroutineScope, MutableState mutableState23) {
        this.mode = 6;
        this.services = appViewModel;
        this.dataSource = apiClient;
        this.resources = resources;
        this.enabledState = mutableState2;
        this.textState = mutableState22;
        this.payload = coroutineScope;
        this.extraState = mutableState23;
    }

    public StateActionFunction(Resources resources, S0.e0_2 configSource, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, CoroutineScope coroutineScope, AppViewModel appViewModel) {
        this.mode = 3;
        this.resources = resources;
        this.dataSource = configSource;
        this.enabledState = mutableState2;
        this.textState = mutableState22;
        this.extraState = mutableState23;
        this.payload = coroutineScope;
        this.services = appViewModel;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.mode) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.payload;
                MutableState mutableState2 = (MutableState) this.extraState;
                MutableState mutableState22 = (MutableState) this.dataSource;
                MutableState mutableState23 = this.enabledState;
                Boolean bool = Boolean.FALSE;
                Long l = null;
                // The current history turn's id is captured only when enabledState is false. If it
                // is true, or no turn is set, the job receives a null id.
                if (!((Boolean) mutableState23.getValue())) {
                    HistoryTurn historyTurn = (HistoryTurn) this.textState.getValue();
                    if (historyTurn != null) {
                        l = historyTurn.id;
                    }
                }
                // The turn was read before these resets, so clearing textState here does not lose
                // the captured id, which is passed on as a value.
                mutableState23.setValue(bool);
                this.textState.setValue(null);
                ChatScreens.setFlag(mutableState2, true);
                d7.D_2.B(coroutineScope, null, null, new ConnectSessionJob(this.services, l, this.resources, mutableState22, mutableState2, null), 3);
                break;
            case 1:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.payload;
                FieldNote fieldNote = (FieldNote) this.extraState;
                d2.s_2 navigation = (d2.s_2) this.dataSource;
                // Mode 1 disables first, then hands a RecordingJob carrying the field note,
                // navigation object and textState to d7.D_2.B.
                this.enabledState.setValue(Boolean.FALSE);
                d7.D_2.B(coroutineScope2, null, null, new RecordingJob(this.services, fieldNote, navigation, this.resources, this.textState, null), 3);
                break;
            case 2:
                CoroutineScope coroutineScope3 = (CoroutineScope) this.payload;
                DeviceSession2 deviceSession = (DeviceSession2) this.extraState;
                d2.s_2 navigation2 = (d2.s_2) this.dataSource;
                // Mode 2 sets no state here. It passes both states, the scope and the navigation
                // object into DeviceConnectJob.
                d7.D_2.B(coroutineScope3, null, null, new DeviceConnectJob(deviceSession, this.services, coroutineScope3, this.enabledState, this.textState, navigation2, this.resources, null), 3);
                break;
            case 3:
                S0.e0_2 configSource = (S0.e0_2) this.dataSource;
                MutableState mutableState24 = (MutableState) this.extraState;
                CoroutineScope coroutineScope4 = (CoroutineScope) this.payload;
                // Any Throwable while reading the clipboard item is caught, and obj becomes
                // whatever r4.a_2.m returns. If that value is a Result.Failure, it is replaced by
                // null just below.
                try {
                    c1.g_2 clipboardItem = ((S0.i_2) configSource).b();
                    // A null item gives null, and otherwise its f value is trimmed, so
                    // whitespace-only content counts as blank. For example, "  hi \n" becomes
                    // "hi".
                    obj = clipboardItem != null ? clipboardItem.f : null;
                    if (obj != null) {
                        obj = StringsKt.trim((CharSequence) obj).toString();
                    }
                } catch (Throwable e) {
                    obj = r4.a_2.m(e);
                }
                if (obj instanceof Result.Failure) {
                    obj = null;
                }
                String str = (String) obj;
                // Turning null into an empty string lets the blank check treat missing, failed and
                // whitespace-only pastes the same way.
                if (str == null) {
                    str = "";
                }
                if (StringsKt.isBlank(str)) {
                    // On a blank paste, enabledState receives the paste_empty message text and
                    // nothing else changes.
                    this.enabledState.setValue(this.resources.getString(R.string.paste_empty));
                    break;
                } else {
                    this.textState.setValue(str);
                    mutableState24.setValue("");
                    // Setting null clears any earlier paste_empty message.
                    this.enabledState.setValue(null);
                    // ChatScreens.launchSend is called only when a7.m_2.M0(str, '@') is false.
                    // Otherwise the text stays in textState and is not sent.
                    if (!a7.m_2.M0(str, '@')) {
                        ChatScreens.launchSend(coroutineScope4, this.services, str);
                    }
                }
                return Unit.INSTANCE;
            case 4:
                AiProvider aiProvider = (AiProvider) this.payload;
                MutableState mutableState25 = (MutableState) this.extraState;
                MutableState mutableState26 = (MutableState) this.dataSource;
                // Mode 4 clears the input, removes the store entry keyed by
                // aiProvider.getApiKey(), sets the load state to LOADED and posts the
                // connection-removed message.
                this.enabledState.setValue("");
                this.services.store.remove(aiProvider.getApiKey());
                this.textState.setValue(F6.t_2.e);
                mutableState25.setValue(LoadState.LOADED);
                mutableState26.setValue(this.resources.getString(R.string.ai_connection_removed));
                break;
            case 5:
                Function1 function1 = (Function1) this.payload;
                MutableState mutableState27 = (MutableState) this.extraState;
                MutableState mutableState28 = (MutableState) this.dataSource;
                AppViewModel appViewModel = this.services;
                // Mode 5 removes the elevenlabs_api_key entry, resets the related states and sends
                // ActionEvent(8) to the callback. It then hands a ServiceUpdateJob, together with
                // the speech controller's own scope rather than the screen's, to d7.D_2.B.
                appViewModel.store.remove("elevenlabs_api_key");
                this.enabledState.setValue(Boolean.FALSE);
                this.textState.setValue(F6.t_2.e);
                mutableState27.setValue(null);
                function1.invoke(new ActionEvent(8));
                SpeechController speechController = appViewModel.speech;
                d7.D_2.B(speechController.coroutineScope, null, null, new ServiceUpdateJob(speechController, null), 3);
                mutableState28.setValue(this.resources.getString(R.string.tts_elevenlabs_removed));
                break;
            default:
                ApiClient apiClient = (ApiClient) this.dataSource;
                CoroutineScope coroutineScope5 = (CoroutineScope) this.payload;
                MutableState mutableState29 = (MutableState) this.extraState;
                AppViewModel appViewModel2 = this.services;
                String apiKey = apiClient.getApiKey();
                // The default branch (mode 6) trims the String held in enabledState and stores it
                // under the key returned by apiClient.getApiKey(). For example, " abc " is saved
                // as "abc". enabledState must hold a non-null String here.
                String trim = StringsKt.trim((CharSequence) (String) this.enabledState.getValue()).toString();
                appViewModel2.store.put(apiKey, trim);
                // After the save, LabelRequest(24, textState) goes to ChatScreens.launchInScope,
                // and the connected_toast message is written to extraState.
                ChatScreens.launchInScope(coroutineScope5, appViewModel2, new LabelRequest(24, this.textState));
                mutableState29.setValue(this.resources.getString(R.string.connected_toast));
                break;
        }
        return Unit.INSTANCE;
    }
}
