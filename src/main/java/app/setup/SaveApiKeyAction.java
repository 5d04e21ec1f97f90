package app.setup;

import android.content.Context;
import android.content.res.Resources;

import app.belvito.bridge.AppViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Unlike SaveSettingsAction, this reads the key from apiKeyState at invoke time, so edits made
 * after construction are used.
 */
public final class SaveApiKeyAction implements Function0 {
    public final c0.X apiKeyState;
    public final c0.X languageState;
    public final c0.X modelState;
    public final c0.V0_2 prefs;
    public final d7.B_2 scope;
    public final c0.X similarityState;
    public final c0.X speakerBoostState;
    public final c0.X speedState;
    public final c0.X stabilityState;
    public final c0.X styleState;
    public final c0.X textState;
    public final c0.X voiceState;
    public final AppViewModel viewModel;
    public final Resources resources;
    public final Context context;
    public final S0.e0_2 client;

    public SaveApiKeyAction(c0.X apiKeyState, d7.B_2 scope, c0.X voiceState, c0.X modelState, c0.X stabilityState, c0.X similarityState, AppViewModel appViewModel, Resources resources, c0.X speedState, c0.X styleState, c0.X speakerBoostState, c0.X languageState, S0.e0_2 client, c0.V0_2 prefs, c0.X textState, Context context) {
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
        c0.X apiKeyState = this.apiKeyState;
        String str = (String) apiKeyState.getValue();
        // apiKeyState fills the slot where SaveSettingsAction passes isSaving, and textState the
        // slot where it passes errorMessage. The constructor order differs from this order.
        ApiKeyScreen.verifyApiKey(this.client, this.viewModel, this.context, this.resources, this.voiceState, this.modelState, this.stabilityState, this.similarityState, this.speedState, this.styleState, this.speakerBoostState, this.languageState, apiKeyState, this.textState, this.prefs, this.scope, str);
        return E6.A_2.a;
    }
}
