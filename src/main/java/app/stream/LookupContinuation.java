/*
 * Frame for the owning client's lookup method. It keeps a String, an AbstractChannel and an a_2
 * value across suspension.
 */
package app.stream;

import app.transport3.AbstractChannel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import l7.a_2;

public final class LookupContinuation extends ContinuationImpl {
    public String L$0;
    public AbstractChannel L$1;
    public a_2 L$2;
    public int label;
    public Object result;
    public final AnthropicClient this$0;

    public LookupContinuation(AnthropicClient anthropicClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = anthropicClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume and the low bits keep the step, so label 3 becomes
        // -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.lookup(null, null, this);
    }
}
