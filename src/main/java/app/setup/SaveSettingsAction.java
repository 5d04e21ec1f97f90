package app.setup;

import android.content.Context;
import android.content.res.Resources;

import app.belvito.bridge.AppViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Runs verifyApiKey with the key string fixed at construction time, not read from state.
 */
public final class SaveSettingsAction implements Function0 {
    public final String apiKey;
    public final c0.X modelId;
    public final c0.X stability;
    public final c0.X similarityBoost;
    public final c0.X speed;
    public final c0.X style;
    public final c0.X useSpeakerBoost;
    public final c0.X language;
    public final c0.X isSaving;
    public final S0.e0_2 settingsRepo;
    public final c0.V0_2 prefs;
    public final c0.X errorMessage;
    public final Context context;
    public final c0.X voiceId;
    public final d7.B_2 scope;
    public final AppViewModel viewModel;
    public final Resources resources;

    public SaveSettingsAction(S0.e0_2 settingsRepo, AppViewModel appViewModel, Context context, Resources resources, c0.X voiceId, c0.X modelId, c0.X stability, c0.X similarityBoost, c0.X speed, c0.X style, c0.X useSpeakerBoost, c0.X language, c0.X isSaving, c0.X errorMessage, c0.V0_2 prefs, d7.B_2 scope, String str) {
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
        this.apiKey = str;
    }

    @Override
    public final Object invoke() {
        c0.X errorMessage = this.errorMessage;
        Context context = this.context;
        // verifyApiKey takes many c0.X arguments in a row. Swapping two compiles silently, so keep
        // this order in step with SaveApiKeyAction.
        ApiKeyScreen.verifyApiKey(this.settingsRepo, this.viewModel, context, this.resources, this.voiceId, this.modelId, this.stability, this.similarityBoost, this.speed, this.style, this.useSpeakerBoost, this.language, this.isSaving, errorMessage, this.prefs, this.scope, this.apiKey);
        return E6.A_2.a;
    }
}
