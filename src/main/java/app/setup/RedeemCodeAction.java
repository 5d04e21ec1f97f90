/*
 * Validates the setup input, stores or removes the key under session.keyName(), and then launches
 * LoadDataLambda in scope with all the captured states. A validation failure writes a message into
 * messageState and returns Unit before any key is changed. isMonthly decides which state is
 * checked as a URL and whether an empty code is accepted.
 */
package app.setup;

import ai.anthropic.BaseUrlNormalizer;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function0;

public final class RedeemCodeAction implements Function0<Object> {
    public final boolean isMonthly;
    public final android.content.Context context;
    public final android.content.res.Resources resources;
    public final app.belvito.bridge.AppViewModel repository;
    public final ai.anthropic.AiProvider session;
    public final MutableState codeState;
    public final MutableState errorState;
    public final MutableState messageState;
    public final MutableState pendingCodeState;
    public final MutableState loadingState;
    public final app.settings.UserSettings navigator;
    public final MutableState successState;
    public final MutableState resultState;
    public final CoroutineScope scope;
    public final kotlin.jvm.functions.Function1 onSuccess;

    public RedeemCodeAction(
            boolean isMonthly,
            android.content.Context context,
            android.content.res.Resources resources,
            app.belvito.bridge.AppViewModel repository,
            ai.anthropic.AiProvider session,
            CoroutineScope scope,
            MutableState codeState,
            MutableState errorState,
            MutableState messageState,
            MutableState pendingCodeState,
            MutableState loadingState,
            app.settings.UserSettings navigator,
            MutableState successState,
            MutableState resultState,
            kotlin.jvm.functions.Function1 onSuccess) {
        this.isMonthly = isMonthly;
        this.context = context;
        this.resources = resources;
        this.repository = repository;
        this.session = session;
        this.scope = scope;
        this.codeState = codeState;
        this.errorState = errorState;
        this.messageState = messageState;
        this.pendingCodeState = pendingCodeState;
        this.loadingState = loadingState;
        this.navigator = navigator;
        this.successState = successState;
        this.resultState = resultState;
        this.onSuccess = onSuccess;
    }

    @Override
    public Object invoke() {
        // The code is trimmed once, and that trimmed text is used both for the emptiness test and
        // for the stored value. For example, "  abc  " is stored as "abc", and "   " counts as
        // empty.
        String trimmedCode = StringsKt.trim((CharSequence) this.codeState.getValue()).toString();
        if (this.isMonthly) {
            // With isMonthly set, errorState's value is read as a String and must normalize to a
            // non-null result. A null result shows the invalid-URL text and stops before the key
            // is touched.
            if (BaseUrlNormalizer.INSTANCE.normalize((String) this.errorState.getValue()) == null) {
                this.messageState.setValue(BaseUrlNormalizer.INSTANCE.getInvalidUrl().resolveText(this.context));
                return Unit.INSTANCE;
            }
        } else if (!StringsKt.isBlank((String) this.pendingCodeState.getValue()) && BaseUrlNormalizer.INSTANCE.normalize((String) this.pendingCodeState.getValue()) == null) {
            this.messageState.setValue(BaseUrlNormalizer.INSTANCE.getInvalidUrl().resolveText(this.context));
            return Unit.INSTANCE;
        }
        // An empty trimmed code is rejected only when isMonthly is false. With isMonthly true, it
        // falls through and removes the stored key below.
        if (trimmedCode.length() == 0 && !this.isMonthly) {
            this.messageState.setValue(this.resources.getString(2131756365));
            return Unit.INSTANCE;
        }
        if (trimmedCode.length() == 0) {
            // An empty code removes the entry instead of storing an empty string. A non-empty code
            // replaces any earlier value under the same key name.
            this.repository.apiKeys.remove(this.session.keyName());
        } else {
            this.repository.apiKeys.put(this.session.keyName(), trimmedCode);
        }
        // These two states are set only after every validation step has passed, so none of the
        // early exits sets loadingState to true.
        this.loadingState.setValue(true);
        this.messageState.setValue(null);
        // The value returned is the launched Job, not Unit as on the early exits.
        return BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LoadDataLambda(
                        this.isMonthly,
                        this.repository,
                        this.errorState,
                        this.session,
                        this.pendingCodeState,
                        this.resources,
                        this.navigator,
                        this.context,
                        this.successState,
                        this.resultState,
                        this.messageState,
                        this.onSuccess,
                        this.loadingState));
    }
}
