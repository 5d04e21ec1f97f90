/*
 * Coroutine frame for the static RtmpClient.setEnabled. Z$0 keeps a boolean alive across
 * suspension.
 */
package app.stream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EnabledContinuation extends ContinuationImpl {
    public boolean Z$0;
    public int label;
    public Object result;
    public final RtmpClient this$0;

    public EnabledContinuation(RtmpClient rtmpClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = rtmpClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters setEnabled with the owning client and this frame.
        return RtmpClient.setEnabled(this.this$0, false, this);
    }
}
