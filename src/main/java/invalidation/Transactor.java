/*
 * Extends TransactionRunner with a readiness query and runInTransaction, which takes a transaction
 * type and a two-argument block. Both methods take the continuation last and return nullable
 * results.
 */
package invalidation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Transactor extends TransactionRunner {
    @Nullable
    Boolean isReady(@NotNull Continuation continuation);

    @Nullable
    Object runInTransaction(
            @NotNull androidx.room.Transactor.SQLiteTransactionType transactionType,
        @NotNull Function2 block,
        @NotNull SuspendLambda continuation
    );
}
