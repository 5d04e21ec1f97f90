/*
 * Frame for the owning client's reset method. It keeps an AbstractChannel, a String and an Entry
 * across suspension.
 */
package app.stream;

import app.model.Entry;
import app.transport3.AbstractChannel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetContinuation extends ContinuationImpl {
    public AbstractChannel L$0;
    public String L$1;
    public Entry L$2;
    public int label;
    public Object result;
    public final AnthropicClient this$0;

    public ResetContinuation(AnthropicClient anthropicClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = anthropicClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label 3 | Integer.MIN_VALUE = -2147483645, and reset is re-entered with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.reset(null, this);
    }
}
