/*
 * Frame for the owning client's configure call. It holds an AbstractChannel, an a_2 value and a
 * Settings object so configure can continue after it suspends.
 */
package app.stream;

import app.model.Settings;
import app.transport3.AbstractChannel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import l7.a_2;

public final class ConfigContinuation extends ContinuationImpl {
    public AbstractChannel L$0;
    public a_2 L$1;
    public Settings L$2;
    public int label;
    public Object result;
    public final AnthropicClient this$0;

    public ConfigContinuation(AnthropicClient anthropicClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = anthropicClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the step: label 3 becomes -2147483645, and configure is
        // re-entered with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.configure(null, this);
    }
}
