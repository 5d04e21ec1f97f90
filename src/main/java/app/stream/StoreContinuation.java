/*
 * Coroutine frame for RtmpClient.store with no saved locals beyond the label and the resumed
 * value.
 */
package app.stream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RtmpClient this$0;

    public StoreContinuation(RtmpClient rtmpClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = rtmpClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label 1 | Integer.MIN_VALUE = -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.store(this);
    }
}
