package h7;

public final class q_2 extends K6.c_2 {
    public Object e;
    public int g;
    public final r_2 f;

    public q_2(r_2 emitter, I6.c_2 continuation) {
        super(continuation);
        this.f = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.e = obj;
        // Sets the top bit of g and keeps the result in e, then calls emit again with this frame.
        this.g |= Integer.MIN_VALUE;
        return this.f.emit(null, this);
    }
}
