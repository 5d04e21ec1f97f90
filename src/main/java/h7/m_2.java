/*
 * Suspension frame for a SafeCollector emit. invokeSuspend keeps the resumed result in f, sets the
 * sign bit of h and re-enters g.emit with this frame so the state machine continues.
 */
package h7;

import kotlinx.coroutines.flow.internal.SafeCollector;

public final class m_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object e;
    public Object f;
    public int h;
    public final SafeCollector g;

    public m_2(SafeCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.g = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.f = obj;
        this.h |= Integer.MIN_VALUE;
        return this.g.emit(null, this);
    }
}
