/*
 * Coroutine body that reads subscriptionState once and checks whether the billing details are
 * active. create builds a fresh instance that carries over the same viewModel and state, and
 * invoke runs that new instance. As a result, separate launches never share an instance. The body
 * has no suspension point and finishes in a single step.
 */
package app.setup;

/**
 * Logs the "membership_offer_shown" analytics event with source "membership"
 * unless the current billing details show an active membership.
 */
public final class MembershipOfferCheck extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final app.belvito.bridge.AppViewModel viewModel;
    public final androidx.compose.runtime.State subscriptionState;

    public MembershipOfferCheck(
            app.belvito.bridge.AppViewModel viewModel,
            androidx.compose.runtime.State subscriptionState,
            kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.subscriptionState = subscriptionState;
    }

    @Override
    public kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The value argument is ignored; only the captured fields carry over to the new instance.
        return new MembershipOfferCheck(viewModel, subscriptionState, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((MembershipOfferCheck) create((kotlinx.coroutines.CoroutineScope) scope,
                (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so the membership check never runs
        // after a failed start.
        kotlin.ResultKt.throwOnFailure(result);
        // The state must hold a non-null DetailsModel, or reading active throws
        // NullPointerException.
        app.billing2.DetailsModel details = (app.billing2.DetailsModel) subscriptionState.getValue();
        if (!details.active) {
            viewModel.analytics.track("membership_offer_shown", "membership");
        }
        return kotlin.Unit.INSTANCE;
    }
}
