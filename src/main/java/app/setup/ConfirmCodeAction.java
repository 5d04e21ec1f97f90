package app.setup;

import kotlin.jvm.functions.Function0;

/**
 * Saves the code currently held in codeState through ProviderSetup.saveKey.
 */
public final class ConfirmCodeAction implements Function0 {
    public final app.belvito.bridge.AppViewModel viewModel;
    public final ai.anthropic.AiProvider provider;
    public final c0.X codeState;
    public final S0.e0_2 configSource;
    public final c0.X errorState;
    public final c0.X messageState;
    public final android.content.Context context;
    public final d7.B_2 scope;
    public final c0.X loadingState;
    public final c0.X successState;
    public final android.content.res.Resources resources;

    /**
     * The constructor parameter order differs from the argument order of saveKey, so match by name
     * when adding state.
     */
    public ConfirmCodeAction(c0.X codeState, app.belvito.bridge.AppViewModel viewModel, ai.anthropic.AiProvider provider, d7.B_2 scope, c0.X errorState, c0.X messageState, android.content.res.Resources resources, c0.X loadingState, c0.X successState, S0.e0_2 configSource, android.content.Context context) {
        this.codeState = codeState;
        this.viewModel = viewModel;
        this.provider = provider;
        this.scope = scope;
        this.errorState = errorState;
        this.messageState = messageState;
        this.resources = resources;
        this.loadingState = loadingState;
        this.successState = successState;
        this.configSource = configSource;
        this.context = context;
    }

    @Override
    public Object invoke() {
        // The code is read at the time of invocation, not at construction, so later edits to
        // codeState are picked up.
        ProviderSetup.saveKey(configSource, viewModel, provider, context, resources, errorState, messageState, loadingState, successState, codeState, scope, (String) codeState.getValue());
        return E6.A_2.a;
    }
}
