/*
 * Converts a captured photo to JPEG bytes and stores them in a shared holder, so the caller can
 * read the result after invoking it as a callback. Bitmaps are encoded directly and HEIC data is
 * decoded to a bitmap first. Other kinds, or HEIC that fails to decode, store null.
 */
package app.glasses

import android.graphics.BitmapFactory
import app.imaging.bitmapToJpegBytes
import com.meta.wearable.dat.camera.types.PhotoData
import kotlin.jvm.internal.Ref

internal class PhotoToBytesMapper(
    private val holder: Ref.ObjectRef<ByteArray?>,
    private val outSize: Int,
    private val fps: Int,
    private val manager: GlassesManager,
) : (PhotoData) -> Unit {
    override fun invoke(photo: PhotoData) {
        val bytes = when (photo) {
            is PhotoData.Bitmap       -> bitmapToJpegBytes(photo.bitmap, outSize, fps, manager.imageSettings)
            is PhotoData.HEIC         -> {
                // Duplicate-then-rewind reads every byte up to the limit while leaving the
                // original buffer's position untouched.
                val dup = photo.data.duplicate().also { it.rewind() }
                val arr = ByteArray(dup.remaining()).also { dup.get(it) }
                BitmapFactory.decodeByteArray(arr, 0, arr.size)
                    ?.let { bitmapToJpegBytes(it, outSize, fps, manager.imageSettings) }
            }
            else                      -> null
        }
        holder.element = bytes
    }
}
