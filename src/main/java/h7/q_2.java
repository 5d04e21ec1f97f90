/*
 * Suspension frame for a FlowCollector emit: it stores the resumed result in e, sets the sign bit
 * of g and calls f.emit again with itself.
 */
package h7;

public final class q_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object e;
    public int g;
    public final kotlinx.coroutines.flow.FlowCollector f;

    public q_2(kotlinx.coroutines.flow.FlowCollector emitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.f = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.e = obj;
        this.g |= Integer.MIN_VALUE;
        return this.f.emit(null, this);
    }
}
