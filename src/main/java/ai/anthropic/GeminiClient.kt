package ai.anthropic

import app.ui.content.BoxLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * [ChatProvider] backed by Google's Gemini API.
 */
class GeminiClient(
    /**
     * Returns the Gemini API base URL, e.g. `https://generativelanguage.googleapis.com`.
     */
    internal val baseUrlProvider: suspend () -> String,
    /** Returns the configured Gemini API key, or null when none is set. */
    private val keyProvider: () -> String?,
) : ChatProvider {

    internal val baseClient = OkHttpClient()

    /** Same as [baseClient], but without following redirects. */
    internal val rawClient = baseClient.newBuilder()
        .followRedirects(false).followSslRedirects(false).build()

    /**
     * Maps an error body and HTTP status to a user-facing message. Errors saying the key's
     * project has no prepaid credits get a hint about making a key in a new project.
     */
    internal fun errorMessage(body: String, http: Int): String {
        // A body that is not JSON yields null, so the message falls back to the status text.
        val apiMsg = runCatching {
            json.parseToJsonElement(body).jsonObject["error"]
                ?.jsonObject?.get("message")?.jsonPrimitive?.content
        }.getOrNull()
        val creditsGone = apiMsg.orEmpty().lowercase().let {
            "prepayment" in it || "credits are depleted" in it || "no available credits" in it
        }
        if (creditsGone) {
            return "Google says this key's project has no credits. A key from a project with " +
                "billing attached doesn't get the free tier. Make a new key in Google AI Studio " +
                "with \"Create API key in new project\" and paste it in Settings."
        }
        // A blank API message is treated as missing.
        return apiMsg?.takeIf { it.isNotBlank() } ?: when (http) {
            400 -> "Gemini rejected the request (400). The key or model may be wrong."
            429 -> "Gemini rate limit or quota reached (429)."
            else -> "Gemini API error $http"
        }
    }

    override val id: AiProvider = AiProvider.GEMINI
    override val isAvailable: Boolean = true

    @Volatile internal var cancelled = false
    @Volatile
    private var hadError = false

    /** Set once a model refused the thinking settings; later requests leave them out. */
    @Volatile
    internal var ready = false

    internal val json: Json = Json {
        ignoreUnknownKeys = true
    }

    /** Reads and validates the current API key, throwing [ChatException] when absent. */
    internal fun currentKey(): String =
        keyProvider()?.takeIf { it.isNotBlank() }
            ?: throw ChatException(ErrorMapper.providerKeyMessage(id), -1, null)

    /**
     * Lists the Gemini models usable with this key: those that support `generateContent`,
     * excluding embedding models, with the `models/` prefix stripped, sorted by name. Throws
     * [ChatException] on failure.
     */
    override suspend fun listModels(): List<ModelInfo> = withContext(Dispatchers.IO) {
        val key = currentKey()
        val base = baseUrlProvider()
        // Only the first page of up to 100 models is requested.
        val req = Request.Builder()
            .url("$base/v1beta/models?key=$key&pageSize=100")
            .get().build()
        // With any base URL other than the default, redirects are not followed, so the key in the
        // query string is sent only to the configured host.
        val client = if (base == DEFAULT_BASE_URL) baseClient else rawClient
        val resp = client.newCall(req).execute()
        resp.use { r ->
                val status = r.code
                val text = r.body?.string().orEmpty()
                if (!r.isSuccessful) throw ChatException(errorMessage(text, status), status)
                // For example, "models/gemini-pro" that supports generateContent becomes
                // "gemini-pro". Names containing "embedding" are dropped.
                val models = json.parseToJsonElement(text).jsonObject["models"]
                    ?.jsonArray.orEmpty()
                    .map { it.jsonObject }
                    .filter { m -> m["supportedGenerationMethods"]?.jsonArray.orEmpty()
                        .any { it.jsonPrimitive.content == GENERATE_CONTENT } }
                    .mapNotNull { it["name"]?.jsonPrimitive?.content?.removePrefix("models/") }
                    .filter { it.startsWith("gemini-") && "embedding" !in it }
                models
                    .sorted()
                    .map { ModelInfo(id = it, displayName = it) }
            }
    }

    override fun sendMessage(request: MessagesRequest): Flow<ChatEvent> = flow {
        // These are shared instance flags, reset each time the flow is collected.
        cancelled = false
        hadError = false
        val key = currentKey()
        val base = baseUrlProvider()
        val model = request.model

        val bodyJson = buildJsonObject {
            put("contents", contents(request))
            put("generationConfig", buildGenerationConfig(request))
        }.toString()

        val httpRequest = Request.Builder()
            .url("$base/v1beta/models/$model:$STREAM_GENERATE_CONTENT?alt=sse&key=$key")
            .post(
                bodyJson.toRequestBody(JSON_MEDIA_TYPE),
            )
            .build()

        val client = if (base == DEFAULT_BASE_URL) baseClient else rawClient

        // Started is emitted before the request is made, so an HTTP failure yields Started
        // followed by Error.
        emit(ChatEvent.Started(model))

        client.newCall(httpRequest).execute().use { resp ->
            if (!resp.isSuccessful) {
                val detail = resp.body?.string().orEmpty()
                val status = resp.code
                hadError = true
                emit(ChatEvent.Error(errorMessage(detail, status)))
                // A failed status ends the flow normally after the Error event, and nothing is
                // thrown.
                return@use
            }
            // A missing body ends the flow after Started with no tokens.
            val source = resp.body?.source() ?: return@use
            // Server-Sent Events: each `data:` line carries one JSON response chunk.
            while (!cancelled) {
                val line = source.readUtf8Line() ?: break
                // Blank separator lines and non-data fields such as event names or comments are
                // skipped.
                if (!line.startsWith("data:")) continue
                // A data line whose payload is not a JSON object throws out of the flow.
                val obj = json.parseToJsonElement(line.removePrefix("data:").trim()).jsonObject
                val candidates = obj["candidates"]?.jsonArray.orEmpty()
                for (candidate in candidates) {
                    val content = candidate.jsonObject["content"]?.jsonObject
                    val parts = content?.get("parts")?.jsonArray.orEmpty()
                    for (part in parts) {
                        // Parts without text are skipped, and empty text emits nothing.
                        val text = part.jsonObject["text"]?.jsonPrimitive?.content ?: continue
                        if (text.isNotEmpty()) {
                            emit(ChatEvent.Token(0, text))
                        }
                    }
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /** The conversation in Gemini's contents form. */
    internal fun contents(request: MessagesRequest): JsonArray = buildJsonArray(RequestJsonBuilder(request, 0))

    /** Gemini 3 models get a larger budget and low thinking, unless they refused thinking before. */
    internal fun buildGenerationConfig(request: MessagesRequest): JsonObject = buildJsonObject { BoxLambda(15, request, this@GeminiClient)(this) }

    companion object {
        // Compared as an exact string, so the same host with a trailing slash uses the
        // non-redirecting client.
        private const val DEFAULT_BASE_URL = "https://generativelanguage.googleapis.com"
        private const val STREAM_GENERATE_CONTENT = "streamGenerateContent"
        private const val GENERATE_CONTENT = "generateContent"

        val JSON_MEDIA_TYPE = "application/json".toMediaType()
    }
}
