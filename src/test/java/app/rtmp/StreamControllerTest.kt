package app.rtmp

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import app.preview.ApiClient
import app.preview.SessionStatus
import app.setup.StartSessionTask
import com.meta.wearable.dat.mockdevice.internal.services.display.MockDisplayContentProvider
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import replacement.RtmpReceiver
import testing.MockGlassesGraph
import testing.StreamSampleExtractor
import testing.filmKeyFrames
import testing.save
import testing.waitFor

/** A live stream from the mock glasses to the loopback RTMP receiver, started as the stream screen starts it; the glasses show that it is live. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [StreamSampleExtractor::class])
class StreamControllerTest {
    @get:Rule val mock = MockGlassesGraph()

    @Test
    fun theGlassesGoLiveOnTheReceiverAndTheirFramesArrive() {
        val graph = mock.start()
        mock.glasses.filmKeyFrames()
        val server = RtmpReceiver.start()
        // The Live notice is the stream's, not a chat caption: it shows with captions off.
        graph.settingsStore.save { it.copy(captionsOnDisplay = false) }

        val start = StartSessionTask(graph, ApiClient.CUSTOM, mutableStateOf(" $server "), mutableStateOf("my-key"))
        graph.scope.launch { start(this) }
        waitFor(timeoutMs = 30_000) { graph.stream.state.value == SessionStatus.LIVE || graph.stream.state.value == SessionStatus.ERROR }
        assertEquals(graph.stream.errorMessage.value, SessionStatus.LIVE, graph.stream.state.value)
        val display = mock.glasses.services.display as MockDisplayContentProvider
        waitFor { display.renderedContent.value?.let { String(it).contains("Streaming to") } == true }
        val published = RtmpReceiver.streams.single { it.key == "my-key" }
        waitFor { published.video.size >= 3 }
        // The sequence start with the HEVC record, then the glasses' key frames.
        assertEquals(listOf(0x90, 0x93), published.video.take(2).map { it[0].toInt() and 0xFF })
        // Stopped as the stream screen stops it: the glasses' camera is let go.
        graph.stream.shutdown(SessionStatus.IDLE)
        waitFor { graph.glasses.camera == null }
    }

    @Test
    fun aRefusedConnectionEndsInTheAppsErrorAndLetsTheCameraGo() {
        val graph = mock.start()
        mock.glasses.filmKeyFrames()
        val closed = java.net.ServerSocket(0, 0, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        val start = StartSessionTask(graph, ApiClient.CUSTOM, mutableStateOf("rtmp://127.0.0.1:$closed/live"), mutableStateOf("my-key"))
        graph.scope.launch { start(this) }
        waitFor(timeoutMs = 30_000) { graph.stream.state.value == SessionStatus.ERROR }
        assertEquals(mock.app.getString(ca.weltatec.belvito.R.string.rtmp_error), graph.stream.errorMessage.value)
        waitFor { graph.glasses.camera == null }
    }
}
