/*
 * Coroutine exception handler whose handleException discards whatever it receives, registered
 * under the key passed to its constructor.
 */
package font;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class FontExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Exceptions from font loading are ignored
    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {}

    public FontExceptionHandler(CoroutineContext.Key<?> coroutineExceptionHandlerKey) {
        super(coroutineExceptionHandlerKey);
    }
}
