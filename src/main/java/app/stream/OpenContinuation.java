/*
 * Coroutine frame for Transport.open. BL$0 keeps a byte array across suspension.
 */
package app.stream;

import app.transport.Transport;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OpenContinuation extends ContinuationImpl {
    public byte[] BL$0;
    public int label;
    public Object result;
    public final Transport this$0;

    public OpenContinuation(Transport transport, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = transport;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the step kept, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.open(null, this);
    }
}
