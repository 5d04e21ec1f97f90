/*
 * Frame for the owning client's merge method. It keeps an AbstractChannel and three Entry
 * references alive across suspension.
 */
package app.stream;

import app.model.Entry;
import app.transport3.AbstractChannel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MergeContinuation extends ContinuationImpl {
    public AbstractChannel L$0;
    public Entry L$1;
    public Entry L$2;
    public Entry L$3;
    public int label;
    public Object result;
    public final AnthropicClient this$0;

    public MergeContinuation(AnthropicClient anthropicClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = anthropicClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label 1 becomes -2147483647: the step is unchanged and the sign bit is set. merge is
        // then re-entered with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.merge(null, this);
    }
}
