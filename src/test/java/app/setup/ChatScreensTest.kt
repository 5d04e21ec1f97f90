package app.setup

import ai.anthropic.AiProvider
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.belvito.bridge.AppViewModel
import app.share.ShareRepository
import app.ui6.LocalAppGraph
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        graph.settingsStore.save { it.copy(aiProvider = AiProvider.GEMINI, apiAddresses = mapOf("GEMINI" to base)) }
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
        // New chat leaves the history for the new, empty conversation.
        host.tap("New chat")
        host.waitUntil { "What am I looking at?" in host.texts() }
        assertTrue(host.texts().toString(), "What am I looking at?" in host.texts() && "Name a red fruit." !in host.texts())
    }

    @Test
    fun anEmptyHomeChatOffersSuggestionsAndAChipAsksItsQuestion() {
        val graph = geminiGraph()
        val host = showHome(graph)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("What am I looking at?", "Take a photo", "Start recording",
            "What's in the news today?")))
        host.tap("What's the weather like today?")
        val answer = "You asked: \"What's the weather like today?\". No photo came with it."
        host.waitUntil { answer in host.texts() }
        assertTrue(host.texts().toString(), answer in host.texts() && "What's in the news today?" !in host.texts())
    }

    @Test
    fun theConversationIsSharedAsTextThroughTheChooser() {
        val graph = geminiGraph()
        runBlocking { graph.chat.ask("Name a red fruit.", false, "Name a red fruit.") }
        val host = showHome(graph)
        host.tap("Share conversation")
        host.waitUntil { shadowOf(host.activity).peekNextStartedActivity() != null }
        val share = shadowOf(host.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("user: Name a red fruit.\n\nassistant: You asked: \"Name a red fruit.\". No photo came with it.",
            java.io.File(host.activity.cacheDir, "exports/${uri.lastPathSegment}").readText())
    }

    @Test
    fun clearInTheHistoryDeletesEverySavedConversation() {
        val graph = geminiGraph()
        runBlocking { graph.chat.saveMessage("c1", "user", "Name a red fruit.", null); graph.chat.saveMessage("c2", "user", "Name a blue fruit.", null) }
        val host = showHome(graph)
        host.tap("History")
        host.waitUntil { "Name a blue fruit." in host.texts() }
        host.tap("Clear")
        host.waitUntil { "No saved conversations yet." in host.texts() }
        assertTrue(host.texts().toString(), "Name a red fruit." !in host.texts())
        assertEquals(0, runBlocking { ShareRepository(graph.app).historyDao.search("").size })
    }

    @Test
    fun theMissingKeysErrorIsDismissed() {
        val graph = geminiGraph().apply { apiKeys.remove(AiProvider.GEMINI.keyName()) }
        val host = showHome(graph)
        host.type("Your question", "Name a red fruit.")
        host.tap("Ask")
        val missing = "Add your Gemini API key in Settings first."
        host.waitUntil { missing in host.texts() }
        host.tap("Dismiss")
        assertTrue(host.texts().toString(), missing !in host.texts())
    }

    private fun geminiGraph(): AppViewModel {
        val graph = AppViewModel(RuntimeEnvironment.getApplication())
        graph.settingsStore.save { it.copy(aiProvider = AiProvider.GEMINI, model = AiProvider.GEMINI.defaultModel(), apiAddresses = mapOf("GEMINI" to ReplacementServer.start())) }
        graph.apiKeys.put(AiProvider.GEMINI.keyName(), "AIza-1")
        return graph
    }

    private fun showHome(graph: AppViewModel) = ComposeHost.show {
        CompositionLocalProvider(LocalAppGraph provides graph) {
            val nav = rememberNavController()
            NavHost(nav, "home") { composable("home") { ChatScreens.showChatScreen(nav, PaddingValues()) } }
        }
    }
}
