package app.setup;

import ai.anthropic.BaseUrlNormalizer;

import kotlin.jvm.functions.Function0;

/**
 * Validates the entered code, then either stores it or clears it for the session, and starts the
 * load.
 */
public final class RedeemCodeAction implements Function0<Object> {
    public final boolean isMonthly;
    public final android.content.Context context;
    public final android.content.res.Resources resources;
    public final app.belvito.bridge.AppViewModel repository;
    public final ai.anthropic.AiProvider session;
    public final c0.X codeState;
    public final c0.X errorState;
    public final c0.X messageState;
    public final c0.X pendingCodeState;
    public final c0.X loadingState;
    public final app.settings.UserSettings navigator;
    public final c0.X successState;
    public final c0.X resultState;
    public final d7.B_2 scope;
    public final kotlin.jvm.functions.Function1 onSuccess;

    public RedeemCodeAction(
            boolean isMonthly,
            android.content.Context context,
            android.content.res.Resources resources,
            app.belvito.bridge.AppViewModel repository,
            ai.anthropic.AiProvider session,
            d7.B_2 scope,
            c0.X codeState,
            c0.X errorState,
            c0.X messageState,
            c0.X pendingCodeState,
            c0.X loadingState,
            app.settings.UserSettings navigator,
            c0.X successState,
            c0.X resultState,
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
        String trimmedCode = a7.m_2.o1((String) this.codeState.getValue()).toString();
        // In monthly mode the value in errorState must normalize to non-null. Otherwise the
        // fallback text is shown and nothing is stored or loaded.
        if (this.isMonthly) {
            if (BaseUrlNormalizer.normalize((String) this.errorState.getValue()) == null) {
                this.messageState.setValue(BaseUrlNormalizer.FALLBACK_TEXT.resolve(this.context));
                return E6.A_2.a;
            }
        } else if (!a7.m_2.W0((String) this.pendingCodeState.getValue()) && BaseUrlNormalizer.normalize((String) this.pendingCodeState.getValue()) == null) {
            this.messageState.setValue(BaseUrlNormalizer.FALLBACK_TEXT.resolve(this.context));
            return E6.A_2.a;
        }
        // An empty code is rejected outside monthly mode. In monthly mode it instead removes the
        // stored key for this session.
        if (trimmedCode.length() == 0 && !this.isMonthly) {
            this.messageState.setValue(this.resources.getString(2131756365));
            return E6.A_2.a;
        }
        if (trimmedCode.length() == 0) {
            this.repository.keyStore.remove(this.session.id());
        } else {
            this.repository.keyStore.save(this.session.id(), trimmedCode);
        }
        // The key store is already updated at this point. Loading is flagged and any old message
        // cleared before the load coroutine starts.
        this.loadingState.setValue(true);
        this.messageState.setValue(null);
        // The value returned is whatever d7.D_2.B returns, not E6.A_2.a as on the early exits.
        return d7.D_2.B(this.scope, null, null,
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
                        this.loadingState,
                        null),
                3);
    }
}
