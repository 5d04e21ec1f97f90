/*
 * Lets a ContinuationInterceptor travel in a CoroutineContext under a custom key. Lookup, removal
 * and combining defer to the standard Element default implementations, which compare keys against
 * getKey.
 */
package invalidation;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine context element carrying one ContinuationInterceptor, always found under the single static Key.
 */
public final class ContextElement implements CoroutineContext.Element {
    @NotNull
    public static final ElementKey Key = new ElementKey();
    @NotNull
    public final kotlin.coroutines.ContinuationInterceptor element;

    public ContextElement(@NotNull kotlin.coroutines.ContinuationInterceptor element) {
        super();
        this.element = element;
    }

    @Nullable
    @Override
    public <R> R fold(@Nullable R v, @NotNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> function) {
        // A single element folds by applying the function once, to the seed and to itself.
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
        // Every instance returns the same static Key, so two of these replace each other when
        // contexts are combined.
        return Key;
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
