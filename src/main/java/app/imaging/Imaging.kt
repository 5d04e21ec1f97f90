package app.imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import app.video.YuvFrame
import java.io.ByteArrayOutputStream

/** The frame as a bitmap at most [maxWidth] wide, turned by [rotation] degrees; null when it can't be read. */
fun yuvToBitmap(frame: YuvFrame, maxWidth: Int, rotation: Int): Bitmap? {
    val ySize = frame.width * frame.height
    val quarter = ySize / 4
    if (ySize == 0 || frame.bytes.size < ySize + 2 * quarter) return null
    // YuvImage reads NV21: the Y plane, then V and U interleaved.
    val nv21 = frame.bytes.copyOf(ySize + 2 * quarter)
    for (i in 0 until quarter) {
        nv21[ySize + 2 * i] = frame.bytes[ySize + quarter + i]
        nv21[ySize + 2 * i + 1] = frame.bytes[ySize + i]
    }
    val out = ByteArrayOutputStream()
    if (!YuvImage(nv21, ImageFormat.NV21, frame.width, frame.height, null).compressToJpeg(Rect(0, 0, frame.width, frame.height), 90, out)) return null
    val bytes = out.toByteArray()
    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
    return scaleAndTurn(bitmap, maxWidth, rotation)
}

/** JPEG bytes of the bitmap at most [maxWidth] wide, turned by [rotation] degrees. */
fun bitmapToJpegBytes(bitmap: Bitmap, maxWidth: Int, quality: Int, rotation: Int): ByteArray {
    val out = ByteArrayOutputStream()
    scaleAndTurn(bitmap, maxWidth, rotation).compress(Bitmap.CompressFormat.JPEG, quality, out)
    return out.toByteArray()
}

private fun scaleAndTurn(bitmap: Bitmap, maxWidth: Int, rotation: Int): Bitmap {
    val scale = if (bitmap.width > maxWidth) maxWidth.toFloat() / bitmap.width else 1f
    if (scale == 1f && rotation % 360 == 0) return bitmap
    val matrix = Matrix().apply {
        postScale(scale, scale)
        postRotate(rotation.toFloat())
    }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}
