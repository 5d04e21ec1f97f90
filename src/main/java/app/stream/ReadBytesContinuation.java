/*
 * Coroutine frame for Transport.readBytes. It keeps one byte array across suspension.
 */
package app.stream;

import app.transport.Transport;
import java.io.IOException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadBytesContinuation extends ContinuationImpl {
    public byte[] BL$0;
    public int label;
    public Object result;
    public final Transport this$0;

    public ReadBytesContinuation(Transport transport, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = transport;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The step stays in the low bits after the sign bit is set, so label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readBytes(null, this);
    }
}
