package app.device;

import android.os.Looper;
import font.FontLoader;

public final class SessionExecutors {
    /**
     * Shared instance, created when the class loads, on the main looper.
     */
    public static final SessionExecutors instance = new SessionExecutors(new FontLoader(), Looper.getMainLooper());
    public final FontLoader executor;

    public SessionExecutors(FontLoader fontLoader, Looper looper) {
        this.executor = fontLoader;
    }
}
