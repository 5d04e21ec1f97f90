/*
 * Streams a Gemini reply as events read from server-sent events. The flow builds the endpoint URL
 * and sends the request through sendRequest. On a 400, or on a 403 or 429 while web search is on,
 * it may resend once after setting the client's ready or cancelled field, or after dropping web
 * search. It then reads the body line by line, emitting HttpStatus, text Delta events, a single
 * WebSearchStarted once grounding appears, and finally Done with token counts and citations. The
 * cancelled field outlives the call, so once it is set, later calls on the same client start with
 * web search off.
 */
package ai.anthropic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/** Stream a Gemini chat completion as [StreamEvent]s, retrying around known incompatibilities. */
internal fun GeminiClient.streamGeminiContinuation(request: MessagesRequest): Flow<StreamEvent> = flow {
    val apiKey = currentKey()
    val base = baseUrlProvider()
    val url = "$base/v1beta/models/${request.model}:streamGenerateContent?alt=sse&key=$apiKey"

    // Because cancelled is read here, a search-related failure in any earlier call keeps web
    // search off for this request.
    val webSearch = request.webSearch && !cancelled
    var response = sendRequest(base, url, request.copy(webSearch = webSearch))
    // The error body is read and the response closed before any resend, since an OkHttp body can
    // be consumed only once and an unclosed response holds its connection.
    if (!response.isSuccessful && response.code == 400) {
        val errorBody = response.body?.string() ?: ""
        response.close()
        val lower = errorBody.lowercase()
        // Matching uses substrings of the lowercased body, and thinking is checked first, so a
        // message mentioning both thinking and search takes this branch while ready is false.
        if (lower.contains("thinking") && !ready) {
            // Retry once with the thinking fallback flag set when the error mentions thinking.
            ready = true
            response = sendRequest(base, url, request.copy(webSearch = webSearch))
        } else if (webSearch && (lower.contains("search") || lower.contains("grounding") || lower.contains("tool"))) {
            // Retry without web search when the error mentions search, grounding or tools.
            cancelled = true
            response = sendRequest(base, url, request.copy(webSearch = false))
        } else {
            // A 400 that matches neither branch throws before any event is emitted, so collectors
            // see no HttpStatus for it.
            throw ChatException(errorMessage(errorBody, 400), 400)
        }
    } else if (!response.isSuccessful && webSearch &&
        response.code in setOf(403, 429)
    ) {
        // Retry without web search when the request is refused with 403 or 429.
        response.close()
        cancelled = true
        response = sendRequest(base, url, request.copy(webSearch = false))
    }

    // use closes the response even when the collector cancels or throws; a resent request that
    // still fails is reported here after its HttpStatus is emitted.
    response.use {
        emit(HttpStatus(response.code))
        if (!response.isSuccessful) {
            val errorBody = response.body?.string() ?: ""
            throw ChatException(errorMessage(errorBody, response.code), response.code)
        }
        val source = response.body?.source() ?: throw ChatException("Empty response")
        var promptTokens = 0
        var completionTokens = 0
        val sources = linkedMapOf<String, Citation>()
        var groundingMarked = false
        while (true) {
            val line = source.readUtf8Line() ?: break
            // Lines without the data: prefix, such as blank separators or event names, are
            // skipped, and unparsable JSON is dropped at the next step rather than failing the
            // stream.
            if (!line.startsWith("data:")) continue
            val data = line.removePrefix("data:").trim()
            if (data.isEmpty()) continue
            val obj = runCatching { json.parseToJsonElement(data).jsonObject }.getOrNull() ?: continue
            obj["error"]?.let { errorElement ->
                val message = errorElement.jsonObject["message"]?.jsonPrimitive?.content ?: "Gemini error"
                throw ChatException(message)
            }
            // Only the first candidate is read; any others are ignored.
            val candidate = obj["candidates"]?.jsonArray?.firstOrNull()?.jsonObject
            val parts = candidate?.get("content")?.jsonObject?.get("parts")?.jsonArray
            parts?.forEach { part ->
                val text = part.jsonObject["text"]?.jsonPrimitive?.content
                if (!text.isNullOrEmpty()) emit(Delta(text))
            }
            // Harvest web sources for grounded replies (keyed by URI, emitted after the text).
            val grounding = candidate?.get("groundingMetadata")?.jsonObject
            if (grounding != null) {
                if (!groundingMarked) {
                    groundingMarked = true
                    emit(WebSearchStarted)
                }
                grounding["groundingChunks"]?.jsonArray?.forEach { chunk ->
                    val web = chunk.jsonObject["web"]?.jsonObject ?: return@forEach
                    val uri = web["uri"]?.jsonPrimitive?.content ?: return@forEach
                    if (uri.isBlank()) return@forEach
                    // The title falls back to the URI when it is missing or JSON null, so a chunk
                    // with only a URI still yields a citation.
                    val title = (web["title"] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content ?: uri
                    // Keying by URI collapses repeats across events: the latest title wins, but
                    // the entry keeps the position of its first sighting in the linked map.
                    sources[uri] = Citation(uri, title)
                }
            }
            // Each usage block overwrites the counts, so the last reported values win; a missing
            // or non-numeric field keeps the previous count.
            obj["usageMetadata"]?.jsonObject?.let { usage ->
                promptTokens = usage["promptTokenCount"]?.jsonPrimitive?.content?.toIntOrNull() ?: promptTokens
                completionTokens = usage["candidatesTokenCount"]?.jsonPrimitive?.content?.toIntOrNull() ?: completionTokens
            }
        }
        // Done is emitted only when the stream ends normally, meaning readUtf8Line returned null.
        emit(Done(promptTokens, completionTokens, sources.values.toList()))
    }
}

/**
 * Builds the JSON body from the contents, an optional system instruction, the generation config
 * and, when webSearch is true, the google_search tool, then runs the call with the client chosen
 * for the base.
 */
private suspend fun GeminiClient.sendRequest(base: String, url: String, request: MessagesRequest): Response {
    // Only this exact base uses baseClient; any other value, even with a trailing slash, uses
    // rawClient.
    val client = if (base == "https://generativelanguage.googleapis.com") baseClient else rawClient
    val builder = Request.Builder().url(url).header("accept", "text/event-stream")
    val body = buildJsonObject {
        put("contents", contents(request))
        request.system?.let { put("systemInstruction", buildJsonObject { put("parts", buildJsonArray { add(buildJsonObject { put("text", it) }) }) }) }
        put("generationConfig", buildGenerationConfig(request))
        if (request.webSearch) {
            // Web search grounding tool.
            put("tools", buildJsonArray {
                add(buildJsonObject { put("google_search", buildJsonObject {}) })
            })
        }
    }
    builder.post(json.encodeToString(JsonObject.serializer(), body).toRequestBody(GeminiClient.JSON_MEDIA_TYPE))
    // execute blocks the calling thread until headers arrive, and the caller owns the returned
    // response and must close it.
    return client.newCall(builder.build()).execute()
}
