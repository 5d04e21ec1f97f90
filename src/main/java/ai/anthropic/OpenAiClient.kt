package ai.anthropic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Client for the OpenAI-compatible chat APIs (OpenAI, Groq, Grok and custom endpoints) at
 * [config]'s base URL. It also lists Claude's models, whose list has the same form.
 */
class OpenAiClient(private val config: ProviderConfig, private val apiKeySource: ApiKeySource) {
    val provider: AiProvider = config.id
    val name: String = provider.name
    val modelPrefix: String = provider.modelPrefix

    /** Custom endpoints may not know stream_options, so only the listed providers ask for usage. */
    val includeUsage: Boolean = provider != AiProvider.CUSTOM

    val json = Json { ignoreUnknownKeys = true }

    private val client = OkHttpClient()

    fun httpClient(): OkHttpClient = client

    /** The stored key. A custom endpoint may run without one; every other provider needs it. */
    fun apiKey(): String {
        val key = apiKeySource()?.trim().orEmpty()
        if (key.isEmpty() && provider != AiProvider.CUSTOM) {
            throw ChatException(ErrorMapper.providerKeyMessage(provider), -1, null)
        }
        return key
    }

    fun requestBuilder(path: String, apiKey: String): Request.Builder {
        val builder = Request.Builder().url(config.baseUrl + path)
        if (provider == AiProvider.CLAUDE) {
            builder.header("x-api-key", apiKey).header("anthropic-version", "2023-06-01")
        } else if (apiKey.isNotEmpty()) {
            builder.header("Authorization", "Bearer $apiKey")
        }
        return builder
    }

    /** The server's own error message when the body has one, else a short text for the status. */
    fun errorMessage(body: String, code: Int): String {
        val message = runCatching {
            json.parseToJsonElement(body).jsonObject["error"]?.jsonObject?.get("message")?.jsonPrimitive?.content
        }.getOrNull()
        return message?.takeIf { it.isNotBlank() } ?: when (code) {
            401 -> "That $name key was rejected (401). Check it in Settings."
            429 -> "Rate limited by $name (429). Try again in a moment."
            else -> "$name API error $code"
        }
    }

    fun messagesJson(request: MessagesRequest): JsonArray = buildJsonArray(RequestJsonBuilder(request, 1))

    fun stream(request: MessagesRequest): Flow<StreamEvent> = flow {
        with(StreamChatCompletion(this@OpenAiClient, request)) { streamEvents() }
    }

    suspend fun fetchModels(): List<ModelInfo> = ModelListFetcher(this).fetch()

    companion object {
        val JSON_MEDIA_TYPE: MediaType = "application/json".toMediaType()
    }
}
