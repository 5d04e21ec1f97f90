/*
 * Suspending predicate that reports whether a DeviceSessionState is exactly STARTED, without
 * suspending. create captures the state in a fresh instance and invoke runs invokeSuspend on that
 * copy, so calls never mix their states.
 */
package app.glasses;

import com.meta.wearable.dat.core.session.DeviceSessionState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IsStartedPredicate extends SuspendLambda implements Function2<Object, Object, Object> {
    public IsStartedPredicate(int arity, Continuation completion) {
        super(arity, completion);
    }

    public Object state;

    @NotNull
    @Override
    public Continuation create(@Nullable Object state, @NotNull Continuation<?> completion) {
        IsStartedPredicate result = new IsStartedPredicate(2, completion);
        result.state = state;
        return result;
    }

    @Nullable
    @Override
    public Object invoke(@Nullable Object state, @Nullable Object completion) {
        return ((IsStartedPredicate) create((DeviceSessionState) state, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public Object invokeSuspend(@NotNull Object result) {
        // The field is typed Object and is cast back here, so create must have been given a
        // DeviceSessionState or null.
        DeviceSessionState state = (DeviceSessionState) this.state;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Only an exact match passes: STARTING, PAUSED, STOPPED and null all give false.
        return state == DeviceSessionState.STARTED;
    }
}
