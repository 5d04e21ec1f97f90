/*
 * Resume frame for MembershipManager.activate: invokeSuspend stores the value it is resumed with
 * and re-enters activate with a null first argument and this object.
 */
package app.billing2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckKeyContinuation extends ContinuationImpl {
    public final MembershipManager repository;
    public Object result;
    public String secret;
    public int secrets;

    public CheckKeyContinuation(MembershipManager ribReceiver, ContinuationImpl continuation) {
        super(continuation);
        this.repository = ribReceiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of secrets marks this call to activate as a resumption.
        this.secrets |= Integer.MIN_VALUE;
        return this.repository.activate(null, this);
    }
}
