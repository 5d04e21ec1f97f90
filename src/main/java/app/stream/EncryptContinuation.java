/*
 * Coroutine frame for Transport.encrypt. It keeps two byte arrays alive while encrypt is
 * suspended.
 */
package app.stream;

import app.transport.Transport;
import java.io.IOException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EncryptContinuation extends ContinuationImpl {
    public byte[] BL$0;
    public byte[] BL$1;
    public int label;
    public Object result;
    public final Transport this$0;

    public EncryptContinuation(Transport transport, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = transport;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, the step survives in the low bits: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.encrypt(null, null, this);
    }
}
