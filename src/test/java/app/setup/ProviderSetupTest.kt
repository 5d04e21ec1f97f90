package app.setup

import ai.anthropic.AiProvider
import ai.anthropic.ModelInfo
import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.belvito.bridge.AppViewModel
import app.settings.UserSettings
import ca.weltatec.belvito.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import replacement.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProviderSetupTest {
    private val app = RuntimeEnvironment.getApplication()
    private val graph = AppViewModel(app)
    private val apiKey = mutableStateOf("")
    private val message = mutableStateOf<String?>(null)
    private val status = mutableStateOf(KeyStatus.IDLE)
    private val verified = mutableStateOf(false)

    private suspend fun save(provider: AiProvider, key: String, url: String): List<*> {
        var models: List<*> = emptyList<Any>()
        apiKey.value = key
        val custom = provider == AiProvider.CUSTOM
        coroutineScope {
            saveProviderSettings(custom, app, app.resources, graph, provider, this, apiKey, mutableStateOf(if (custom) url else ""),
                message, mutableStateOf(if (custom) "" else url), mutableStateOf(false), UserSettings(), status, verified) { models = it as List<*> }
        }
        return models
    }

    @Test
    fun keyAndLocalEndpointAreSavedAndTheModelListLoads() = runBlocking {
        val base = ReplacementServer.start()
        val models = save(AiProvider.GEMINI, "AIzaLocal", "$base/v1")
        val settings = graph.settingsStore.settings.first()
        assertEquals(AiProvider.GEMINI, settings.aiProvider)
        assertEquals(base, settings.apiAddresses["GEMINI"])
        assertEquals("gemini-2.5-flash", settings.model)
        assertEquals("AIzaLocal", graph.apiKeys.get("gemini_api_key"))
        assertEquals(listOf("gemini-2.5-flash", "gemini-2.5-pro"), models.map { (it as ModelInfo).id })
        assertEquals(app.getString(R.string.provider_saved_models, 2), message.value)

        save(AiProvider.CUSTOM, "", base)
        assertEquals(base, graph.settingsStore.settings.first().customBaseUrl)
        assertEquals("gpt-5-mini", graph.settingsStore.settings.first().model)
    }

    @Test
    fun aTestedKeyThatIsRefusedShowsTheAppsTextAndIsNotStored() = runBlocking {
        val base = ReplacementServer.start()
        graph.settingsStore.update { it.copy(apiAddresses = mapOf("OPENAI" to base)) }
        save(AiProvider.OPENAI, "", base)
        assertEquals(app.getString(R.string.chat_api_key_required_title, app.getString(R.string.provider_openai)), message.value)
        apiKey.value = "wrong"
        testProviderKey(graph, AiProvider.OPENAI, app.resources, apiKey, verified, status, message)
        while (status.value == KeyStatus.LOADING) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        assertEquals(KeyStatus.INVALID, status.value)
        assertEquals(app.getString(R.string.chat_ai_provider_setup, app.getString(R.string.provider_openai)), message.value)
        assertEquals(null, graph.apiKeys.get("openai_api_key"))
    }

    @Test
    fun aPlainHttpEndpointOnAPublicHostIsRefusedAndNothingIsSaved() = runBlocking {
        save(AiProvider.CUSTOM, "sk-1", "http://api.example.com/v1")
        assertEquals(app.getString(R.string.anthropic_invalid_url), message.value)
        assertEquals(UserSettings().customBaseUrl, graph.settingsStore.settings.first().customBaseUrl)
        assertEquals(null, graph.apiKeys.get(AiProvider.CUSTOM.keyName()))
    }
}
