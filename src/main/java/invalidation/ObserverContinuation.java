/*
 * Frame for InvalidationTracker.observeTables that carries a transaction runner, a name, table
 * names and two counters between suspensions. On resume it saves the value, sets the sign bit of
 * state and re-enters the static observeTables with the stored tracker, null, 0 and this frame.
 */
package invalidation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ObserverContinuation extends ContinuationImpl {
    public TransactionRunner transactor;
    public String name;
    public String[] tableNames;
    public int index;
    public int count;
    public Object result;
    public int state;

    public ObserverContinuation(InvalidationTracker tracker, ContinuationImpl completion) {
        super(completion);
        this.tracker = tracker;
    }

    public final InvalidationTracker tracker;

    @Nullable
    @Override
    public Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return InvalidationTracker.observeTables(this.tracker, null, 0, this);
    }
}
