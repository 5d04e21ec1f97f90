// Stand-in for the GL renderer and video encoder of the live stream, which would draw the glasses'
// picture, turned and cropped, onto an encoder surface and hand on the encoder's output (a renderer is
// not rebuilt here, and Robolectric has no GL). It hands on the glasses' own H.265 units unchanged: the
// parameter sets of a codec-config frame, then each frame; the crop and rotation are kept, not applied.
package app.render

import com.meta.wearable.dat.camera.types.VideoFrame
import java.nio.ByteBuffer
import media.frame.Frame
import media.rtmp.RtmpSpsPpsSender
import media.util.splitUnits

class GlRenderer(private val output: RtmpSpsPpsSender) {
    @Volatile var cropRegion: CropRegion? = null
    @Volatile var rotation = 0

    fun draw(frame: VideoFrame) {
        val bytes = ByteArray(frame.buffer.remaining()).also { frame.buffer.duplicate().get(it) }
        if (frame.isCodecConfig) {
            val units = splitUnits(bytes, bytes.size).associateBy { (it[0].toInt() shr 1) and 0x3F }
            output.onVideoInfo(ByteBuffer.wrap(units[33] ?: return), units[34]?.let(ByteBuffer::wrap), units[32]?.let(ByteBuffer::wrap))
        } else {
            output.onFrame(Frame(bytes, bytes.size, frame.presentationTimeUs))
        }
    }
}
