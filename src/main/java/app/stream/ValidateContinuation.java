/*
 * Frame for the owning client's validate method. It keeps an AbstractChannel and a Header across
 * suspension.
 */
package app.stream;

import app.model.Header;
import app.transport3.AbstractChannel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateContinuation extends ContinuationImpl {
    public AbstractChannel L$0;
    public Header L$1;
    public int label;
    public Object result;
    public final AnthropicClient this$0;

    public ValidateContinuation(AnthropicClient anthropicClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = anthropicClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label 2 | Integer.MIN_VALUE = -2147483646. validate is then re-entered with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.validate(null, this);
    }
}
