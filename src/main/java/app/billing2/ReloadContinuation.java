/*
 * Resume frame for MembershipManager.fetchPendingResult: invokeSuspend records the resumed value
 * and calls fetchPendingResult again with this object.
 */
package app.billing2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
    public final MembershipManager repository;
    public Object result;
    public int secrets;

    public ReloadContinuation(MembershipManager ribReceiver, ContinuationImpl continuation) {
        super(continuation);
        this.repository = ribReceiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit in secrets marks the re-entry as a resumption.
        this.secrets |= Integer.MIN_VALUE;
        return this.repository.fetchPendingResult(this);
    }
}
