package app.lazylist;

import kotlin.jvm.functions.Function2;

/**
 * Both modes make the same call, passing source and both unboxed ints to target.c.
 */
public final class LazyMeasureAdapter implements Function2 {
    public final int mode;
    public final G.m_2 target;
    public final S2.m_2 source;

    public LazyMeasureAdapter (G.m_2 measurer, S2.m_2 source, int n) {
        this.mode = n;
        this.target = measurer;
        this.source = source;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.mode;
        // A null or non-Integer argument fails here, before the mode is checked.
        int n2 = (Integer)object;
        int n3 = (Integer)object2;
        switch (n) {
            default: {
                this.target.c(this.source, n2, n3);
                return E6.A_2.a;
            }
            case 0: 
        }
        this.target.c(this.source, n2, n3);
        return E6.A_2.a;
    }
}
