/*
 * Continuation for a suspended ApiSuccess.awaitOnBackgroundThread call. invokeSuspend stores the
 * resumed result and calls that method again with this object, which keeps the result and the
 * label across suspensions.
 */
package ui.scroll;

import coroutines.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiSuccess owner;

    public SuspendContinuation(ApiSuccess apiSuccess, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = apiSuccess;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitOnBackgroundThread(0.0f, this);
    }
}
