/*
 * Coroutine frame for ErrorHandler.handle. L$0 keeps a Throwable alive across suspension.
 */
package app.stream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ErrorContinuation extends ContinuationImpl {
    public Throwable L$0;
    public int label;
    public Object result;
    public final ErrorHandler this$0;

    public ErrorContinuation(ErrorHandler errorHandler, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = errorHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes handle with this frame as its only argument.
        return this.this$0.handle(this);
    }
}
