package app.glasses;

import com.meta.wearable.dat.camera.types.VideoQuality;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved frame for startCameraStream. It keeps the request, video quality, a boolean and an
 * int across suspension.
 */
public final class VideoStreamContinuation extends ContinuationImpl {
    public int I$0;
    public boolean Z$0;
    public RecordMode L$0;
    public VideoQuality L$1;
    public int label;
    public Object result;
    public final GlassesManager this$0;

    public VideoStreamContinuation(GlassesManager glassesManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = glassesManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells startCameraStream to resume from label with the saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.startCameraStream(null, false, null, 0, this);
    }
}
