/*
 * Wraps an upstream flow so that each collection sends its values through a TransformingCollector
 * placed around the downstream collector. The kind in i picks the collector's mode: 0 gives mode
 * 1, 1 gives mode 2, and any other value gives mode 3. collect hands the caller's continuation
 * straight to the upstream collection.
 */
package app.belvito.bridge;

import app.flow.TransformingCollector;

public final class TransformedFlow implements g7.i_2 {
    public final int i;
    public final g7.i_2 upstream;

    public TransformedFlow(g7.i_2 flow, int i) {
        this.i = i;
        this.upstream = flow;
    }

    @Override
    public final Object collect(g7.j collector, I6.c_2 continuation) {
        J6.a_2 coroutineSingletons;
        // The kind selects how the downstream collector wraps each value
        switch (this.i) {
            case 0:
                TransformingCollector wrapped = new TransformingCollector(collector, 1);
                Object collect = this.upstream.collect(wrapped, continuation);
                coroutineSingletons = J6.a_2.COROUTINE_SUSPENDED;
                // If the upstream collection suspends, the suspension marker is passed back
                // unchanged; once it completes, E6.A_2.a is returned in place of the upstream
                // result.
                return collect == coroutineSingletons ? collect : E6.A_2.a;
            case 1:
                TransformingCollector wrapped2 = new TransformingCollector(collector, 2);
                Object collect2 = this.upstream.collect(wrapped2, continuation);
                coroutineSingletons = J6.a_2.COROUTINE_SUSPENDED;
                return collect2 == coroutineSingletons ? collect2 : E6.A_2.a;
            default:
                TransformingCollector wrapped3 = new TransformingCollector(collector, 3);
                Object collect3 = this.upstream.collect(wrapped3, continuation);
                coroutineSingletons = J6.a_2.COROUTINE_SUSPENDED;
                return collect3 == coroutineSingletons ? collect3 : E6.A_2.a;
        }
    }
}
