/*
 * A no-argument callback that passes its captured setup objects, plus the current text of
 * codeState, to ProviderSetup.saveKey and then returns Unit. The constructor sets all eleven
 * fields once, and invoke only reads them. Each call therefore reads codeState at the moment of
 * the click, not when the action was built.
 */
package app.setup;

import kotlin.jvm.functions.Function0;

public final class ConfirmCodeAction implements Function0 {
    public final app.belvito.bridge.AppViewModel viewModel;
    public final ai.anthropic.AiProvider provider;
    public final androidx.compose.runtime.MutableState codeState;
    public final androidx.compose.ui.platform.ClipboardManager configSource;
    public final androidx.compose.runtime.MutableState errorState;
    public final androidx.compose.runtime.MutableState messageState;
    public final android.content.Context context;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState loadingState;
    public final androidx.compose.runtime.MutableState successState;
    public final android.content.res.Resources resources;

    /**
     * The parameter order differs from the field order, with codeState first and context last.
     * Several parameters share the MutableState type, so passing two of them in the wrong order
     * still compiles and silently swaps their roles.
     */
    public ConfirmCodeAction(androidx.compose.runtime.MutableState codeState, app.belvito.bridge.AppViewModel viewModel, ai.anthropic.AiProvider provider, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState errorState, androidx.compose.runtime.MutableState messageState, android.content.res.Resources resources, androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableState successState, androidx.compose.ui.platform.ClipboardManager configSource, android.content.Context context) {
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
        // codeState goes to saveKey twice: once as the state itself and once, cast to String, as
        // its current value. A non-String value makes the cast throw ClassCastException, and a
        // null value is passed on as null.
        ProviderSetup.saveKey(configSource, viewModel, provider, context, resources, errorState, messageState, loadingState, successState, codeState, scope, (String) codeState.getValue());
        return kotlin.Unit.INSTANCE;
    }
}
