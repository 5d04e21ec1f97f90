/*
 * Singleton context element that serves as its own key. get, minusKey and plus defer to the
 * standard defaults, so they match this element only through instance.
 */
package invalidation;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyContext implements CoroutineContext.Element, CoroutineContext.Key<EmptyContext> {
    public static final EmptyContext instance = new EmptyContext();

    @Nullable
    @Override
    public <R> R fold(@Nullable R v, @NotNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> function) {
        return function.invoke(v, this);
    }

    @Nullable
    @Override
    public <E extends CoroutineContext.Element> E get(@NotNull CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @NotNull
    @Override
    public CoroutineContext.Key<?> getKey() {
        // Because getKey returns the shared instance, get(instance) yields this element and
        // minusKey(instance) removes it.
        return instance;
    }

    @NotNull
    @Override
    public CoroutineContext minusKey(@NotNull CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @NotNull
    @Override
    public CoroutineContext plus(@NotNull CoroutineContext coroutineContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
    }
}
