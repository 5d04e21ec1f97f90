/*
 * Coroutine frame for GlassesManager.waitForPhotoStart with no saved locals. invokeSuspend stores
 * the resumed value and re-enters that method.
 */
package app.glasses;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WaitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final GlassesManager this$0;

    public WaitContinuation(GlassesManager glassesManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = glassesManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label 1 | Integer.MIN_VALUE = -2147483647, which sets the sign bit and keeps the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.waitForPhotoStart(0L, this);
    }
}
