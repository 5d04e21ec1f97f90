/*
 * Frame for TableTransactor.collect that carries a tableIds array across suspensions.
 * invokeSuspend saves the resume value, marks state with its sign bit and calls collect on the
 * stored transactor with null and this frame.
 */
package invalidation;

import app.ui2.TableTransactor;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChangeTrackingContinuation extends ContinuationImpl {
    public final TableTransactor transactor;
    public int[] tableIds;
    public Object result;
    public int state;

    public ChangeTrackingContinuation(TableTransactor transactor, Continuation completion) {
        super(completion);
        this.transactor = transactor;
    }

    @Nullable
    @Override
    public Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return transactor.collect(null, this);
    }
}
