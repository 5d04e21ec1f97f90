/*
 * Frame for the owning client's scan method. It keeps a Packet, an AbstractChannel, an a_2 value
 * and an Envelope alive across suspension.
 */
package app.stream;

import app.model.Envelope;
import app.packet.Packet;
import app.transport3.AbstractChannel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import l7.a_2;

public final class ScanContinuation extends ContinuationImpl {
    public Packet L$0;
    public AbstractChannel L$1;
    public a_2 L$2;
    public Envelope L$3;
    public int label;
    public Object result;
    public final AnthropicClient this$0;

    public ScanContinuation(AnthropicClient anthropicClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = anthropicClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The step stays in the low bits, so label 2 becomes -2147483646. scan then resumes with
        // this frame as its third argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.scan(null, null, this);
    }
}
