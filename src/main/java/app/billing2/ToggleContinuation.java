/*
 * Resume frame for MembershipManager.refreshMembership: invokeSuspend records the resumed value
 * and re-enters refreshMembership, passing false and this object.
 */
package app.billing2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleContinuation extends ContinuationImpl {
    public final MembershipManager repository;
    public Object result;
    public int secrets;

    public ToggleContinuation(MembershipManager ribReceiver, ContinuationImpl continuation) {
        super(continuation);
        this.repository = ribReceiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit in secrets marks the re-entry as a resumption.
        this.secrets |= Integer.MIN_VALUE;
        return this.repository.refreshMembership(false, this);
    }
}
