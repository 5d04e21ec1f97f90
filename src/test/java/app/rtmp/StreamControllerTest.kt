package app.rtmp

import android.app.Application
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import app.preview.ApiClient
import app.preview.SessionStatus
import app.setup.StartSessionTask
import java.io.File
import java.nio.ByteBuffer
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import replacement.RtmpReceiver
import testing.MockGlassesGraph
import testing.waitFor

/** A live stream from the mock glasses to the loopback RTMP receiver, started as the stream screen starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [StreamSampleExtractor::class])
class StreamControllerTest {
    @get:Rule val mock = MockGlassesGraph()

    @Test
    fun theGlassesGoLiveOnTheReceiverAndTheirFramesArrive() {
        val graph = mock.start()
        mock.filmKeyFrames()
        val server = RtmpReceiver.start()

        val start = StartSessionTask(graph, ApiClient.CUSTOM, mutableStateOf(" $server "), mutableStateOf("my-key"))
        graph.scope.launch { start(this) }
        waitFor(timeoutMs = 30_000) { graph.stream.state.value == SessionStatus.LIVE || graph.stream.state.value == SessionStatus.ERROR }
        assertEquals(graph.stream.errorMessage.value, SessionStatus.LIVE, graph.stream.state.value)
        val published = RtmpReceiver.streams.single { it.key == "my-key" }
        waitFor { published.video.size >= 3 }
        // The sequence start with the HEVC record, then the glasses' key frames.
        assertEquals(listOf(0x90, 0x93), published.video.take(2).map { it[0].toInt() and 0xFF })
        // Stopped as the stream screen stops it: the glasses' camera is let go.
        graph.stream.shutdown(SessionStatus.IDLE)
        waitFor { graph.glasses.camera == null }
    }
}

/** The glasses film an H.265 video: its parameter sets, then key frames (sized by [StreamSampleExtractor]). */
internal fun MockGlassesGraph.filmKeyFrames() {
    val video = Uri.fromFile(File(app.cacheDir, "feed.mp4"))
    val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 1280, 720)
    format.setByteBuffer("csd-0", ByteBuffer.wrap((nal(32, 20) + nal(33, 40) + nal(34, 8)).copyOfRange(4, 86)))
    ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, video, null), format, KEY_FRAME + KEY_FRAME + KEY_FRAME)
    glasses.services.camera.setCameraFeed(video)
}

private fun nal(type: Int, size: Int) = byteArrayOf(0, 0, 0, 1, (type shl 1).toByte(), 1) + ByteArray(size) { 0x55 }

/** One H.265 key-frame sample of the glasses' test video. */
private val KEY_FRAME = nal(19, 900)

/** Robolectric's MediaExtractor leaves the sample size at 0; the test video's samples are of one size. */
@Implements(MediaExtractor::class)
class StreamSampleExtractor : ShadowMediaExtractor() {
    @Implementation protected fun getSampleSize(): Long = KEY_FRAME.size.toLong()
}
