/*
 * Frame for the owning client's refresh method. It keeps an AbstractChannel and an a_2 value
 * across each suspension.
 */
package app.stream;

import app.transport3.AbstractChannel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import l7.a_2;

public final class RefreshContinuation extends ContinuationImpl {
    public AbstractChannel L$0;
    public a_2 L$1;
    public int label;
    public Object result;
    public final AnthropicClient this$0;

    public RefreshContinuation(AnthropicClient anthropicClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = anthropicClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label 2 becomes -2147483646, so the step survives alongside the resume flag.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refresh(null, this);
    }
}
