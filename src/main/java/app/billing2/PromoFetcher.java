/*
 * Coroutine body that reads the promo counters with a blocking GET to the base URL plus /v1/promo
 * and returns a Promo or null. The body is parsed with the manager's Json instance as a JSON
 * object whose freeSpotsTotal and freeSpotsLeft entries must both hold integer primitives. A
 * non-success status, a missing or non-integer field, or any thrown error, including a body that
 * is not a JSON object and a failed close, ends in null.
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
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PromoFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // Each call gets a new instance holding its own scope, so concurrent calls share only the
        // manager.
        return ((PromoFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
            // Trailing slashes on the base URL are removed so exactly one slash precedes v1/promo.
            builder.url(StringsKt.trimEnd(manager.baseUrl.invoke(), '/') + "/v1/promo");
            builder.get();
            Request request = builder.build();
            OkHttpClient client = manager.client;
            client.getClass();
            Response response = client.newCall(request).execute();
            try {
                if (!response.isSuccessful()) {
                    outcome = null;
                } else {
                    Json jsonSource = manager.json;
                    ResponseBody responseBody = response.body();
                    String text = responseBody != null ? responseBody.string() : null;
                    // A missing body is parsed as an empty string; getJsonObject throws if the
                    // parsed element is not an object, and the outer catch turns that into null.
                    JsonObject jsonObject = JsonElementKt.getJsonObject(jsonSource.parseToJsonElement(text == null ? "" : text));
                    JsonElement totalValue = jsonObject.get("freeSpotsTotal");
                    // getIntOrNull gives null for a value that is not an integer, such as 3.5 or a
                    // quoted word, while getJsonPrimitive throws for an array or object value.
                    Integer intOrNull = totalValue != null ? JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(totalValue)) : null;
                    if (intOrNull == null) {
                        outcome = null;
                    } else {
                        int intValue = intOrNull;
                        JsonElement leftValue = jsonObject.get("freeSpotsLeft");
                        Integer intOrNull2 = leftValue != null ? JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(leftValue)) : null;
                        // Arguments go in total-then-left order, so freeSpotsTotal 50 and
                        // freeSpotsLeft 12 become Promo(total=50, left=12).
                        outcome = intOrNull2 != null ? new Promo(intValue, intOrNull2.intValue()) : null;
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
