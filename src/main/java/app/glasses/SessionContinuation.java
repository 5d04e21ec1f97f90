package app.glasses;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

/**
 * Saved frame for stopCamera. One object reference is kept across suspension.
 */
public final class SessionContinuation extends ContinuationImpl {
    public Mutex L$0;
    public int label;
    public Object result;
    public final GlassesManager this$0;

    public SessionContinuation(GlassesManager glassesManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = glassesManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells stopCamera that it is resuming this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.stopCamera(this);
    }
}
