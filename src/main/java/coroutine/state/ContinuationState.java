/*
 * Holds the saved locals and resume label of a suspended StreamChannel.readChunk call, and
 * re-enters readChunk with itself when the coroutine resumes.
 */
package coroutine.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public byte[] data;
    public Object result;
    public int label;
    public final StreamChannel owner;

    public ContinuationState(StreamChannel streamChannel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = streamChannel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Hands this state back so readChunk can continue from the stored label.
        return StreamChannel.readChunk(this.owner, 0, this);
    }
}
