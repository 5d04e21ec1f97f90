/*
 * Sends a streaming Messages request over HTTP and turns the server-sent event reply into a cold
 * Flow of StreamEvent values, so nothing runs until the flow is collected. A local helper builds
 * the call and can add a low-effort setting and a web search tool. A 400 error that mentions the
 * effort setting sets the provider's effortUnsupported flag, and the call is retried once without
 * that setting. The HTTP status is emitted first; then text deltas are emitted as they arrive,
 * while citations and token counts are gathered for a final Done.
 */
package ai.anthropic

import ca.weltatec.belvito.ai.ChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.Call
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

internal fun AnthropicProvider.messageStreamFlow(
    request: MessagesRequest,
): Flow<StreamEvent> = flow {
    val key = requireApiKey()
    val base = config.baseUrl
    // Low effort is requested only if this provider has not already seen it rejected and the model
    // name matches MODEL_PATTERN.
    val useLowEffort = !effortUnsupported && AnthropicProvider.MODEL_PATTERN.matches(request.model)

    fun buildCall(base: String, key: String, request: MessagesRequest, lowEffort: Boolean): Call {
        // The official endpoint and custom endpoints use separate HTTP clients
        val httpClient = if (base == "https://api.anthropic.com") baseClient else httpClient
        val httpReq = buildHttpRequest(base, "/v1/messages", key)
        val body = buildJsonObject {
            put("model", request.model)
            put("max_tokens", request.maxTokens)
            put("stream", true)
            if (lowEffort) {
                // This is added only when lowEffort is true, so the retry with false sends a body
                // without output_config.
                putJsonObject("output_config") {
                    put("effort", "low")
                }
            }
            request.system?.let { put("system", it) }
            put("messages", json.encodeToJsonElement(
                ListSerializer(ChatMessage.serializer()),
                request.messages,
            ))
            if (request.webSearch) {
                putJsonArray("tools") {
                    add(buildJsonObject {
                        put("type", "web_search_20250305")
                        put("name", "web_search")
                        put("max_uses", 4)
                        // user_location is sent only when the country or the timezone is known,
                        // and each of the two fields only when it is non-null.
                        if (request.userCountry != null || request.userTimezone != null) {
                            putJsonObject("user_location") {
                                put("type", "approximate")
                                request.userCountry?.let { put("country", it) }
                                request.userTimezone?.let { put("timezone", it) }
                            }
                        }
                    })
                }
            }
        }
        httpReq.post(json.encodeToString(JsonObject.serializer(), body).toRequestBody(AnthropicProvider.JSON_MEDIA_TYPE))
        return httpClient.newCall(httpReq.build())
    }

    // execute blocks the collecting coroutine until the response headers arrive.
    var response: Response = buildCall(base, key, request, useLowEffort).execute()
    if (!response.isSuccessful && useLowEffort && response.code == 400) {
        // Reading the body consumes it, so the response is closed and replaced rather than reused.
        // A 400 that mentions neither key throws here, before any HttpStatus is emitted.
        val errBody = response.body?.string() ?: ""
        response.close()
        if (errBody.contains("effort") || errBody.contains("output_config")) {
            // The model rejected the effort setting: remember that for this client and retry without it
            effortUnsupported = true
            // This response is not checked here; a failed retry is reported by the isSuccessful
            // check below.
            response = buildCall(base, key, request, false).execute()
        } else {
            throw ChatException(toUserErrorMessage(errBody, 400), 400)
        }
    }

    response.use { resp ->
        emit(HttpStatus(resp.code))
        if (!resp.isSuccessful) {
            throw ChatException(toUserErrorMessage(resp.body?.string() ?: "", resp.code), resp.code)
        }

        val source = resp.body?.source() ?: throw ChatException("Empty response", -1)
        // Keyed by URL, so a repeated citation keeps one entry with its latest title, in
        // first-seen order.
        val citations = LinkedHashMap<String, Citation>()
        var inputTokens = 0
        var outputTokens = 0
        // Holds the last event: value and is never reset, so it applies to every later data line;
        // the JSON type field is used only before any event: line.
        var currentEventType = ""

        // Read the server-sent events line by line until the stream ends
        while (source.readUtf8Line().also { line ->
            if (line == null) return@also
            if (line.startsWith("event:")) {
                currentEventType = line.removePrefix("event:").trim()
                return@also
            }
            if (!line.startsWith("data:")) return@also
            val data = line.removePrefix("data:").trim()
            if (data.isEmpty()) return@also
            // Data that does not parse as a JSON object is skipped silently.
            val root = runCatching { json.parseToJsonElement(data).jsonObject }.getOrNull() ?: return@also
            val type = currentEventType.ifEmpty {
                root["type"]?.jsonPrimitive?.content ?: ""
            }

            when (type) {
                "message_start" -> {
                    inputTokens = root["message"]?.jsonObject
                        ?.get("usage")?.jsonObject
                        ?.get("input_tokens")?.jsonPrimitive?.content?.toIntOrNull() ?: 0
                }
                "content_block_delta" -> {
                    val delta = root["delta"]?.jsonObject ?: return@also
                    when (delta["type"]?.jsonPrimitive?.content) {
                        "text_delta" -> {
                            val text = delta["text"]?.jsonPrimitive?.content
                            if (text != null) emit(Delta(text))
                        }
                        "citations_delta" -> {
                            val cit = delta["citation"]?.jsonObject
                            val url = cit?.get("url")?.jsonPrimitive?.content
                            if (!url.isNullOrBlank()) {
                                // The title falls back to the URL when it is missing or JSON null.
                                val title = (cit?.get("title") as? JsonPrimitive)?.contentOrNull ?: url
                                citations[url] = Citation(url, title)
                            }
                        }
                    }
                }
                "content_block_start" -> {
                    val block = root["content_block"]?.jsonObject
                    if (block?.get("type")?.jsonPrimitive?.content == "server_tool_use") {
                        emit(WebSearchStarted)
                    }
                }
                "message_delta" -> {
                    val ot = root["usage"]?.jsonObject?.get("output_tokens")?.jsonPrimitive?.content?.toIntOrNull()
                    // A later message_delta replaces the count; a missing value keeps the previous
                    // one.
                    if (ot != null) outputTokens = ot
                }
                "message_stop" -> {
                    emit(Done(inputTokens, outputTokens, citations.values.toList()))
                    // Returning from flow still passes through use, so the response is closed.
                    return@flow
                }
                "error" -> {
                    val msg = AnthropicProvider.extractErrorMessage(root)
                    throw ChatException(msg, -1)
                }
            }
        } != null) {}
        // If the stream ends without message_stop, a Done is still emitted with the counts and
        // citations gathered so far.
        emit(Done(inputTokens, outputTokens, citations.values.toList()))
    }
}
