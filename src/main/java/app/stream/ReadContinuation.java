/*
 * Frame for the owning client's read method. It saves no locals, only the step label and the
 * resumed value.
 */
package app.stream;

import java.io.IOException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AnthropicClient this$0;

    public ReadContinuation(AnthropicClient anthropicClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = anthropicClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes read with this frame as its continuation.
        return this.this$0.read(null, this);
    }
}
