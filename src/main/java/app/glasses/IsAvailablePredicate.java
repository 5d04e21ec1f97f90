/*
 * Suspending one-argument predicate that tests whether a RegistrationState equals AVAILABLE,
 * without ever suspending. create stores the argument in a fresh instance, and invoke runs that
 * instance's invokeSuspend at once. The answer comes back as a boxed Boolean.
 */
package app.glasses;

import com.meta.wearable.dat.core.types.RegistrationState;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IsAvailablePredicate extends SuspendLambda implements Function2<Object, Object, Object> {
    public IsAvailablePredicate(int arity, Continuation completion) {
        super(arity, completion);
    }

    public Object state;

    @NotNull
    @Override
    public Continuation create(@Nullable Object state, @NotNull Continuation<?> completion) {
        IsAvailablePredicate result = new IsAvailablePredicate(2, completion);
        result.state = state;
        return result;
    }

    @Nullable
    @Override
    public Object invoke(@Nullable Object state, @Nullable Object completion) {
        // An argument that is not a RegistrationState fails here with a ClassCastException, before
        // any work is done.
        return ((IsAvailablePredicate) create((RegistrationState) state, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public Object invokeSuspend(@NotNull Object result) {
        RegistrationState state = (RegistrationState) this.state;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // This is an identity comparison on the enum, so null or any other state gives false.
        return state == RegistrationState.AVAILABLE;
    }
}
