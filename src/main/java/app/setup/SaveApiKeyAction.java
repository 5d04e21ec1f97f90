/*
 * Zero-argument callback that calls ApiKeyScreen.verifyApiKey. It passes the captured clipboard
 * manager, view model, Context, Resources, setting states, prefs state and scope, plus the key
 * string read from apiKeyState at the moment of the call. The constructor takes its arguments in a
 * different order from verifyApiKey, and invoke does the reordering.
 */
package app.setup;

import androidx.compose.ui.platform.ClipboardManager;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import android.content.Context;
import android.content.res.Resources;

import app.belvito.bridge.AppViewModel;

import kotlin.jvm.functions.Function0;

public final class SaveApiKeyAction implements Function0 {
    public final MutableState apiKeyState;
    public final MutableState languageState;
    public final MutableState modelState;
    public final State prefs;
    public final CoroutineScope scope;
    public final MutableState similarityState;
    public final MutableState speakerBoostState;
    public final MutableState speedState;
    public final MutableState stabilityState;
    public final MutableState styleState;
    public final MutableState textState;
    public final MutableState voiceState;
    public final AppViewModel viewModel;
    public final Resources resources;
    public final Context context;
    public final ClipboardManager client;

    /**
     * Parameter order differs from both the field layout and verifyApiKey's. Since most arguments
     * are MutableState, a swap here compiles and misroutes state silently.
     */
    public SaveApiKeyAction(MutableState apiKeyState, CoroutineScope scope, MutableState voiceState, MutableState modelState, MutableState stabilityState, MutableState similarityState, AppViewModel appViewModel, Resources resources, MutableState speedState, MutableState styleState, MutableState speakerBoostState, MutableState languageState, ClipboardManager client, State prefs, MutableState textState, Context context) {
        this.apiKeyState = apiKeyState;
        this.scope = scope;
        this.voiceState = voiceState;
        this.modelState = modelState;
        this.stabilityState = stabilityState;
        this.similarityState = similarityState;
        this.viewModel = appViewModel;
        this.resources = resources;
        this.speedState = speedState;
        this.styleState = styleState;
        this.speakerBoostState = speakerBoostState;
        this.languageState = languageState;
        this.client = client;
        this.prefs = prefs;
        this.textState = textState;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        MutableState apiKeyState = this.apiKeyState;
        // The key is read on each invoke, so edits made to apiKeyState after construction are
        // included. SaveSettingsAction instead fixes its key string when it is built.
        String str = (String) apiKeyState.getValue();
        // apiKeyState is passed twice: as the state object in the thirteenth position, followed by
        // textState, and as its current string in the last position. verifyApiKey therefore gets
        // both the live state and a snapshot of it.
        ApiKeyScreen.verifyApiKey(this.client, this.viewModel, this.context, this.resources, this.voiceState, this.modelState, this.stabilityState, this.similarityState, this.speedState, this.styleState, this.speakerBoostState, this.languageState, apiKeyState, this.textState, this.prefs, this.scope, str);
        return Unit.INSTANCE;
    }
}
