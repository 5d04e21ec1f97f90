package h7;

public final class h_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object e;
    public kotlin.coroutines.CoroutineContext f;
    public Object g;
    public Object h;
    public int i;

    public h_2(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.h = obj;
        // Sets the top bit of i and keeps the result in h before calling back into withContextUndispatched with this
        // frame.
        this.i |= Integer.MIN_VALUE;
        return kotlinx.coroutines.flow.internal.ChannelFlowKt.withContextUndispatched(null, null, null, null, this);
    }
}
