/*
 * Coroutine frame for GlassesManager.fetchPreviewBytes. It keeps four ints and a boolean alive
 * while that method is suspended, along with the manager it resumes on.
 */
package app.glasses;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolutionContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public boolean Z$0;
    public int label;
    public Object result;
    public final GlassesManager this$0;

    public ResolutionContinuation(GlassesManager glassesManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = glassesManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed without losing the step, so label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchPreviewBytes(0, 0, false, this);
    }
}
