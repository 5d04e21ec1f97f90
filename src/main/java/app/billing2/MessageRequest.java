/*
 * Resume frame for Secrets.emit: invokeSuspend records the resumed value and re-enters emit with a
 * null first argument and this object.
 */
package app.billing2;

import app.secrets.Secrets;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MessageRequest extends ContinuationImpl {
    public final Secrets emitter;
    public Object result;
    public int label;

    public MessageRequest(Secrets handler, Continuation continuation) {
        super(continuation);
        this.emitter = handler;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label flags the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
