package app.preview

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.setup.StartSessionTask
import ca.weltatec.belvito.BelvitoApp
import com.meta.wearable.dat.camera.types.VideoFrame
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DonState
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitConfig
import java.nio.ByteBuffer
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.RtmpReceiver

/** A live stream from the mock glasses to the loopback RTMP receiver, started as the stream screen starts it. */
@RunWith(RobolectricTestRunner::class)
class StreamControllerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val kit = MockDeviceKit.getInstance(app)

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out: " + BelvitoApp.graphOf(app).stream.errorMessage.value }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun unit(type: Int, size: Int) = byteArrayOf(0, 0, 0, 1, (type shl 1).toByte(), 1) + ByteArray(size) { 0x55 }

    @After
    fun tearDown() {
        BelvitoApp.graphOf(app).scope.cancel()
        kit.disable()
    }

    @Test
    fun theGlassesGoLiveOnTheReceiver() {
        val graph = BelvitoApp.graphOf(app)
        val server = RtmpReceiver.start()
        kit.enable(MockDeviceKitConfig(initiallyRegistered = true))
        kit.pairGlasses(GlassesModel.META_RAYBAN_DISPLAY).getOrThrow().apply { powerOn(); unfold(); don() }
        waitFor { graph.glasses.linkedDevices.value.any { it.device.linkState == LinkState.CONNECTED && it.device.donState == DonState.DONNED } }
        graph.glasses.startSession()
        waitFor { graph.glasses.sessionState.value == DeviceSessionState.STARTED }

        val start = StartSessionTask(graph, ApiClient.CUSTOM, mutableStateOf(" $server "), mutableStateOf("my-key"))
        graph.scope.launch { start(this) }
        waitFor { graph.stream.state.value == SessionStatus.STARTING && graph.glasses.videoFrames.subscriptionCount.value > 0 }
        // The mock camera sends no H.265 under Robolectric: its units are handed in as the glasses would.
        val config = unit(32, 20) + unit(33, 40) + unit(34, 8)
        val feeder = graph.scope.launch(kotlinx.coroutines.Dispatchers.Default) {
            graph.glasses.videoFrames.emit(VideoFrame(ByteBuffer.wrap(config), 1280, 720, 0L, true, true))
            var t = 0L
            while (true) {
                graph.glasses.videoFrames.emit(VideoFrame(ByteBuffer.wrap(unit(19, 500)), 1280, 720, t, true, false))
                t += 33_000; kotlinx.coroutines.delay(30)
            }
        }
        waitFor { graph.stream.state.value == SessionStatus.LIVE }
        val published = RtmpReceiver.streams.single { it.key == "my-key" }
        waitFor { published.video.size >= 3 }
        feeder.cancel()
        assertEquals(0x90, published.video[0][0].toInt() and 0xFF)
    }
}
