package app.settings;

import work.constraints.ConstraintsTrackerCollector;

/**
 * Holds the result and label of a suspended emit call on the collector so the call can continue on
 * resume.
 */
public final class CollectorContinuation extends K6.c_2 {
    public Object result;
    public int label;
    public final ConstraintsTrackerCollector this$0;

    public CollectorContinuation(ConstraintsTrackerCollector collector, I6.c_2 continuation) {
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
