/*
 * Frame for the owning client's fetch method. It keeps an AbstractChannel, a String and an Entry
 * across suspension.
 */
package app.stream;

import app.model.Entry;
import app.transport3.AbstractChannel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public AbstractChannel L$0;
    public String L$1;
    public Entry L$2;
    public int label;
    public Object result;
    public final AnthropicClient this$0;

    public FetchContinuation(AnthropicClient anthropicClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = anthropicClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the step while marking a resume, so label 2 becomes -2147483646. fetch is then
        // re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetch(null, this);
    }
}
