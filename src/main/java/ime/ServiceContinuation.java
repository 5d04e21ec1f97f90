package ime;

import ca.weltatec.belvito.ime.BelvitoImeService;

public final class ServiceContinuation extends K6.c_2 {
    public Object result;
    public int label;
    public final BelvitoImeService service;

    public ServiceContinuation(BelvitoImeService service, K6.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the result and sets the high bit of label before re-entering runRetryLoop with
        // this object as its state.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BelvitoImeService.runRetryLoop(this.service, this);
    }
}
