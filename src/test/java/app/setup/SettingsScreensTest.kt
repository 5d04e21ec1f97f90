package app.setup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.belvito.bridge.AppViewModel
import app.ui6.LocalAppGraph
import app.ui6.LocalMainActivity
import app.ui6.LocalRequestGlassesPermission
import ca.weltatec.belvito.BelvitoApp
import ca.weltatec.belvito.MainActivity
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

/** The settings, help and setup screens on the app's graph, as the app's root provides it. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val graph: AppViewModel get() = BelvitoApp.graphOf(RuntimeEnvironment.getApplication())

    /** Cancelled after each test, so the graph's glasses hub can't relink to the next test's glasses. */
    @After
    fun stopTheGraph() = graph.scope.cancel()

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
            }
        }
    }

    @Test
    fun everySectionOpensAndAChangedValueIsStored() {
        val host = show("settings")
        host.tap("Messages")
        host.tap("Read messages aloud")
        host.waitUntil { runBlocking { graph.settingsStore.settings.first() }.messagesEnabled }
        assertTrue(runBlocking { graph.settingsStore.settings.first() }.messagesEnabled)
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
    fun helpOpensFromAboutAndAGuideShowsItsSteps() {
        val host = show("settings")
        host.tap("About")
        host.tap("Help and guides")
        host.tap("Getting started")
        assertTrue(host.texts().toString(), "Open this app and follow the setup pages." in host.texts())
    }

    @Test
    fun setupIsWalkedToTheEndAndStaysDone() {
        val host = show("onboarding")
        repeat(4) { host.tap("Next") }
        host.tap("Done")
        host.waitUntil { "Home" in host.texts() }
        assertTrue(host.texts().toString(), "Home" in host.texts())
        assertTrue(runBlocking { graph.settingsStore.settings.first() }.onboardingDone)
    }
}
