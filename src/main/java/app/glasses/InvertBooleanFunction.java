/*
 * Suspend lambda that returns the boxed negation of a Boolean. invoke makes a fresh instance
 * through create, which copies the argument into value, then runs invokeSuspend with Unit. Nothing
 * suspends, so the result comes back directly.
 */
package app.glasses;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class InvertBooleanFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean value;

    public InvertBooleanFunction(int arity, Continuation continuation) {
        super(arity, (Continuation<Object>) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        InvertBooleanFunction invertBooleanFunction = new InvertBooleanFunction(2, continuation);
        // Unboxing throws NullPointerException for null and ClassCastException for a non-Boolean.
        invertBooleanFunction.value = ((Boolean) obj).booleanValue();
        return invertBooleanFunction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        ((Boolean) obj).getClass();
        return ((InvertBooleanFunction) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Unit is not a failed Result, so on the invoke path this never throws. For example,
        // invoke(true, c) returns Boolean.FALSE.
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(!this.value);
    }
}
