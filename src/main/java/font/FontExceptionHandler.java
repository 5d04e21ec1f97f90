package font;

import d7.z_2;

/**
 * Exception handler registered under the given key. It ends every exception silently.
 */
public final class FontExceptionHandler extends I6.a_2 implements z_2 {
    // Exceptions from font loading are ignored
    @Override
    public final void handleException(I6.h_2 coroutineContext, Throwable th) {}

    public FontExceptionHandler(I6.g_2 coroutineExceptionHandlerKey) {
        super(coroutineExceptionHandlerKey);
    }
}
