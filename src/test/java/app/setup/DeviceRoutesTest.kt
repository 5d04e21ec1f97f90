/*
 * Opens the app's full AppScaffold on MainActivity over the mock glasses graph and drives two
 * routes through their screen texts. "device" shows the paired glasses and the session state, then
 * stops and restarts the session. "stream" saves a platform's defaults and fills in the server and
 * key. It then checks that Go live fails for a free user and, after a purchase, goes live on an
 * RtmpReceiver and stops again.
 */
package app.setup

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.preview.SessionStatus
import app.ui6.AppScaffold
import app.ui6.LocalAppGraph
import app.ui6.LocalMainActivity
import app.ui6.LocalRequestGlassesPermission
import ca.weltatec.belvito.MainActivity
import ca.weltatec.belvito.R
import java.time.Duration
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import replacement.RtmpReceiver
import testing.MockGlassesGraph
import testing.buy
import testing.StreamSampleExtractor
import testing.filmKeyFrames
import testing.waitFor

/** The "device" and "stream" routes of the app's frame over the mock glasses. */
@RunWith(RobolectricTestRunner::class)
class DeviceRoutesTest {
    /**
     * The rule owns the mock glasses and their app; start() hands back the graph the screens run
     * on.
     */
    @get:Rule val mock = MockGlassesGraph()

    /**
     * Supplies the same locals the app would. The permission request is a lambda that does
     * nothing, so no system prompt is involved.
     */
    private fun open(route: String): ComposeHost<MainActivity> {
        val graph = mock.start()
        lateinit var nav: NavHostController
        // MainActivity is used so that the LocalContext cast to MainActivity succeeds.
        val host = ComposeHost.show(MainActivity::class.java) {
            CompositionLocalProvider(
                LocalAppGraph provides graph,
                LocalMainActivity provides LocalContext.current as MainActivity,
                LocalRequestGlassesPermission provides { _: Array<String> -> },
            ) {
                nav = rememberNavController()
                AppScaffold(false, null, LocalContext.current.resources, nav, MutableSharedFlow())
            }
        }
        // nav is already assigned here because show settles the first composition before
        // returning; the extra settle runs the route change's animation.
        nav.navigate(route)
        host.settle()
        return host
    }

    @Test
    fun theDeviceRouteShowsTheGlassesSessionAndStopsAndStartsIt() {
        val screen = open("device")
        val res = mock.app.resources
        // Builds the expected session line from the same format string and state label the screen
        // uses, for example "STARTED".
        val session = { state: String -> res.getString(R.string.device_session_state, stateLabel(res, state)) }
        // single() fails unless the mock has exactly one linked device.
        val pair = glassesLine(res, mock.graph.glasses.linkedDevices.value.single().device)
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf(pair, session("STARTED"))))

        screen.tap(res.getString(R.string.btn_stop_streaming))
        // Stopping the session is asynchronous, so this polls every 20 ms with the longer 30_000
        // bound.
        waitFor(Duration.ofMillis(20), 30_000) { session("STOPPED") in screen.texts() }
        screen.tap(res.getString(R.string.btn_start_streaming))
        waitFor(Duration.ofMillis(20), 30_000) { session("STARTED") in screen.texts() }
    }

    @Test
    @Config(shadows = [StreamSampleExtractor::class])
    fun theStreamRouteGoesLiveOnTheReceiverAndStops() {
        val screen = open("stream")
        // Key frames are filmed before streaming so the shadowed StreamSampleExtractor has samples
        // to publish.
        mock.glasses.filmKeyFrames()
        // The receiver's address is typed into the custom server field below.
        val server = RtmpReceiver.start()
        val res = mock.app.resources
        val stream = mock.graph.stream
        val state = { name: String -> res.getString(R.string.stream_state, stateLabel(res, name)) }
        // Choosing a platform saves its defaults and says the server address was reset.
        screen.tap(res.getString(R.string.stream_platform_youtube))
        waitFor { res.getString(R.string.stream_defaults_applied) in screen.texts() }
        screen.tap(res.getString(R.string.stream_platform_custom))
        screen.type(res.getString(R.string.stream_server_label), server)
        screen.type(res.getString(R.string.stream_key_label), "my-key")
        // Live streaming is for members: a free user's Go live says so and publishes nothing.
        screen.tap(res.getString(R.string.stream_go_live))
        waitFor(Duration.ofMillis(20), 30_000) { res.getString(R.string.stream_unavailable) in screen.texts() }
        // The refusal leaves the stream in ERROR and nothing with this key reaches the receiver.
        assertEquals(SessionStatus.ERROR, stream.state.value)
        assertTrue(RtmpReceiver.streams.none { it.key == "my-key" })
        screen.tap(res.getString(R.string.dismiss))
        waitFor { res.getString(R.string.stream_unavailable) !in screen.texts() }
        // After the purchase, the same tap is expected to go live.
        mock.graph.buy()
        screen.tap(res.getString(R.string.stream_go_live))
        // The wait also ends on ERROR, so a failed start is reported at once with errorMessage as
        // the assertion message.
        waitFor(Duration.ofMillis(20), 30_000) { state("LIVE") in screen.texts() || stream.state.value == SessionStatus.ERROR }
        assertEquals(stream.errorMessage.value, SessionStatus.LIVE, stream.state.value)
        // The screen can show LIVE before the receiver lists the stream, hence a separate wait.
        waitFor { RtmpReceiver.streams.any { it.key == "my-key" } }

        screen.tap(res.getString(R.string.stream_stop))
        waitFor(Duration.ofMillis(20), 30_000) { state("IDLE") in screen.texts() }
    }
}
