package ai.anthropic

import android.app.Application
import android.util.Base64
import app.settings.UserSettings
import ca.weltatec.belvito.R
import ca.weltatec.belvito.ai.ChatMessage
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import replacement.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AiServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val keys = mutableMapOf<AiProvider, String>()
    private var settings = UserSettings()
    private val ai = AiService({ settings }, { keys[it] })

    private fun use(provider: AiProvider, key: String, path: String = "") {
        keys[provider] = key
        settings = UserSettings(aiProvider = provider, model = provider.defaultModel(),
            apiAddresses = mapOf(provider.name to ReplacementServer.start() + path))
    }

    private fun ask(question: String, photo: ByteArray?) = MessagesRequest(settings.model, 500, "Be brief.",
        listOf(ChatMessage.user(question, photo?.let { Base64.encodeToString(it, Base64.NO_WRAP) })))

    @Test
    fun eachFamilyStreamsTheAnswerAndListsItsModels() = runBlocking {
        for ((provider, key) in listOf(AiProvider.CLAUDE to "sk-ant-1", AiProvider.GEMINI to "AIza1", AiProvider.GROQ to "gsk_1")) {
            use(provider, key)
            val chunks = ai.stream(ask("What is this?", ByteArray(300))).toList()
            assertTrue(chunks.size > 3)
            assertEquals("You asked: \"What is this?\". I got your photo (300 bytes).", chunks.joinToString(""))
            assertEquals(provider, ai.provider.id)
            assertTrue(ai.listModels(provider).any { it.id == provider.defaultModel() })
        }
    }

    @Test
    fun missingKeyRefusedKeyAndOverloadShowTheAppsTexts() = runBlocking {
        ReplacementServer.start()
        ReplacementServer.route("POST", "/busy/v1/messages") { _, _ ->
            ReplacementServer.Response(529, """{"type":"error","error":{"type":"overloaded_error","message":"Overloaded"}}""")
        }
        val claude = context.getString(R.string.provider_claude)
        for ((key, path, text) in listOf(
            Triple("", "", context.getString(R.string.chat_api_key_required_title, claude)),
            Triple("wrong", "", context.getString(R.string.chat_ai_provider_setup, claude)),
            Triple("sk-ant-1", "/busy", context.getString(R.string.chat_ai_server_busy, claude)),
        )) {
            use(AiProvider.CLAUDE, key, path)
            val error = runCatching { ai.completeChat(ask("Hi", null)) }.exceptionOrNull()
            assertTrue(error is ChatException)
            assertEquals(text, ErrorMapper.toUiError(error!!, AiProvider.CLAUDE).resolveText(context))
        }
    }

    @Test
    fun geminiAndOpenAiRefusalsAndAnUnknownModelShowTheAppsTexts() = runBlocking {
        val gemini = context.getString(R.string.provider_gemini)
        for ((provider, key, text) in listOf(
            Triple(AiProvider.GEMINI, "wrong", context.getString(R.string.chat_ai_provider_setup, gemini)),
            Triple(AiProvider.GROQ, "wrong", context.getString(R.string.chat_ai_provider_setup, context.getString(R.string.provider_groq))),
            Triple(AiProvider.GEMINI, "AIza1", context.getString(R.string.chat_ai_model_not_found, gemini)),
        )) {
            use(provider, key)
            if (key == "AIza1") settings = settings.copy(model = "gemini-0")
            val error = runCatching { ai.completeChat(ask("Hi", null)) }.exceptionOrNull()!!
            assertEquals(text, ErrorMapper.toUiError(error, provider).resolveText(context))
        }
    }

    @Test
    fun eachFamilySkipsAMalformedLineAndReadsAnErrorSentMidStream() = runBlocking {
        val busy = "data: " + """{"type":"error","error":{"type":"overloaded_error","message":"Overloaded"}}"""
        for ((provider, key, path) in listOf(
            Triple(AiProvider.CLAUDE, "sk-ant-1", "/v1/messages"),
            Triple(AiProvider.GEMINI, "AIza1", "/v1beta/models/.+"),
            Triple(AiProvider.GROQ, "gsk_1", "/v1/chat/completions"),
        )) {
            ReplacementServer.start()
            // An unreadable line that would end the answer with another text if it were not skipped.
            ReplacementServer.route("POST", "/broken$path") { _, _ ->
                ReplacementServer.Response(200, "text/event-stream", "data: {not json\n\nevent: error\n$busy\n\n".toByteArray())
            }
            use(provider, key, "/broken")
            val error = runCatching { ai.completeChat(ask("Hi", null)) }.exceptionOrNull()!!
            val name = ErrorMapper.providerName(provider).resolveText(context)
            assertEquals(context.getString(R.string.chat_ai_server_busy, name), ErrorMapper.toUiError(error, provider).resolveText(context))
        }
    }
}
