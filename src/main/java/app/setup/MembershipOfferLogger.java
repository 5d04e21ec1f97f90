/*
 * Coroutine body that logs one analytics event, using a source fixed at construction. Each invoke
 * goes through create, which copies viewModel and source into a new instance, and then runs that
 * instance once. Nothing suspends, so the event is logged within the same call.
 */
package app.setup;

/**
 * Logs the "membership_offer_shown" analytics event with the given source.
 */
public final class MembershipOfferLogger extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final app.belvito.bridge.AppViewModel viewModel;
    public final String source;

    public MembershipOfferLogger(
            kotlin.coroutines.Continuation completion,
            app.belvito.bridge.AppViewModel viewModel,
            String source) {
        super(2, completion);
        this.viewModel = viewModel;
        this.source = source;
    }

    @Override
    public kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Here completion is the first constructor argument, whereas MembershipOfferCheck and
        // MissingPermissionsLoader take it last.
        return new MembershipOfferLogger(completion, viewModel, source);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((MembershipOfferLogger) create((kotlinx.coroutines.CoroutineScope) scope,
                (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // source is passed on without any check, so a null source reaches track as null.
        viewModel.analytics.track("membership_offer_shown", source);
        return kotlin.Unit.INSTANCE;
    }
}
