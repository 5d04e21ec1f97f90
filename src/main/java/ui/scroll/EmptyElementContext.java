package ui.scroll;

import context.CoroutineContext;
import context.Element;
import context.Key;

import kotlin.jvm.functions.Function2;

import motion.ContextElement;

import util.ResultKt;

/**
 * Single stateless element. Lookup, removal and combining go through ResultKt helpers.
 */
public final class EmptyElementContext implements ContextElement {
    public static final EmptyElementContext INSTANCE = new EmptyElementContext();

    /**
     * Always 0, for every caller.
     */
    @Override
    public final float getValue() {
        return 0.0f;
    }

    /**
     * The function is applied once, with this as the only element.
     */
    @Override
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public final Element get(Key key) {
        return ResultKt.element(this, key);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return ResultKt.withoutKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return ResultKt.combined(this, coroutineContext);
    }
}
