package app.setup

import ai.anthropic.AiProvider
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.MediaFormat
import android.view.Surface
import android.media.MediaCrypto
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.ui6.AppScaffold
import app.ui6.LocalAppGraph
import ca.weltatec.belvito.R
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.sun.net.httpserver.HttpServer
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.time.Duration
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaCodec
import replacement.ReplacementServer
import testing.MockGlassesGraph
import testing.StreamSampleExtractor
import testing.filmKeyFrames
import testing.save
import testing.waitFor

/** Live look through its route, with the mock glasses filming and the AI replacement server describing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [StreamSampleExtractor::class, PictureYuvImage::class])
class LiveLookTest {
    @get:Rule val mock = MockGlassesGraph()

    @Test
    fun liveNarrationShowsADescriptionPerFrameToMembersOnly() {
        val graph = glassesFilmingForClaude("sk-ant-1")
        val res = mock.app.resources
        lateinit var nav: NavHostController
        val host = ComposeHost.show {
            CompositionLocalProvider(LocalAppGraph provides graph) {
                nav = rememberNavController()
                AppScaffold(false, null, res, nav, MutableSharedFlow())
            }
        }
        nav.navigate("record-offer")
        host.settle()
        // Without a membership the banner shows, and live look does not start.
        val banner = res.getString(R.string.banner_pov_recording)
        assertTrue(host.texts().toString(), banner in host.texts())
        host.tap(res.getString(R.string.live_look_start))
        assertEquals(res.getString(R.string.subscription_required), graph.narration.status.value)
        assertFalse(graph.narration.running.value)

        buy()
        host.settle()
        assertFalse(banner in host.texts())
        host.tap(res.getString(R.string.live_look_start))
        // Each frame the AI looks at gets its description, the newest on top.
        waitFor(Duration.ofMillis(20), 60_000) { host.settle(); host.texts().any { it.startsWith("View 2: a frame of") } }
        val descriptions = host.texts().filter { it.startsWith("View ") }
        assertTrue(descriptions.toString(), descriptions.first().startsWith("View 2: a frame of"))
        host.tap(res.getString(R.string.record_stop))
        waitFor(Duration.ofMillis(20), 30_000) { !graph.narration.running.value }
        // Stopped, the summary no longer says it narrates.
        host.settle()
        assertTrue(host.texts().toString(), host.texts().none { it.endsWith(res.getString(R.string.narration_status_active)) })
        host.tap(res.getString(R.string.clear))
        assertTrue(host.texts().none { it.startsWith("View ") })
    }

    @Test
    fun aRefusedKeyIsShownInTheAppsWordsWhileLiveLookGoesOn() {
        val graph = glassesFilmingForClaude("wrong")
        buy()
        graph.narration.start()
        val refused = mock.app.getString(R.string.chat_ai_provider_setup, mock.app.getString(R.string.provider_claude))
        waitFor(Duration.ofMillis(20), 60_000) { graph.narration.status.value == refused }
        assertTrue(graph.narration.running.value)
    }

    @Test
    fun aModelAnsweringNoneWithAFullStopAddsNoNarration() {
        val graph = glassesFilmingForClaude("sk-ant-1")
        // Claude as it often answers the prompt's "reply with exactly: NONE.": with the full stop.
        val none = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                exchange.requestBody.readBytes()
                exchange.responseHeaders.add("Content-Type", "text/event-stream")
                exchange.sendResponseHeaders(200, 0)
                exchange.responseBody.use { out ->
                    listOf(
                        "message_start" to """{"type":"message_start","message":{"type":"message","role":"assistant","model":"claude-sonnet-5-5","usage":{"input_tokens":10,"output_tokens":1}}}""",
                        "content_block_start" to """{"type":"content_block_start","index":0,"content_block":{"type":"text","text":""}}""",
                        "content_block_delta" to """{"type":"content_block_delta","index":0,"delta":{"type":"text_delta","text":"NONE."}}""",
                        "content_block_stop" to """{"type":"content_block_stop","index":0}""",
                        "message_delta" to """{"type":"message_delta","delta":{"stop_reason":"end_turn"},"usage":{"output_tokens":2}}""",
                        "message_stop" to """{"type":"message_stop"}""",
                    ).forEach { (event, data) -> out.write("event: $event\ndata: $data\n\n".toByteArray()) }
                }
            }
            start()
        }
        try {
            graph.settingsStore.save { it.copy(apiAddresses = mapOf(AiProvider.CLAUDE.name to "http://127.0.0.1:${none.address.port}")) }
            buy()
            graph.narration.start()
            waitFor(Duration.ofMillis(20), 60_000) { graph.narration.inferenceCounter.value >= 2 }
            assertEquals(emptyList<Any>(), graph.narration.narrations.value.map { it.text })
            assertEquals(mock.app.getString(R.string.narration_status_active), graph.narration.status.value)
        } finally {
            graph.narration.stop()
            none.stop(0)
        }
    }

    private fun glassesFilmingForClaude(key: String) = mock.start().also { graph ->
        graph.apiKeys.put(AiProvider.CLAUDE.keyName(), key)
        graph.settingsStore.save { it.copy(aiProvider = AiProvider.CLAUDE, liveLookIntervalSec = 3, apiAddresses = mapOf(AiProvider.CLAUDE.name to ReplacementServer.start())) }
        filmOnTheGlasses()
    }

    /** Live look is for members: the test buys the membership. */
    private fun buy() {
        mock.graph.billing.onPurchasesUpdated(BillingResult(BillingResponseCode.OK, ""),
            mutableListOf(Purchase("""{"productId":"belvito_pro","acknowledged":true}""", "")))
        waitFor(Duration.ofMillis(20), 30_000) { mock.graph.license.state.value }
    }

    /** The glasses film the start's H.265 video; the phone's decoder turns each frame into a grey picture of the stream's size. */
    private fun filmOnTheGlasses() {
        mock.glasses.filmKeyFrames()
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_HEVC, ShadowMediaCodec.CodecConfig(4096, 2_000_000, object : ShadowMediaCodec.CodecConfig.Codec {
            var picture = ByteArray(0)
            override fun onConfigured(format: MediaFormat, surface: Surface?, crypto: MediaCrypto?, flags: Int) {
                picture = ByteArray(format.getInteger(MediaFormat.KEY_WIDTH) * format.getInteger(MediaFormat.KEY_HEIGHT) * 3 / 2).apply { fill(0x40) }
            }
            override fun process(input: ByteBuffer, output: ByteBuffer) {
                output.put(picture)
            }
        }))
    }
}

/** Robolectric has no YuvImage natives: the frame is written as a JPEG picture of its size. */
@Implements(YuvImage::class)
class PictureYuvImage {
    @Implementation protected fun compressToJpeg(rectangle: Rect, quality: Int, stream: OutputStream): Boolean =
        Bitmap.createBitmap(rectangle.width(), rectangle.height(), Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, quality, stream)
}
