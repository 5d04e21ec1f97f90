package updatecheck;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import app.setup.StateTransformer;

import app.work.IconsKt;

/**
 * One client and one Json instance are shared by every update check.
 */
public final class UpdateCheck {
    public static final Json json;
    public static final OkHttpClient client;

    /**
     * Runs the blocking fetch on the IO dispatcher and resumes the caller with the result.
     */
    public static Object fetchVersion(ContinuationImpl continuation) {
        CoroutineDispatcher io = Dispatchers.getIO();
        return BuildersKt.withContext(io, new UpdateCheckFetch(2, null), continuation);
    }

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // A connect or read timeout is an IOException, so it is reported as the network failure.
        builder.connectTimeout(10L, unit);
        builder.readTimeout(10L, unit);
        client = new OkHttpClient(builder);
        json = IconsKt.create(new StateTransformer(19));
    }
}
