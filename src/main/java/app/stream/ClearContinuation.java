/*
 * Coroutine frame for the static RtmpClient.clear, which takes the client as an explicit argument.
 * L$0 keeps an RtmpClient reference across suspension.
 */
package app.stream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
    public RtmpClient L$0;
    public int label;
    public Object result;
    public final RtmpClient this$0;

    public ClearContinuation(RtmpClient rtmpClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = rtmpClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes clear with the owning client and this frame.
        return RtmpClient.clear(this.this$0, this);
    }
}
