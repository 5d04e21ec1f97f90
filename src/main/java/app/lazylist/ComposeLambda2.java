package app.lazylist;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Dispatches on kind: 0 calls LazyHost.render, 1 calls p3.n_2.c, and any other value calls
 * p3.n_2.d, each with the captured arguments.
 */
public final class ComposeLambda2 implements Function2 {
    public final int kind;
    public final Object first;
    public final int index;
    public final Object second;
    public final Function2 function;
    public final int flags;

    /**
     * This constructor always gives kind 0, and here flags, not index, is the value passed on with
     * bit 0 forced on.
     */
    public ComposeLambda2 (Object object, int n, LazyItemFactory lazyItemFactory, m0.o_2 composableLambda, int n2) {
        this.kind = 0;
        this.first = object;
        this.index = n;
        this.second = lazyItemFactory;
        this.function = composableLambda;
        this.flags = n2;
    }

    public ComposeLambda2 (Object object, Object object2, Function2 function2, int n, int n2, int n3) {
        this.kind = n3;
        this.first = object;
        this.second = object2;
        this.function = function2;
        this.index = n;
        this.flags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            default: {
                String string = (String)this.first;
                Function0 function0 = (Function0)this.second;
                Function2 function2 = this.function;
                c0.F_2 composer = (c0.F_2)object;
                ((Integer)object2).getClass();
                // Bit 0 is forced on before the value goes through c0.f_2.I and on to the call.
                int n = c0.f_2.I(this.index | 1);
                p3.n_2.d(string, function0, function2, composer, n, this.flags);
                return E6.A_2.a;
            }
            case 1: {
                s0.q_2 modifier = (s0.q_2)this.first;
                String string = (String)this.second;
                m0.o_2 composableLambda = (m0.o_2)this.function;
                c0.F_2 composer = (c0.F_2)object;
                ((Integer)object2).getClass();
                p3.n_2.c(modifier, string, composableLambda, composer, c0.f_2.I(this.index | 1), this.flags);
                return E6.A_2.a;
            }
            // Case 0 falls out of the switch to the render call below.
            case 0: 
        }
        LazyItemFactory lazyItemFactory = (LazyItemFactory)this.second;
        m0.o_2 composableLambda = (m0.o_2)this.function;
        c0.F_2 composer = (c0.F_2)object;
        ((Integer)object2).getClass();
        // Kind 0 uses flags here because the first constructor stores its packed value there.
        int n2 = c0.f_2.I(this.flags | 1);
        LazyHost.render(this.first, this.index, lazyItemFactory, composableLambda, composer, n2);
        return E6.A_2.a;
    }
}
