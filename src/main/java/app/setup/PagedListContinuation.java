/*
 * Holds the state of a suspended NudgeCollector.handleNudges call: the resume result, the label
 * word and a list kept across suspension. invokeSuspend stores the result and re-enters
 * handleNudges on the captured collector, passing a null first argument and this continuation.
 */
package app.setup;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagedListContinuation
extends ContinuationImpl {
    public List items;
    public Object result;
    public int label;
    public final NudgeCollector source;

    public PagedListContinuation(NudgeCollector nudgeCollector, Continuation continuation) {
        super(continuation);
        this.source = nudgeCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Mark the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.source.handleNudges(null, this);
    }
}
