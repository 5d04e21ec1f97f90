/*
 * Frame for the static InvalidationTracker.runWithTransaction. Unlike the other frames here, the
 * resume value goes into input, and captured holds another saved value. invokeSuspend sets the
 * sign bit of state and re-enters with the stored tracker, null and this frame.
 */
package invalidation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TransactionContinuation extends ContinuationImpl {
    public Object captured;
    public Object input;
    public int state;
    public final InvalidationTracker transactor;

    public TransactionContinuation(InvalidationTracker transactor, ContinuationImpl completion) {
        super(completion);
        this.transactor = transactor;
    }

    @Nullable
    @Override
    public Object invokeSuspend(@NotNull Object result) {
        this.input = result;
        this.state |= Integer.MIN_VALUE;
        return InvalidationTracker.runWithTransaction(transactor, null, this);
    }
}
