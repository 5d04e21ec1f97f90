package h7;

import app.ui2.SafeCollector;

public final class m_2 extends K6.c_2 {
    public Object e;
    public Object f;
    public int h;
    public final SafeCollector g;

    public m_2(SafeCollector collector, I6.c_2 continuation) {
        super(continuation);
        this.g = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.f = obj;
        // Sets the top bit of h and keeps the result in f, then calls emit again with this frame.
        this.h |= Integer.MIN_VALUE;
        return this.g.emit(null, this);
    }
}
