/*
 * Coroutine frame for RtmpClient.loadKeyStore. J$0 keeps a long and L$0 keeps an AbstractChannel
 * across suspension.
 */
package app.stream;

import app.transport3.AbstractChannel;
import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyStoreContinuation extends ContinuationImpl {
    public long J$0;
    public AbstractChannel L$0;
    public int label;
    public Object result;
    public final RtmpClient this$0;

    public KeyStoreContinuation(RtmpClient rtmpClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = rtmpClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the step number, so label 2 becomes -2147483646. loadKeyStore
        // is then re-entered with this frame as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadKeyStore(this);
    }
}
