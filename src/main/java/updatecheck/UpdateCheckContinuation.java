/*
 * Continuation state for UpdateCheckWorker.checkForUpdate. On resume it stores the incoming result
 * and calls that method again with itself, so the method can continue from the step saved in
 * label.
 */
package updatecheck;

import ca.weltatec.belvito.update.UpdateCheckWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateCheckContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UpdateCheckWorker worker;

    public UpdateCheckContinuation(UpdateCheckWorker updateCheckWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = updateCheckWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption, so checkForUpdate reuses this
        // object rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.worker.checkForUpdate(this);
    }
}
