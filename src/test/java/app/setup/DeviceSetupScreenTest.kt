/*
 * Shows DeviceSetupScreen by itself on MainActivity, with the mock glasses graph and the same
 * locals the app provides. One test checks that the paired glasses line, the session state and the
 * app version are shown, then stops and restarts the session by tapping its buttons. The other
 * writes a small JPEG, makes it the mock camera's captured photo and waits for it to appear under
 * its title.
 */
package app.setup

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import app.ui6.LocalAppGraph
import app.ui6.LocalMainActivity
import app.ui6.LocalRequestGlassesPermission
import ca.weltatec.belvito.MainActivity
import ca.weltatec.belvito.R
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.MockGlassesGraph
import testing.waitFor

/** The device screen over the mock glasses: their state, connecting, and a photo shown. */
@RunWith(RobolectricTestRunner::class)
class DeviceSetupScreenTest {
    @get:Rule val mock = MockGlassesGraph()

    /**
     * Uses empty padding, a fresh navigator and an unused event flow, because only this screen is
     * under test.
     */
    private fun showScreen(): ComposeHost<MainActivity> {
        val graph = mock.start()
        return ComposeHost.show(MainActivity::class.java) {
            CompositionLocalProvider(
                LocalAppGraph provides graph,
                LocalMainActivity provides LocalContext.current as MainActivity,
                LocalRequestGlassesPermission provides { _: Array<String> -> },
            ) { DeviceSetupScreen(rememberNavController(), PaddingValues(), MutableSharedFlow()) }
        }
    }

    @Test
    fun showsThePairedGlassesAndConnectingStartsASession() {
        val screen = showScreen()
        val res = mock.app.resources
        val session = { state: String -> res.getString(R.string.device_session_state, stateLabel(res, state)) }
        val pair = glassesLine(res, mock.graph.glasses.linkedDevices.value.single().device)
        // The version text is expected to be formatted with "1.13.3".
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf(pair, session("STARTED"), res.getString(R.string.app_version, "1.13.3"))))

        screen.tap(res.getString(R.string.btn_stop_streaming))
        waitFor(Duration.ofMillis(20), 30_000) { session("STOPPED") in screen.texts() }
        screen.tap(res.getString(R.string.btn_start_streaming))
        waitFor(Duration.ofMillis(20), 30_000) { session("STARTED") in screen.texts() }
    }

    @Test
    fun aPhotoFromTheGlassesIsShown() {
        val screen = showScreen()
        val file = File(mock.app.cacheDir, "shot.jpg")
        // Writes an 8×8 ARGB bitmap as a JPEG at quality 90 into the cache directory, so the mock
        // can hand out a readable file URI.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Loading a preview should return this file as the glasses' photo.
        mock.glasses.services.cameraCapture.setCapturedPhoto(Uri.fromFile(file))
        val title = mock.app.getString(R.string.preview_from_glasses)
        screen.tap(mock.app.getString(R.string.glasses_load_preview))
        // The title, and the picture described by it.
        waitFor(Duration.ofMillis(20), 30_000) { screen.texts().count { it == title } == 2 }
    }
}
