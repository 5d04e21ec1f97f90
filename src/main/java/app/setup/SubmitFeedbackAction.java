/*
 * Forwards a click to ProviderSetup.saveKey with every captured value: the clipboard, view model,
 * AI provider, Context, Resources, five MutableStates, the coroutine scope and a string. It keeps
 * no state of its own and returns Unit once saveKey returns.
 */
package app.setup;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ClipboardManager;

import ai.anthropic.AiProvider;
import app.belvito.bridge.AppViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class SubmitFeedbackAction
implements Function0 {
    public final AppViewModel repo;
    public final CoroutineScope scope;
    public final Resources resources;
    public final AiProvider feedback;
    public final MutableState emailState;
    public final MutableState typeState;
    public final String text;
    public final Context context;
    public final MutableState nameState;
    public final MutableState messageState;
    public final MutableState ratingState;
    public final ClipboardManager store;

    /**
     * Constructor arguments are stored one to one. The five MutableStates go to nameState,
     * emailState, messageState, typeState and ratingState in that order, and invoke hands them to
     * saveKey in the same order. Reordering either side would change which state saveKey sees in
     * each position.
     */
    public SubmitFeedbackAction(ClipboardManager configSource, AppViewModel appViewModel, AiProvider aiProvider, Context context, Resources resources, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, CoroutineScope coroutineScope, String string) {
        this.store = configSource;
        this.repo = appViewModel;
        this.feedback = aiProvider;
        this.context = context;
        this.resources = resources;
        this.nameState = mutableState;
        this.emailState = mutableState2;
        this.messageState = mutableState3;
        this.typeState = mutableState4;
        this.ratingState = mutableState5;
        this.scope = coroutineScope;
        this.text = string;
    }

    @Override
    public final Object invoke() {
        ClipboardManager configSource = this.store;
        AppViewModel appViewModel = this.repo;
        AiProvider aiProvider = this.feedback;
        Context context = this.context;
        Resources resources = this.resources;
        MutableState mutableState = this.nameState;
        MutableState mutableState2 = this.emailState;
        MutableState mutableState3 = this.messageState;
        MutableState mutableState4 = this.typeState;
        MutableState mutableState5 = this.ratingState;
        CoroutineScope coroutineScope = this.scope;
        String string = this.text;
        // Unit is taken before the call and returned after it, and nothing is kept from the
        // saveKey call.
        Object object = Unit.INSTANCE;
        ProviderSetup.saveKey(configSource, appViewModel, aiProvider, context, resources, mutableState, mutableState2, mutableState3, mutableState4, mutableState5, coroutineScope, string);
        return object;
    }
}
