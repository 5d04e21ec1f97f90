/*
 * Streams Claude replies from the Anthropic Messages API. streamReply takes the key from
 * requireApiKey, encodes the request with the lenient Json, posts it with headers from
 * buildHttpRequest on the no-redirect client, and emits each server-sent data line as a
 * MessageStreamEvent. A non-2xx reply becomes a ChatException whose text toUserErrorMessage
 * derives from the error JSON.
 */
package ai.anthropic

import app.locale2.RawText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Chat provider for Anthropic's Claude models.
 */
class AnthropicProvider(
    val config: ProviderConfig,
    val apiKeyProvider: ApiKeySource
){
    @Volatile
    var closed: Boolean = false

    /** Set once a model rejected the low-effort setting; later requests leave it out. */
    @Volatile
    var effortUnsupported: Boolean = false

    val id: AiProvider = AiProvider.CLAUDE
    val isEnabled = true

    /**
     * Unknown fields in decoded events are skipped rather than failing, and null properties are
     * omitted from encoded requests.
     */
    internal val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }
    internal val baseClient: OkHttpClient = OkHttpClient()

    // Same client, but redirects are not followed.
    internal val httpClient: OkHttpClient =
        baseClient.newBuilder()
            .followRedirects(false)
            .followSslRedirects(false)
            .build()

    suspend fun generateReply(): String = withContext(Dispatchers.IO) {
        requireApiKey()
    }

    /**
     * Cold flow: each collection makes a new HTTP call, and flowOn moves the blocking execute and
     * the line reads onto Dispatchers.IO.
     */
    fun streamReply(request: MessagesRequest): Flow<MessageStreamEvent> = flow {
        val apiKey = requireApiKey()

        val body = json.encodeToString(request)

        val httpRequest = buildHttpRequest(config.baseUrl, "/v1/messages", apiKey)
            .post(body.toRequestBody(JSON_MEDIA_TYPE))
            .build()

        httpClient.newCall(httpRequest).execute().use { response ->
            if (!response.isSuccessful) {
                // The ChatException carries the mapped message, the status code and the raw body.
                val errorBody = response.body?.string().orEmpty()
                throw ChatException(RawText(toUserErrorMessage(errorBody, response.code)), response.code, errorBody)
            }
            // A success with no body ends the flow with no events.
            val source = (response.body ?: return@use).source()

            while (true) {
                val line = source.readUtf8Line() ?: break
                // Only SSE data lines are decoded; event names, comments and blank separators are
                // skipped until readUtf8Line reports end of stream.
                if (!line.startsWith("data:")) continue
                emit(json.decodeFromString<MessageStreamEvent>(line.removePrefix("data:").trim()))
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Null or blank keys fail before any network call, with -1 as the code since no HTTP status
     * exists.
     */
    internal fun requireApiKey(): String = apiKeyProvider.invoke()
        ?.takeUnless { it.isBlank() }
        ?: throw ChatException(ErrorMapper.providerKeyMessage(id), -1, null)

    /**
     * Example: 529, or 500 with error.message "Overloaded", gives the busy text; 401 with a
     * non-JSON body gives the key-rejected text; a JSON object lacking any message yields "Unknown
     * API error", since extractErrorMessage never returns null.
     */
    internal fun toUserErrorMessage(body: String, code: Int): String {
        val errorObj = runCatching { json.parseToJsonElement(body).jsonObject }.getOrNull()
        val message = errorObj?.let { extractErrorMessage(it) }

        return when {
            code == 529 || message.orEmpty().contains("overloaded", ignoreCase = true) ->
                "Claude is busy right now. Try again in a few seconds."
            // Keep real diagnostics for non-generic failures; only replace empty bodies.
            message.isNullOrBlank() -> when (code) {
                401 -> "That Anthropic key was rejected (401). Check it in Settings."
                404 -> "That Claude model isn't available on your account. Pick another in Settings."
                429 -> "Rate limited by Anthropic (429). Try again in a moment."
                else -> "Anthropic API error $code"
            }
            else -> message
        }
    }

    /**
     * Plain concatenation, so a base without a trailing slash, as BaseUrlNormalizer.normalize
     * produces, yields a single slash before v1.
     */
    internal fun buildHttpRequest(baseUrl: String, endpoint: String, apiKey: String): Request.Builder =
        Request.Builder()
            .url(baseUrl + endpoint)
            .header("x-api-key", apiKey)
            .header("anthropic-version", "2023-06-01")
            .header("accept", "application/json")

    companion object {
        val MODEL_PATTERN = Regex("claude-(opus|sonnet|haiku|fable)-(5|4-[6-9])")
        val JSON_MEDIA_TYPE: MediaType = "application/json".toMediaType()

        // Prefers the nested error.message, then a top-level message, then a fixed fallback.
        fun extractErrorMessage(obj: JsonObject): String =
            obj["error"]?.let { it.jsonObject["message"] }?.jsonPrimitive?.content
                ?: obj["message"]?.jsonPrimitive?.content
                ?: "Unknown API error"
    }
}
