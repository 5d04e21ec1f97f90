/*
 * Frame for the owning client's sync method. It keeps an AudioEvent, an AbstractChannel, an a_2
 * value and an EventHandle alive across suspension.
 */
package app.stream;

import app.events.AudioEvent;
import app.events.EventHandle;
import app.transport3.AbstractChannel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import l7.a_2;

public final class SyncContinuation extends ContinuationImpl {
    public AudioEvent L$0;
    public AbstractChannel L$1;
    public a_2 L$2;
    public EventHandle L$3;
    public int label;
    public Object result;
    public final AnthropicClient this$0;

    public SyncContinuation(AnthropicClient anthropicClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = anthropicClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the step, so label 3 becomes -2147483645. sync is then
        // re-entered with this frame as its last argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sync(null, null, this);
    }
}
