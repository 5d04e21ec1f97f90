package app.glasses;

import com.meta.wearable.dat.camera.types.VideoQuality;
import com.meta.wearable.dat.core.session.DeviceSession;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

/**
 * Saved frame for startCameraStream. It keeps the request, quality, flag, two ints and the device
 * session across suspension.
 */
public final class StartStreamContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public boolean Z$0;
    public RecordMode L$0;
    public VideoQuality L$1;
    public Mutex L$2;
    public DeviceSession L$3;
    public int label;
    public Object result;
    public final GlassesManager this$0;

    public StartStreamContinuation(GlassesManager glassesManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = glassesManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so startCameraStream continues from label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.startCameraStream(null, false, null, 0, this);
    }
}
