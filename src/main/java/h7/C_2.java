package h7;

public final class C_2 implements I6.c_2, K6.d_2 {
    public final h_2 e;
    public final I6.h_2 f;

    public C_2(h_2 continuation, I6.h_2 context) {
        this.e = continuation;
        this.f = context;
    }

    @Override
    public final K6.d_2 getCallerFrame() {
        // The wrapped continuation serves as the caller frame. Only the context differs from it.
        return this.e;
    }

    @Override
    public final I6.h_2 getContext() {
        return this.f;
    }

    @Override
    public final void resumeWith(Object result) {
        // Results go unchanged to the wrapped continuation.
        this.e.resumeWith(result);
    }
}
