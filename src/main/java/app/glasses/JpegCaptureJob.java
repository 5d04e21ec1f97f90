/*
 * Turns the latest YUV frame held by GlassesManager into compressed bytes, as a coroutine body
 * that runs to completion without suspending. Width and quality are fixed at construction and
 * carried into each copy that create makes. The body reads the frame, converts it with the owner's
 * image settings, and then compresses the bitmap.
 */
package app.glasses;

import android.graphics.Bitmap;

import app.imaging.ImagingKt;
import app.video.YuvFrame;

import java.io.ByteArrayOutputStream;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Encodes the owner's current frame as JPEG bytes; null when there is no frame or yuvToBitmap
 * returns null.
 */
public final class JpegCaptureJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GlassesManager owner;
    public final int width;
    public final int quality;

    public JpegCaptureJob(GlassesManager owner, int width, int quality, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.width = width;
        this.quality = quality;
    }

    @NotNull
    @Override
    public Continuation create(@Nullable Object value, @NotNull Continuation completion) {
        // The scope argument is ignored; only owner, width and quality pass to the new instance.
        return new JpegCaptureJob(this.owner, this.width, this.quality, completion);
    }

    @Nullable
    @Override
    public Object invoke(@NotNull Object scope, @Nullable Object completion) {
        return ((JpegCaptureJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public Object invokeSuspend(@NotNull Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        YuvFrame frame = this.owner.getLatestYuvFrame();
        if (frame != null) {
            int width = this.width;
            int quality = this.quality;
            // The owner's image settings are read at this moment, not at construction, so a change
            // made after the job was created still applies.
            Bitmap bitmap = ImagingKt.yuvToBitmap(frame, width, this.owner.getImageSettings());
            if (bitmap != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // quality goes straight to Bitmap.compress, which expects a value from 0 to 100.
                // The output grows in memory and is copied out whole.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                return stream.toByteArray();
            }
        }
        return null;
    }
}
