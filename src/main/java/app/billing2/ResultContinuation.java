/*
 * Resume frame for MembershipManager.startTrial: invokeSuspend records the resumed value and calls
 * startTrial again with this object.
 */
package app.billing2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public final MembershipManager repository;
    public Object result;
    public int label;

    public ResultContinuation(MembershipManager ribReceiver, ContinuationImpl continuation) {
        super(continuation);
        this.repository = ribReceiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit in label marks the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.repository.startTrial(this);
    }
}
