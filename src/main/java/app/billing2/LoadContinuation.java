/*
 * Resume frame for MembershipManager.redeemCode: invokeSuspend records the resumed value and
 * re-enters redeemCode with a null first argument and this object.
 */
package app.billing2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public String key;
    public final MembershipManager repository;
    public Object result;
    public int secrets;

    public LoadContinuation(MembershipManager ribReceiver, ContinuationImpl continuation) {
        super(continuation);
        this.repository = ribReceiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit in secrets marks the re-entry as a resumption.
        this.secrets |= Integer.MIN_VALUE;
        return this.repository.redeemCode(null, this);
    }
}
