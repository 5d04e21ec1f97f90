package app.rtmp

import android.app.Application
import app.preview.ConnectionGuard
import app.preview.StreamInfo
import com.meta.wearable.dat.camera.types.VideoFrame
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import media.frame.Frame
import media.stream.ConnectChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import replacement.RtmpReceiver

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RtmpPublisherTest {
    private fun unit(type: Int, size: Int) = byteArrayOf(0, 0, 0, 1, (type shl 1).toByte(), 1) + ByteArray(size) { 0x55 }
    private fun frame(bytes: ByteArray, config: Boolean = false) = VideoFrame(ByteBuffer.wrap(bytes), 640, 480, 0L, true, config)

    @Test
    fun theGlassesPictureGoesLiveOnTheReceiverWithItsParameterSetsFirst() {
        val server = RtmpReceiver.start()
        val live = CountDownLatch(1)
        val guard = ConnectionGuard()
        val publisher = RtmpPublisher(RuntimeEnvironment.getApplication(), object : ConnectChecker {
            override fun onConnectionSuccess() = live.countDown()
            override fun onConnectionFailed(reason: String) = error(reason)
            override fun onDisconnect() = Unit
        }, StreamInfo(), guard)
        publisher.configure()
        assertTrue(publisher.prepareVideo(1280, 720, 2_500_000) && publisher.prepareAudio())
        publisher.startStream("$server/test-key")
        assertTrue(live.await(5, TimeUnit.SECONDS))

        publisher.glRenderer.draw(frame(unit(32, 20) + unit(33, 40) + unit(34, 8), config = true))
        publisher.glRenderer.draw(frame(unit(19, 5000)))
        publisher.glRenderer.draw(frame(unit(1, 900)))
        guard.audioSink!!.sendAudio(Frame(ByteArray(960)))

        val published = RtmpReceiver.streams.single { it.key == "test-key" }
        val deadline = System.currentTimeMillis() + 5_000
        while ((published.video.size < 3 || published.audio.get() < 1) && System.currentTimeMillis() < deadline) Thread.sleep(10)
        // The sequence start (key, packet type 0) with the HEVC record, then a key frame and an inter frame.
        assertEquals(listOf(0x90, 0x93, 0xA3), published.video.map { it[0].toInt() and 0xFF })
        assertEquals("hvc1", String(published.video[0], 1, 4))
        assertEquals(4 + 5002, published.video[1].size - 5)
        assertEquals(1, published.audio.get())
        publisher.stop()
    }
}
