/*
 * A MotionDurationScale coroutine context element whose scale factor is zero, for code that reads
 * that factor from its coroutine context. fold applies the given operation once with this element,
 * the only element this context holds.
 */
package ui.scroll;

import androidx.compose.ui.MotionDurationScale;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.jvm.functions.Function2;

/**
 * Single stateless element. Lookup, removal and combining go through Element.DefaultImpls.
 */
public final class EmptyElementContext implements MotionDurationScale {
    public static final EmptyElementContext INSTANCE = new EmptyElementContext();

    /**
     * Any duration multiplied by this factor becomes 0.
     */
    @Override
    public final float getScaleFactor() {
        return 0.0f;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public final Element get(CoroutineContext.Key key) {
        return Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return Element.DefaultImpls.plus(this, coroutineContext);
    }
}
