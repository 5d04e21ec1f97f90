/*
 * Coroutine frame for Transport.write with no saved locals, only the step label and the resumed
 * value.
 */
package app.stream;

import app.transport.Transport;
import java.io.IOException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final Transport this$0;

    public WriteContinuation(Transport transport, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = transport;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label 1 becomes -2147483647: the step is kept and the resume bit is set.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.write(null, this);
    }
}
