package app.glasses;

import com.meta.wearable.dat.camera.photo.Photo;
import kotlinx.coroutines.Job;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

/**
 * Saved frame for capturePhotoDelayed. It keeps two ints, a long, two object references and the
 * Photo across suspension.
 */
public final class CapturePhotoContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public long J$0;
    public Mutex L$0;
    public Job L$1;
    public Photo L$2;
    public int label;
    public Object result;
    public final GlassesManager this$0;

    public CapturePhotoContinuation(GlassesManager glassesManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = glassesManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells capturePhotoDelayed to resume from label, not start again.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.capturePhotoDelayed(0L, this);
    }
}
