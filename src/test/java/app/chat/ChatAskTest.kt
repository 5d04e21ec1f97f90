package app.chat

import ai.anthropic.AiProvider
import android.app.Application
import app.belvito.bridge.AppViewModel
import ca.weltatec.belvito.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import replacement.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatAskTest {
    @Test
    fun aQuestionGetsAStreamedAnswerTheNextCarriesItAndAMissingKeyShowsTheAppsText() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val graph = AppViewModel(app)
        val base = ReplacementServer.start()
        graph.settingsStore.update { it.copy(aiProvider = AiProvider.CLAUDE, model = AiProvider.CLAUDE.defaultModel(), apiAddresses = mapOf("CLAUDE" to base)) }
        graph.apiKeys.put(AiProvider.CLAUDE.keyName(), "sk-ant-1")
        val chat = graph.chat

        chat.ask("Where is the station?", false, "Where is the station?")
        chat.ask("And the museum?", false, "And the museum?")
        assertEquals(listOf("Where is the station?", "You asked: \"Where is the station?\". No photo came with it.", "And the museum?",
            "You asked: \"And the museum?\". No photo came with it. Before that you asked: \"Where is the station?\"."), chat.messagesState.value.map { it.text })
        assertEquals(ChatState.IDLE, chat.stateFlow.value)

        graph.apiKeys.remove(AiProvider.CLAUDE.keyName())
        chat.ask("Still there?", false, "Still there?")
        assertEquals(app.getString(R.string.chat_api_key_required_title, app.getString(R.string.provider_claude)), chat.errorState.value)
    }
}
