package app.setup

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.belvito.bridge.AppViewModel
import app.settings.SettingsStore
import app.settings.UserSettings
import app.ui6.LocalAppGraph
import app.ui6.LocalMainActivity
import app.ui6.LocalRequestGlassesPermission
import ca.weltatec.belvito.BelvitoApp
import ca.weltatec.belvito.MainActivity
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The settings, help, feedback and setup screens on the app's graph, as the app's root provides it. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val graph: AppViewModel get() = BelvitoApp.graphOf(RuntimeEnvironment.getApplication())

    private var shown: ComposeHost<MainActivity>? = null

    /**
     * The screen is taken down and its last frames run, so that no frame or effect of it is still
     * due when the next test starts; the graph's scope is cancelled, so its glasses hub can't
     * relink to the next test's glasses.
     */
    @After
    fun stop() {
        shown?.run { activity.setContent { }; settle() }
        graph.scope.cancel()
    }

    /** The settings as the next start reads them: the stored file, copied into a store of its own. */
    private fun afterRestart(): UserSettings = runBlocking {
        val copy = File(Files.createTempDirectory("restart").toFile(), "settings.preferences_pb")
        RuntimeEnvironment.getApplication().preferencesDataStoreFile("settings").copyTo(copy)
        SettingsStore(PreferenceDataStoreFactory.create { copy }).settings.first()
    }

    private fun show(start: String) = ComposeHost.show(MainActivity::class.java) {
        val nav = rememberNavController()
        CompositionLocalProvider(
            LocalAppGraph provides graph,
            LocalMainActivity provides LocalContext.current as MainActivity,
            LocalRequestGlassesPermission provides { _ -> },
        ) {
            NavHost(nav, start) {
                composable("settings") { SettingsScreen(nav, PaddingValues()) }
                composable("settings/{section}") { entry ->
                    SettingsTabContent(nav, PaddingValues(), DeviceType2.valueOf(entry.arguments?.getString("section")!!))
                }
                composable("help") { InfoScreen.showScreen(nav, PaddingValues()) }
                composable("onboarding") { ChatScreens.setupScreen(nav, PaddingValues(), remember { MutableSharedFlow() }) }
                composable("home") { Text("Home") }
                composable("feedback") { FeedbackScreen(nav, PaddingValues()) }
            }
        }
    }.also { shown = it }

    @Test
    fun everySectionOpensAndAChangedValueSurvivesARestart() {
        val host = show("settings")
        host.tap("Messages")
        host.tap("Read messages aloud")
        host.waitUntil { afterRestart().messagesEnabled }
        assertTrue(afterRestart().messagesEnabled)
        val shown = mapOf(
            "AI" to "AI service and keys", "Glasses" to "Glasses details", "Keyboard" to "Voice keyboard",
            "Voice" to "Wake phrase", "Capture" to "Record sound", "About" to "Export settings",
        )
        shown.forEach { (tab, text) ->
            host.tap(tab)
            assertTrue(host.texts().toString(), text in host.texts())
        }
    }

    @Test
    fun helpAndFeedbackOpenFromAbout() {
        val host = show("settings")
        host.tap("About")
        host.tap("Help and guides")
        host.tap("Getting started")
        assertTrue(host.texts().toString(), "Open this app and follow the setup pages." in host.texts())
        host.activity.onBackPressedDispatcher.onBackPressed()
        host.settle()
        host.tap("Send feedback")
        assertTrue(host.texts().toString(), "Your message" in host.texts())
    }

    @Test
    fun setupIsWalkedToTheEndAndStaysDoneAfterARestart() {
        val host = show("onboarding")
        repeat(4) { host.tap("Next") }
        host.tap("Done")
        host.waitUntil { "Home" in host.texts() }
        assertTrue(host.texts().toString(), "Home" in host.texts())
        host.waitUntil { afterRestart().onboardingDone }
        assertTrue(afterRestart().onboardingDone)
    }
}
