package h7;

import kotlin.jvm.functions.Function3;

/**
 * Subclass of j that keeps a three-argument function in i. Collecting it passes a new n_2, built
 * from this instance and the collector, to d7.D_2.m, and forwards a suspension or otherwise
 * returns E6.A_2.a.
 */
public final class o_2 extends j {
    public final K6.i_2 i;

    public o_2(Function3 function3, g7.i_2 flow, I6.h_2 context, int capacity, f7.c_2 overflow) {
        super(flow, context, capacity, overflow);
        this.i = (K6.i_2) function3;
    }

    @Override
    public final g_2 f(I6.h_2 context, int capacity, f7.c_2 overflow) {
        // Rebuilds with the same function i and upstream h but new context, capacity and overflow.
        return new o_2((Function3) this.i, this.h, context, capacity, overflow);
    }

    @Override
    public final Object i(g7.j collector, I6.c_2 continuation) {
        Object result = d7.D_2.m(new n_2(this, collector, null), continuation);
        if (result == J6.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return E6.A_2.a;
    }
}
