/*
 * Resume frame for MembershipManager.fetchPlans: invokeSuspend records the resumed value and calls
 * fetchPlans again with this object; a Mutex reference and a step counter are kept across
 * suspensions.
 */
package app.billing2;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public Mutex collector;
    public final MembershipManager repository;
    public Object result;
    public int secrets;
    public int step;

    public StepContinuation(MembershipManager ribReceiver, ContinuationImpl continuation) {
        super(continuation);
        this.repository = ribReceiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit in secrets marks the re-entry as a resumption.
        this.secrets |= Integer.MIN_VALUE;
        return this.repository.fetchPlans(this);
    }
}
