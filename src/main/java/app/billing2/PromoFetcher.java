package app.billing2;

import app.call.PendingCall;
import app.concurrent.TaskScope;
import app.http.HttpBody;
import app.http.HttpClient;
import app.http.HttpRequestBuilder;
import app.http.HttpResponse;
import app.request.HttpRequest;
import app.text.StringUtils;
import app.util.ResultSupport;
import com.google.android.gms.internal.play_billing.Closeables;
import json.JsonAccess;
import json.JsonRecord;
import json.JsonSource;
import json.JsonValueBase;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PromoFetcher extends SuspendLambda implements Function2 {
    public final MembershipManager repository;
    public Object scope;

    public PromoFetcher(MembershipManager ribReceiver, Continuation continuation) {
        super(2, continuation);
        this.repository = ribReceiver;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PromoFetcher promoFetcher = new PromoFetcher(this.repository, continuation);
        promoFetcher.scope = value;
        return promoFetcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PromoFetcher) create((TaskScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object outcome;
        TaskScope coroutineScope = (TaskScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any request is made.
        ResultSupport.throwOnFailure($result);
        MembershipManager manager = this.repository;
        try {
            HttpRequestBuilder builder = new HttpRequestBuilder();
            // Trailing slashes are stripped from the base, so exactly one slash comes before
            // v1/promo.
            builder.url(StringUtils.trimEnd("https://api.example", '/') + "/v1/promo");
            builder.finish();
            HttpRequest request = builder.build();
            HttpClient client = manager.client;
            // getClass() throws on a null client before the call is built, and that error is
            // caught below.
            client.getClass();
            HttpResponse response = new PendingCall(client, request).execute();
            try {
                // An unsuccessful status gives null without reading the body.
                if (!response.isSuccessful()) {
                    outcome = null;
                } else {
                    JsonSource jsonSource = manager.json;
                    HttpBody responseBody = response.body;
                    String text = responseBody != null ? responseBody.string() : null;
                    // A missing body is read as empty text; any parse error that follows is caught
                    // below and also gives null.
                    JsonRecord jsonObject = JsonAccess.parseObject(jsonSource.read(text == null ? "" : text));
                    JsonValueBase totalValue = (JsonValueBase) jsonObject.get("freeSpotsTotal");
                    // freeSpotsTotal must be present and convert to an int; otherwise the result
                    // is null and freeSpotsLeft is never read.
                    Integer intOrNull = totalValue != null ? JsonAccess.toIntOrNull(JsonAccess.asPrimitive(totalValue)) : null;
                    if (intOrNull == null) {
                        outcome = null;
                    } else {
                        int intValue = intOrNull;
                        JsonValueBase leftValue = (JsonValueBase) jsonObject.get("freeSpotsLeft");
                        Integer intOrNull2 = leftValue != null ? JsonAccess.toIntOrNull(JsonAccess.asPrimitive(leftValue)) : null;
                        // Both counts are required and passed total first, e.g. total 100 and left
                        // 37 gives Promo(total=100, left=37).
                        outcome = intOrNull2 != null ? new Promo(intValue, intOrNull2.intValue()) : null;
                    }
                }
            } catch (Throwable th) {
                // closes the response and keeps the original error
                Closeables.closeFinally(response, th);
                throw th;
            }
            response.close();
        } catch (Throwable th) {
            // Network, parse and close errors are all captured here, so callers see null and never
            // an exception.
            outcome = ResultSupport.createFailure(th);
        }
        // any failure, including a failed close, yields null
        return !(outcome instanceof Result.Failure) ? outcome : null;
    }
}
