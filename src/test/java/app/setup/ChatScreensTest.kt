package app.setup

import ai.anthropic.AiProvider
import android.app.Application
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.belvito.bridge.AppViewModel
import app.ui6.LocalAppGraph
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import replacement.ReplacementServer
import testing.save

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatScreensTest {
    @Test
    fun aKeySavedOnTheProviderScreenListsTheModelsAndTheHomeChatAnswersAndKeepsTheConversation() {
        val graph = AppViewModel(RuntimeEnvironment.getApplication())
        val base = ReplacementServer.start()
        graph.settingsStore.save { it.copy(apiAddresses = mapOf("GEMINI" to base)) }
        lateinit var nav: NavHostController
        val host = ComposeHost.show {
            CompositionLocalProvider(LocalAppGraph provides graph) {
                nav = rememberNavController()
                NavHost(nav, "apiguide") {
                    composable("apiguide") { ProviderSetup.ProviderDetailScreen(nav, PaddingValues(), AiProvider.GEMINI) }
                    composable("home") { ChatScreens.showChatScreen(nav, PaddingValues()) }
                }
            }
        }
        host.type("Gemini API key", "AIza-1")
        host.tap("Save")
        host.waitUntil { "gemini-2.5-pro" in host.texts() }
        host.tap("gemini-2.5-pro")
        host.waitUntil { runBlocking { graph.settingsStore.settings.first() }.model == "gemini-2.5-pro" }
        assertEquals(AiProvider.GEMINI, runBlocking { graph.settingsStore.settings.first() }.aiProvider)

        nav.navigate("home")
        host.settle()
        host.type("Your question", "Name a red fruit.")
        host.tap("Ask")
        val answer = "You asked: \"Name a red fruit.\". No photo came with it."
        host.waitUntil { answer in host.texts() }
        assertTrue(host.texts().toString(), answer in host.texts())
        host.tap("History")
        host.waitUntil { "Name a red fruit." in host.texts() }
        assertTrue(host.texts().toString(), "Name a red fruit." in host.texts())
    }
}
