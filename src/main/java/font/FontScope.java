package font;

import d7.y_2;

public final class FontScope {
    /**
     * Single handler instance that FontResolver adds to its coroutine context.
     */
    public static final FontExceptionHandler scope = new FontExceptionHandler(y_2.e);
}
