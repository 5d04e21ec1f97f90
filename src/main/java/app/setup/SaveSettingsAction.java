/*
 * Zero-argument callback that forwards its captured values to ApiKeyScreen.verifyApiKey: the
 * clipboard manager, view model, Context, Resources, eight setting states, a saving state, an
 * error state, the prefs state, the coroutine scope and a key string. The constructor order
 * matches the verifyApiKey call exactly, so invoke is a straight pass-through.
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

public final class SaveSettingsAction implements Function0 {
    public final String apiKey;
    public final MutableState modelId;
    public final MutableState stability;
    public final MutableState similarityBoost;
    public final MutableState speed;
    public final MutableState style;
    public final MutableState useSpeakerBoost;
    public final MutableState language;
    public final MutableState isSaving;
    /**
     * By type, the field named settingsRepo holds the ClipboardManager, which goes first to
     * verifyApiKey.
     */
    public final ClipboardManager settingsRepo;
    public final State prefs;
    public final MutableState errorMessage;
    public final Context context;
    public final MutableState voiceId;
    public final CoroutineScope scope;
    public final AppViewModel viewModel;
    public final Resources resources;

    public SaveSettingsAction(ClipboardManager settingsRepo, AppViewModel appViewModel, Context context, Resources resources, MutableState voiceId, MutableState modelId, MutableState stability, MutableState similarityBoost, MutableState speed, MutableState style, MutableState useSpeakerBoost, MutableState language, MutableState isSaving, MutableState errorMessage, State prefs, CoroutineScope scope, String str) {
        this.settingsRepo = settingsRepo;
        this.viewModel = appViewModel;
        this.context = context;
        this.resources = resources;
        this.voiceId = voiceId;
        this.modelId = modelId;
        this.stability = stability;
        this.similarityBoost = similarityBoost;
        this.speed = speed;
        this.style = style;
        this.useSpeakerBoost = useSpeakerBoost;
        this.language = language;
        this.isSaving = isSaving;
        this.errorMessage = errorMessage;
        this.prefs = prefs;
        this.scope = scope;
        // The key string is fixed at construction, so later edits elsewhere never reach this
        // action; verifying a different key needs a new instance.
        this.apiKey = str;
    }

    @Override
    public final Object invoke() {
        MutableState errorMessage = this.errorMessage;
        Context context = this.context;
        // verifyApiKey takes many MutableState arguments in a row. Swapping two compiles silently, so keep
        // this order in step with SaveApiKeyAction.
        ApiKeyScreen.verifyApiKey(this.settingsRepo, this.viewModel, context, this.resources, this.voiceId, this.modelId, this.stability, this.similarityBoost, this.speed, this.style, this.useSpeakerBoost, this.language, this.isSaving, errorMessage, this.prefs, this.scope, this.apiKey);
        return Unit.INSTANCE;
    }
}
