/*
 * Coroutine frame for Transport.decrypt. Its fields keep an AbstractChannel and a byte array alive
 * while decrypt is suspended.
 */
package app.stream;

import app.transport.Transport;
import app.transport3.AbstractChannel;
import java.io.IOException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecryptContinuation extends ContinuationImpl {
    public AbstractChannel L$0;
    public byte[] BL$0;
    public int label;
    public Object result;
    public final Transport this$0;

    public DecryptContinuation(Transport transport, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = transport;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit plus step, so label 1 becomes -2147483647. decrypt then runs again with this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.decrypt(null, this);
    }
}
