/*
 * Continuation that resumes the wrapped h_2 frame but reports its own context f, so code can run
 * under f while still returning into h_2. It also exposes h_2 as the caller frame for stack
 * walking.
 */
package h7;

public final class C_2 implements kotlin.coroutines.Continuation, kotlin.coroutines.jvm.internal.CoroutineStackFrame {
    public final h_2 e;
    public final kotlin.coroutines.CoroutineContext f;

    public C_2(h_2 continuation, kotlin.coroutines.CoroutineContext context) {
        this.e = continuation;
        this.f = context;
    }

    @Override
    public final kotlin.coroutines.jvm.internal.CoroutineStackFrame getCallerFrame() {
        return this.e;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getContext() {
        return this.f;
    }

    @Override
    public final void resumeWith(Object result) {
        this.e.resumeWith(result);
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        // Returns null because this wrapper adds no stack frame of its own.
        return null;
    }
}
