/*
 * Holds the suspended state of a ConstraintsTrackerCollector.emit call. The result and label
 * fields carry the resumed value and progress, and invokeSuspend re-enters emit with this object
 * so the call continues.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import work.constraints.ConstraintsTrackerCollector;

public final class CollectorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConstraintsTrackerCollector this$0;

    public CollectorContinuation(ConstraintsTrackerCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
