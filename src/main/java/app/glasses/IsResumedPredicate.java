/*
 * Suspending predicate on an Android Lifecycle.State that returns true when the state is RESUMED
 * or later in enum order; it never suspends. create stores the state in a new instance, and invoke
 * evaluates it immediately.
 */
package app.glasses;

import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IsResumedPredicate extends SuspendLambda implements Function2<Object, Object, Object> {
    public IsResumedPredicate(int arity, Continuation completion) {
        super(arity, completion);
    }

    public Object state;

    @NotNull
    @Override
    public Continuation create(@Nullable Object state, @NotNull Continuation<?> completion) {
        IsResumedPredicate result = new IsResumedPredicate(2, completion);
        result.state = state;
        return result;
    }

    @Nullable
    @Override
    public Object invoke(@Nullable Object state, @Nullable Object completion) {
        return ((IsResumedPredicate) create((Lifecycle.State) state, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public Object invokeSuspend(@NotNull Object result) {
        Object state = this.state;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Compares by enum order rather than equality. Since RESUMED is the last constant, only
        // RESUMED passes, while STARTED, CREATED, INITIALIZED and DESTROYED fail. A null state
        // throws here.
        return ((Lifecycle.State) state).compareTo(Lifecycle.State.RESUMED) >= 0;
    }
}
