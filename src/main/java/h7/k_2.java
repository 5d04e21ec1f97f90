package h7;

public final class k_2 extends j {

    public k_2(g7.i_2 flow, I6.h_2 context, int capacity, f7.c_2 overflow, int mask) {
        // Mask bits select defaults: 2 for the context, 4 for capacity -3, 8 for SUSPEND overflow.
        // Bit 1 is not read here.
        this(flow, (mask & 2) != 0 ? I6.i_2.e : context, (mask & 4) != 0 ? -3 : capacity, (mask & 8) != 0 ? f7.c_2.SUSPEND : overflow);
    }

    @Override
    public final g_2 f(I6.h_2 context, int capacity, f7.c_2 overflow) {
        // A copy keeps the same source flow. Only context, capacity and overflow change.
        return new k_2(this.h, context, capacity, overflow);
    }

    @Override
    public final g7.i_2 g() {
        return this.h;
    }

    @Override
    public final Object i(g7.j collector, I6.c_2 continuation) {
        Object collect = this.h.collect(collector, continuation);
        if (collect == J6.a_2.COROUTINE_SUSPENDED) {
            return collect;
        }
        return E6.A_2.a;
    }

    public k_2(g7.i_2 flow, I6.h_2 context, int capacity, f7.c_2 overflow) {
        super(flow, context, capacity, overflow);
    }
}
