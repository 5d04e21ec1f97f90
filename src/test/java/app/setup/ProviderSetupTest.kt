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
    private val status = mutableStateOf(LoadState.LOADED)
    private val models = mutableStateOf<List<*>>(emptyList<Any>())

    private suspend fun save(provider: AiProvider, key: String, url: String) {
        apiKey.value = key
        val custom = provider == AiProvider.CUSTOM
        coroutineScope {
            RedeemCodeAction(custom, app, app.resources, graph, provider, this, apiKey, mutableStateOf(if (custom) url else ""),
                message, mutableStateOf(if (custom) "" else url), mutableStateOf(false), UserSettings(), status, models) {}()
        }
    }

    @Test
    fun keyAndLocalEndpointAreSavedAndTheModelListLoads() = runBlocking {
        val base = ReplacementServer.start()
        save(AiProvider.GEMINI, "AIzaLocal", "$base/v1")
        assertEquals(base, graph.settingsStore.settings.first().apiAddresses["GEMINI"])
        assertEquals("AIzaLocal", graph.apiKeys.get("gemini_api_key"))
        assertEquals(listOf("gemini-2.5-flash", "gemini-2.5-pro"), models.value.map { (it as ModelInfo).id })
        assertEquals(null, message.value)
        // A new key saved over the listed models is checked again: a refused one says so.
        save(AiProvider.GEMINI, "wrong", "$base/v1")
        assertEquals(app.getString(R.string.chat_ai_provider_setup, app.getString(R.string.provider_gemini)), message.value)

        // A custom endpoint saved without a key drops the key it had.
        graph.apiKeys.put(AiProvider.CUSTOM.keyName(), "sk-old")
        save(AiProvider.CUSTOM, "", base)
        assertEquals(base, graph.settingsStore.settings.first().customBaseUrl)
        assertEquals(null, graph.apiKeys.get(AiProvider.CUSTOM.keyName()))
    }

    @Test
    fun aTestedKeyThatIsRefusedShowsTheAppsTextAndIsNotStored() = runBlocking {
        val base = ReplacementServer.start()
        graph.settingsStore.update { it.copy(apiAddresses = mapOf("OPENAI" to base)) }
        save(AiProvider.OPENAI, "", base)
        assertEquals(app.getString(R.string.provider_key_missing), message.value)
        apiKey.value = "wrong"
        testProviderKey(graph, AiProvider.OPENAI, app.resources, apiKey, models, status, message)
        while (status.value == LoadState.LOADING) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        assertEquals(LoadState.FAILED, status.value)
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
