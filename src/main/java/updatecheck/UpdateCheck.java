/*
 * Holds the shared HTTP client, JSON instance and server-address supplier for update checks.
 * fetchVersion runs an UpdateCheckFetch on the IO dispatcher, so the blocking network call happens
 * off the caller's thread, and its UpdateCheckResult comes back through the continuation.
 */
package updatecheck;

import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import okhttp3.OkHttpClient;

public final class UpdateCheck {
    public static final Json json;
    public static final OkHttpClient client;
    public static final String DEFAULT_BASE_URL = "https://updates.example";
    /**
     * The update server's address, read at each check; the graph points it at the settings' "UPDATES"
     * API address.
     */
    public static volatile Function0<String> baseUrl = () -> DEFAULT_BASE_URL;

    public static Object fetchVersion(Continuation continuation) {
        CoroutineDispatcher io = Dispatchers.getIO();
        // Arity 2 means the function takes a scope and a continuation. withContext calls create to
        // get the instance that actually runs, so no continuation is needed here.
        return BuildersKt.withContext(io, new UpdateCheckFetch(2, null), continuation);
    }

    static {
        // A 10-second connect and read timeout limits how long a check can block. OkHttp reports a
        // timeout as an IOException, which the fetch turns into a failure result.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(10L, unit);
        builder.readTimeout(10L, unit);
        client = new OkHttpClient(builder);
        json = JsonKt.Json(Json.Default, config -> {
            config.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        });
    }
}
