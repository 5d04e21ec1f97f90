/*
 * Continuation for the service's suspending retry loop: each resume stores the result and calls
 * runRetryLoop again with this object, which holds the loop's saved label.
 */
package ime;

import ca.weltatec.belvito.ime.BelvitoImeService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BelvitoImeService service;

    public ServiceContinuation(BelvitoImeService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its other bits unchanged before re-entering the
        // loop.
        this.label |= Integer.MIN_VALUE;
        return BelvitoImeService.runRetryLoop(this.service, this);
    }
}
