package testing

import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import java.io.File
import java.nio.ByteBuffer
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource

/** The glasses film an H.265 video: its parameter sets, then key frames (sized by [StreamSampleExtractor]). */
fun MockGlasses.filmKeyFrames() {
    val app = RuntimeEnvironment.getApplication()
    val video = Uri.fromFile(File(app.cacheDir, "feed.mp4"))
    val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 1280, 720)
    format.setByteBuffer("csd-0", ByteBuffer.wrap((nal(32, 20) + nal(33, 40) + nal(34, 8)).copyOfRange(4, 86)))
    ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, video, null), format, KEY_FRAME + KEY_FRAME + KEY_FRAME)
    services.camera.setCameraFeed(video)
}

private fun nal(type: Int, size: Int) = byteArrayOf(0, 0, 0, 1, (type shl 1).toByte(), 1) + ByteArray(size) { 0x55 }

/** One H.265 key-frame sample of the glasses' test video. */
private val KEY_FRAME = nal(19, 900)

/** Robolectric's MediaExtractor leaves the sample size at 0; the test video's samples are of one size. */
@Implements(MediaExtractor::class)
class StreamSampleExtractor : ShadowMediaExtractor() {
    @Implementation protected fun getSampleSize(): Long = KEY_FRAME.size.toLong()
}
