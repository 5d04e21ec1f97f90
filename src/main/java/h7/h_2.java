package h7;

public final class h_2 extends K6.c_2 {
    public Object e;
    public I6.h_2 f;
    public Object g;
    public Object h;
    public int i;

    public h_2(I6.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.h = obj;
        // Sets the top bit of i and keeps the result in h before calling back into c_2.b with this
        // frame.
        this.i |= Integer.MIN_VALUE;
        return c_2.b(null, null, null, null, this);
    }
}
