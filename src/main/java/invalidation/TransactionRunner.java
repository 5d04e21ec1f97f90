/*
 * Single-method contract for running a suspending lambda in a transaction. The call is labeled
 * with the caller's name and driven by the given continuation frame.
 */
package invalidation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TransactionRunner {
    @Nullable
    Object execute(
        @NotNull String callerName,
        @NotNull Function1<? super Continuation<? super Unit>, ?> transactionLambda,
        @NotNull ContinuationImpl continuation
    );
}
