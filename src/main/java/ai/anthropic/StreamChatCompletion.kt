/*
 * Sends one streaming chat-completions request through the given client and turns the server-sent
 * lines into StreamEvents. The JSON body gets provider-specific token limits and is posted
 * synchronously. The HTTP status is emitted first, then each "data:" line is parsed, emitting
 * Deltas for non-empty content and finally a Done with the last usage seen. Error responses and
 * mid-stream error objects become ChatException. The response is closed by use on every path.
 */
package ai.anthropic

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.RequestBody.Companion.toRequestBody

internal class StreamChatCompletion(
    private val client: OpenAiClient,
    private val request: MessagesRequest,
) {
    /** Connect, then emit: the HTTP status as an [EncodedFrame], [Delta]s as
     *  they arrive, and a final [Done] with token usage. Throws
     *  [ChatException] (with HTTP status) on a server-rejected request. */
    suspend fun FlowCollector<StreamEvent>.streamEvents() {
        val apiKey = client.apiKey()
        val body = buildJsonObject {
            put("model", request.model)
            if (client.provider == AiProvider.OPENAI) {
                // Reasoning models get low reasoning effort and a larger token budget.
                val chat = ChatModelChecker.isChatModel(request.model)
                if (chat) put("reasoning_effort", "low")
                // When isChatModel is true the budget is four times maxTokens, clamped: 1024 gives
                // 4096, 500 gives 4000, and 5000 gives 16000.
                put(
                    "max_completion_tokens",
                    if (chat) (request.maxTokens * 4).coerceIn(4_000, 16_000) else request.maxTokens,
                )
            } else if (client.provider == AiProvider.GROK) {
                // Grok always gets the scaled and clamped budget, under the max_tokens key.
                put("max_tokens", (request.maxTokens * 4).coerceIn(4_000, 16_000))
            } else {
                put("max_tokens", request.maxTokens)
            }
            put("stream", true)
            // Usage is requested only here; without it, Done reports zero for both counts.
            if (client.includeUsage) {
                put("stream_options", buildJsonObject { put("include_usage", true) })
            }
            put("messages", client.messagesJson(request))
        }

        val requestBody = client.json.encodeToString(JsonObject.serializer(), body)
            .toRequestBody(OpenAiClient.JSON_MEDIA_TYPE)
        val httpClient = client.httpClient()
        val requestBuilder = client.requestBuilder("/v1/chat/completions", apiKey)
        val response =
                httpClient.newCall(requestBuilder.post(requestBody).build()).execute()
        response.use {
            // Emitted before the success check, so collectors see the status even for rejected
            // requests.
            emit(HttpStatus(response.code))

            if (!response.isSuccessful) {
                val errorText = response.body?.string() ?: ""
                // The status travels with the exception so that ErrorMapper can classify it.
                throw ChatException(client.errorMessage(errorText, response.code), response.code)
            }

            var inputTokens = 0
            var outputTokens = 0
            // A missing body throws with status -1 and no mapped text, which ErrorMapper turns
            // into generic text.
            val source = response.body?.source() ?: throw ChatException("Empty response", -1)
            while (true) {
                // End of stream also ends the loop, so a Done is emitted even without a "[DONE]"
                // line.
                val line = source.readUtf8Line() ?: break
                if (!line.startsWith("data:")) continue
                val data = line.removePrefix("data:").trim()
                if (data.isEmpty()) continue
                if (data == "[DONE]") break
                // Lines that are not valid JSON objects are skipped silently.
                val event = runCatching { client.json.parseToJsonElement(data).jsonObject }.getOrNull() ?: continue

                // Mid-stream error payload (provider switches to error events
                // after headers were sent).
                (event["error"] as? JsonObject)?.let { err ->
                    val msg = (err["message"] as? JsonPrimitive)?.contentOrNull
                    // Carries no HTTP status; when the error has no message, the client's name
                    // forms the text.
                    throw ChatException(msg ?: "${client.name} error")
                }

                // Only the first choice's delta content is read.
                val delta = (event["choices"] as? JsonArray)?.firstOrNull()
                    ?.let { it as? JsonObject }?.get("delta") as? JsonObject
                (delta?.get("content") as? JsonPrimitive)?.contentOrNull
                    ?.takeIf { it.isNotEmpty() }?.let { emit(Delta(it)) }

                // Final chunk carries usage; capture whenever present.
                (event["usage"] as? JsonObject)?.let { usage ->
                    inputTokens = usage["prompt_tokens"]?.jsonPrimitive?.content?.toIntOrNull() ?: inputTokens
                    // A later usage object overwrites an earlier one; missing or non-numeric
                    // fields keep the previous value.
                    outputTokens = usage["completion_tokens"]?.jsonPrimitive?.content?.toIntOrNull() ?: outputTokens
                }
            }
            // Reached only after a normal loop exit; citations are left at their empty default.
            emit(Done(inputTokens, outputTokens))
        }
    }
}
