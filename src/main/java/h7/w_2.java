/*
 * Shared continuation with an empty context that ignores any result it is resumed with.
 */
package h7;

public final class w_2 implements kotlin.coroutines.Continuation {
    public static final w_2 e = new w_2();

    @Override
    public final kotlin.coroutines.CoroutineContext getContext() {
        return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result) {
    }
}
