/*
 * Coroutine frame for Transport.flush with no saved locals, only the step label and the resumed
 * value.
 */
package app.stream;

import app.transport.Transport;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlushContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final Transport this$0;

    public FlushContinuation(Transport transport, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = transport;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label 1 | Integer.MIN_VALUE = -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.flush(null, this);
    }
}
