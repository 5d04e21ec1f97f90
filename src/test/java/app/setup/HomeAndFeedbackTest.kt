/*
 * Renders two screens in a bare ComposeHost activity with no app graph. HomeScreenContent gets
 * fixed states through remembered holders, and the test checks the row texts for those states.
 * Tapping Glasses should navigate to a stub "settings/{section}" route that echoes its argument.
 * FeedbackScreen should hand the typed message to a chooser whose inner intent carries it as text.
 */
package app.setup

import ai.anthropic.AiProvider
import android.app.Application
import android.content.Intent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.RegistrationState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeAndFeedbackTest {
    @Test
    fun homeRowsShowWhatIsSetUpAndOpenTheirSettings() {
        // A two-route NavHost is enough here: the stub settings route prints its section argument,
        // so the navigation can be checked as text.
        val host = ComposeHost.show {
            val nav = rememberNavController()
            NavHost(nav, "home") {
                composable("home") {
                    val context = LocalContext.current
                    // HomeScreenContent returns a composable, which the trailing () calls at once.
                    // The inputs are Claude with an empty key, a registered device, a started
                    // session and false.
                    HomeScreenContent(
                        context.resources, false, context, nav,
                        remember { mutableStateOf(AiSelection(AiProvider.CLAUDE, "")) },
                        remember { mutableStateOf(RegistrationState.REGISTERED) },
                        remember { mutableStateOf(DeviceSessionState.STARTED) },
                        remember { mutableStateOf(false) },
                    )()
                }
                composable("settings/{section}") { entry -> Text("section ${entry.arguments?.getString("section")}") }
            }
        }
        // These are the row texts the test expects for the states passed above.
        assertTrue(host.texts().containsAll(listOf("Not set up: add a key to start", "Connected and in use", "Start a trial or enter a code")))
        host.tap("Glasses")
        // Navigation completes over later frames, so this waits for the stub route's text.
        host.waitUntil { "section GLASSES" in host.texts() }
        assertTrue(host.texts().toString(), "section GLASSES" in host.texts())
    }

    @Test
    fun feedbackIsHandedToTheChosenAppWithTheMessage() {
        val host = ComposeHost.show {
            FeedbackScreen(rememberNavController(), PaddingValues())
        }
        host.type("Your message", "The captions are too small")
        host.tap("Send")
        // Send should start a chooser, and the message travels in the inner intent's EXTRA_TEXT.
        val chooser = shadowOf(host.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // Only the start is checked, because more text may follow the message.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("The captions are too small"))
    }
}
