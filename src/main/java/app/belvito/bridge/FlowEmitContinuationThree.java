/*
 * Holds the resume state for a suspended emit on TransformingCollector; on resume it stores the
 * result and calls the collector's emit again with a null value and itself.
 */
package app.belvito.bridge;

import app.flow.TransformingCollector;

public final class FlowEmitContinuationThree extends K6.c_2 {
    public final TransformingCollector collector;
    public int label;
    public Object result;

    public FlowEmitContinuationThree(TransformingCollector flowCollector, I6.c_2 continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits; label 2
        // becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
