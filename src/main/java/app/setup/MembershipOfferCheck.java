package app.setup;

/**
 * Logs the "membership_offer_shown" analytics event with source "membership"
 * unless the current billing details show an active membership.
 */
public final class MembershipOfferCheck extends K6.i_2
        implements kotlin.jvm.functions.Function2 {
    public final app.belvito.bridge.AppViewModel viewModel;
    public final c0.X subscriptionState;

    public MembershipOfferCheck(
            app.belvito.bridge.AppViewModel viewModel,
            c0.X subscriptionState,
            I6.c_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.subscriptionState = subscriptionState;
    }

    @Override
    public I6.c_2 create(Object value, I6.c_2 completion) {
        return new MembershipOfferCheck(viewModel, subscriptionState, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((MembershipOfferCheck) create((d7.B_2) scope,
                (I6.c_2) completion)).invokeSuspend(E6.A_2.a);
    }

    /**
     * Runs the check once per launch. Later changes to subscriptionState do not trigger another
     * log.
     */
    @Override
    public Object invokeSuspend(Object result) {
        r4.a_2.Q(result);
        // The state must hold a non-null DetailsModel, or reading isActive throws
        // NullPointerException.
        app.billing2.DetailsModel details = (app.billing2.DetailsModel) subscriptionState.getValue();
        if (!details.isActive) {
            viewModel.analytics.logEvent("membership_offer_shown", "membership");
        }
        return E6.A_2.a;
    }
}
