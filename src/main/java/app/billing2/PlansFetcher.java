/*
 * Coroutine body that fetches the membership plans with a blocking GET to the configured base URL
 * plus /v1/plans. A successful response whose body parses through MembershipPlanParser yields a
 * Pair of the parsed plans and the raw body text; a non-success status, a missing body or a null
 * parse result yields null. Any exception, from building the request, the call, reading, parsing
 * or closing, is caught and also turned into null, so callers only see a Pair or null.
 */
package app.billing2;

import kotlinx.coroutines.CoroutineScope;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.text.StringsKt;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PlansFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MembershipManager repository;
    public Object scope;

    public PlansFetcher(MembershipManager ribReceiver, Continuation continuation) {
        super(2, continuation);
        this.repository = ribReceiver;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PlansFetcher plansFetcher = new PlansFetcher(this.repository, continuation);
        plansFetcher.scope = value;
        return plansFetcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke binds a new instance to the given scope and continuation, then runs the body
        // straight away.
        return ((PlansFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object outcome;
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        MembershipManager manager = this.repository;
        try {
            Request.Builder builder = new Request.Builder();
            // Trailing slashes are trimmed first, so a base ending in one or several slashes still
            // gives exactly one slash before v1/plans.
            builder.url(StringsKt.trimEnd(manager.baseUrl.invoke(), '/') + "/v1/plans");
            builder.get();
            Request request = builder.build();
            OkHttpClient client = manager.client;
            client.getClass();
            // execute blocks until the response arrives; network errors throw and land in the
            // outer catch.
            Response response = client.newCall(request).execute();
            try {
                if (!response.isSuccessful()) {
                    outcome = null;
                } else {
                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        outcome = null;
                    } else {
                        String text = responseBody.string();
                        MembershipPlans plans = MembershipPlanParser.INSTANCE.parse(text);
                        // The raw text is kept beside the parsed plans.
                        outcome = plans != null ? new Pair(plans, text) : null;
                    }
                }
            } catch (Throwable th) {
                // closes the response and keeps the original error
                CloseableKt.closeFinally(response, th);
                throw th;
            }
            response.close();
        } catch (Throwable th) {
            outcome = ResultKt.createFailure(th);
        }
        // any failure, including a failed close, yields null
        return !(outcome instanceof Result.Failure) ? outcome : null;
    }
}
