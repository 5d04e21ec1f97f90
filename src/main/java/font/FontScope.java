/*
 * Holds one shared FontExceptionHandler, registered under CoroutineExceptionHandler.Key.
 */
package font;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class FontScope {
    public static final FontExceptionHandler scope = new FontExceptionHandler(CoroutineExceptionHandler.Key);
}
