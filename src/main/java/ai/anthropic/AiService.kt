package ai.anthropic

import app.settings.UserSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.fold
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends chat requests to the provider the settings choose, at its base URL: the custom endpoint,
 * the user's override of the provider's address, or its default. Keys come from [apiKey].
 */
class AiService(
    private val settings: suspend () -> UserSettings,
    private val apiKey: (AiProvider) -> String?,
) {
    /** The provider of the latest request; Claude at its default address before the first. */
    @Volatile
    var provider: ProviderConfig = ProviderConfig(AiProvider.CLAUDE, AiProvider.CLAUDE.defaultEndpoint())

    /** Clients by config, so each keeps what it learned (e.g. a refused option) between requests. */
    private val clients = HashMap<ProviderConfig, Any>()

    /** [id]'s config (the chosen provider's by default) from the current settings. */
    suspend fun configFor(id: AiProvider? = null): ProviderConfig {
        val s = settings()
        val p = id ?: s.aiProvider
        val raw = if (p == AiProvider.CUSTOM) s.customBaseUrl else s.apiAddresses[p.name].orEmpty().ifBlank { p.defaultEndpoint() }
        return ProviderConfig(p, BaseUrlNormalizer.normalize(raw) ?: raw.trim().trimEnd('/'))
    }

    /** Streams the reply to [request] as text chunks; failures are thrown as [ChatException]. */
    fun stream(request: MessagesRequest): Flow<String> = streamEvents(request).filterIsInstance<Delta>().map { it.text }

    /** Streams the reply to [request] as the provider's events (status, web search, text, end). */
    fun streamEvents(request: MessagesRequest): Flow<StreamEvent> = flow {
        val config = configFor().also { provider = it }
        emitAll(events(config, request))
    }.flowOn(Dispatchers.IO)

    /** The whole reply to [request]. */
    suspend fun completeChat(request: MessagesRequest): String = stream(request).fold("") { text, chunk -> text + chunk }

    /** Whether [id]'s chats can search the web: Claude's and Gemini's requests carry the search tool. */
    fun searchesWeb(id: AiProvider): Boolean = id == AiProvider.CLAUDE || id == AiProvider.GEMINI

    /** [id]'s models, asked with [key] when given (a key being tested) or else the stored one. */
    suspend fun listModels(id: AiProvider, key: String? = null): List<ModelInfo> = withContext(Dispatchers.IO) {
        val config = configFor(id)
        if (id == AiProvider.GEMINI) GeminiClient({ config.baseUrl }, { key ?: apiKey(id) }).listModels()
        else OpenAiClient(config) { key ?: apiKey(id) }.fetchModels()
    }

    private fun events(config: ProviderConfig, request: MessagesRequest): Flow<StreamEvent> = when (config.id) {
        AiProvider.CLAUDE -> client(config) { AnthropicProvider(config) { apiKey(config.id) } }.messageStreamFlow(request)
        AiProvider.GEMINI -> client(config) { GeminiClient({ config.baseUrl }, { apiKey(config.id) }) }.streamGeminiContinuation(request)
        else -> client(config) { OpenAiClient(config) { apiKey(config.id) } }.stream(request)
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    private fun <T : Any> client(config: ProviderConfig, make: () -> T): T = clients.getOrPut(config, make) as T

    companion object {
        /** The "ai_result" value of a failed request: cancelled, refused key, rate limit, network or other. */
        @JvmStatic
        fun classifyError(e: Throwable): String {
            val status = (e as? ChatException)?.statusCode ?: -1
            return when {
                e is CancellationException -> "cancelled"
                status == 401 || status == 403 -> "auth_error"
                status == 429 -> "rate_limited"
                e is IOException && e !is ChatException -> "network_error"
                else -> "other_error"
            }
        }
    }
}
