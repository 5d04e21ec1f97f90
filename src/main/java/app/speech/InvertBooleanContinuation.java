/*
 * A suspend lambda that maps a Boolean to its negation; for example true yields false. It never
 * suspends, so a call returns the answer directly.
 */
package app.speech;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InvertBooleanContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public boolean value;

    public InvertBooleanContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        InvertBooleanContinuation invertBooleanContinuation = new InvertBooleanContinuation(2, continuation);
        // The input must be a Boolean; any other type fails the cast with ClassCastException.
        invertBooleanContinuation.value = ((Boolean) input).booleanValue();
        return invertBooleanContinuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object input, Object continuation) {
        boolean booleanValue = ((Boolean) input).booleanValue();
        // Each call builds a fresh instance through create and runs it right away, so concurrent
        // calls share no state.
        return ((InvertBooleanContinuation) create(Boolean.valueOf(booleanValue), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean current = this.value;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda is resumed with a failure; otherwise the stored value is
        // inverted.
        ResultKt.throwOnFailure(result);
        return Boolean.valueOf(!current);
    }
}
