/*
 * Holds one process-wide instance, created when the class loads from a fresh ApiExceptionMapper
 * and the main looper. Callers share its executor field.
 */
package app.device;

import android.os.Looper;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;

public final class SessionExecutors {
    public static final SessionExecutors instance = new SessionExecutors(new ApiExceptionMapper(), Looper.getMainLooper());
    public final ApiExceptionMapper executor;

    public SessionExecutors(ApiExceptionMapper fontLoader, Looper looper) {
        this.executor = fontLoader;
    }
}
