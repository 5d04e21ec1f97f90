package app.setup;

/**
 * Logs the "membership_offer_shown" analytics event with the given source.
 */
public final class MembershipOfferLogger extends K6.i_2
        implements kotlin.jvm.functions.Function2 {
    public final app.belvito.bridge.AppViewModel viewModel;
    public final String source;

    public MembershipOfferLogger(
            I6.c_2 completion,
            app.belvito.bridge.AppViewModel viewModel,
            String source) {
        super(2, completion);
        this.viewModel = viewModel;
        this.source = source;
    }

    /**
     * The value argument is ignored. Each run gets a fresh copy that carries the same view model
     * and source.
     */
    @Override
    public I6.c_2 create(Object value, I6.c_2 completion) {
        return new MembershipOfferLogger(completion, viewModel, source);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((MembershipOfferLogger) create((d7.B_2) scope,
                (I6.c_2) completion)).invokeSuspend(E6.A_2.a);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // result goes to r4.a_2.Q first. The event is logged only after that call returns.
        r4.a_2.Q(result);
        viewModel.analytics.logEvent("membership_offer_shown", source);
        return E6.A_2.a;
    }
}
