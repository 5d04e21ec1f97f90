/*
 * Frame for the owning client's upload method. It keeps an AbstractChannel, an a_2 value and a
 * Chunk alive while upload is suspended.
 */
package app.stream;

import app.model.Chunk;
import app.transport3.AbstractChannel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import l7.a_2;

public final class UploadContinuation extends ContinuationImpl {
    public AbstractChannel L$0;
    public a_2 L$1;
    public Chunk L$2;
    public int label;
    public Object result;
    public final AnthropicClient this$0;

    public UploadContinuation(AnthropicClient anthropicClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = anthropicClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the low bits keep the step, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.upload(null, this);
    }
}
