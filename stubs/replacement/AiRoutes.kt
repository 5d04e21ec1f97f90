// Stand-in for the AI providers' APIs: Claude's streaming Messages API and model list, Gemini's
// streamGenerateContent and model list, and the OpenAI-compatible chat completions and model list.
// Each answer is computed from the request: it repeats the question, says whether a photo came
// with it (and its size), names the question before it when the conversation has one, and counts
// tokens from the sizes of request and answer. A key that is missing or not in the provider's form
// is refused the way the provider refuses it.
package replacement

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import replacement.ReplacementServer.Request
import replacement.ReplacementServer.Response
import java.io.OutputStream
import java.util.Base64

/** The models each family offers here, with what they can do. */
private object AiCatalog {
    val claude = listOf("claude-sonnet-5-5" to "Claude Sonnet 5.5", "claude-opus-4-7" to "Claude Opus 4.7", "claude-haiku-4-5" to "Claude Haiku 4.5")
    val gemini = listOf("gemini-2.5-flash" to "generateContent", "gemini-2.5-pro" to "generateContent", "text-embedding-004" to "embedContent")
    val openAi = listOf("gpt-5-mini", "gpt-4o", "o3-mini", "gpt-4o-mini-tts", "grok-4", "llama-3.3-70b-versatile")
}

/** One turn as the request gave it: who spoke, the text, and the bytes of an attached image. */
private class Turn(val role: String, val text: String, val imageBytes: Int?)

private fun answer(turns: List<Turn>, system: String? = null): String {
    val question = turns.lastOrNull { it.role == "user" }
    taskAnswer(system, question?.text.orEmpty(), question?.imageBytes)?.let { return it }
    val earlier = turns.dropLast(1).lastOrNull { it.role == "user" }
    return buildString {
        append("You asked: \"").append(question?.text?.trim().orEmpty()).append("\".")
        if (question?.imageBytes != null) append(" I got your photo (${question.imageBytes} bytes).")
        else append(" No photo came with it.")
        if (earlier != null) append(" Before that you asked: \"").append(earlier.text.removePrefix("[photo attached] ").trim()).append("\".")
    }
}

private fun tokens(text: String) = (text.length + 3) / 4

private fun imageSize(base64: String?) = base64?.let { runCatching { Base64.getDecoder().decode(it).size }.getOrNull() }

/** The answer in word-sized pieces, as a model streams it. */
private fun pieces(text: String) = Regex("\\S+\\s*|\\s+").findAll(text).map { it.value }.toList()

private fun sse(out: OutputStream, event: String?, data: JsonElement) {
    val text = (if (event != null) "event: $event\n" else "") + "data: $data\n\n"
    out.write(text.toByteArray())
    out.flush()
}

private fun JsonObject.str(name: String) = (this[name] as? JsonPrimitive)?.contentOrNull

private fun body(request: Request): JsonObject? = runCatching { Json.parseToJsonElement(request.text()).jsonObject }.getOrNull()

private fun error(status: Int, message: String, type: String) =
    Response(status, buildJsonObject { put("type", "error"); putJsonObject("error") { put("type", type); put("message", message) } }.toString())

fun registerAiRoutes() {
    registerClaudeRoutes()
    registerGeminiRoutes()
    registerOpenAiRoutes()
}

private fun registerClaudeRoutes() {
    ReplacementServer.route("POST", "/v1/messages") { request, _ ->
        val key = request.header("x-api-key")
        val body = body(request)
        when {
            key.isNullOrBlank() || !key.startsWith("sk-ant-") -> error(401, "invalid x-api-key", "authentication_error")
            body == null || body.str("model").isNullOrBlank() -> error(400, "model: Field required", "invalid_request_error")
            else -> {
                // Claude content is a string or a list of text and base64 image blocks.
                val turns = body["messages"]?.jsonArray.orEmpty().map { m ->
                    val o = m.jsonObject
                    val content = o["content"]
                    val blocks = (content as? JsonArray)?.map { it.jsonObject }.orEmpty()
                    val text = (content as? JsonPrimitive)?.content
                        ?: blocks.filter { it.str("type") == "text" }.joinToString("\n") { it.str("text").orEmpty() }
                    val image = blocks.firstOrNull { it.str("type") == "image" }?.get("source")?.jsonObject?.str("data")
                    Turn(o.str("role").orEmpty(), text, imageSize(image))
                }
                val reply = answer(turns, body.str("system"))
                Response(200, "text/event-stream", stream = { out ->
                    sse(out, "message_start", buildJsonObject {
                        put("type", "message_start")
                        putJsonObject("message") {
                            put("type", "message"); put("role", "assistant"); put("model", body.str("model"))
                            putJsonObject("usage") { put("input_tokens", tokens(request.text())); put("output_tokens", 1) }
                        }
                    })
                    sse(out, "content_block_start", buildJsonObject {
                        put("type", "content_block_start"); put("index", 0)
                        putJsonObject("content_block") { put("type", "text"); put("text", "") }
                    })
                    for (piece in pieces(reply)) {
                        sse(out, "content_block_delta", buildJsonObject {
                            put("type", "content_block_delta"); put("index", 0)
                            putJsonObject("delta") { put("type", "text_delta"); put("text", piece) }
                        })
                    }
                    sse(out, "content_block_stop", buildJsonObject { put("type", "content_block_stop"); put("index", 0) })
                    sse(out, "message_delta", buildJsonObject {
                        put("type", "message_delta")
                        putJsonObject("delta") { put("stop_reason", "end_turn") }
                        putJsonObject("usage") { put("output_tokens", tokens(reply)) }
                    })
                    sse(out, "message_stop", buildJsonObject { put("type", "message_stop") })
                })
            }
        }
    }
}

private fun registerGeminiRoutes() {
    fun badKey(key: String?) = key.isNullOrBlank() || !key.startsWith("AIza")
    val keyError = Response(400, """{"error":{"code":400,"message":"API key not valid. Please pass a valid API key.","status":"INVALID_ARGUMENT"}}""")
    ReplacementServer.route("GET", "/v1beta/models") { request, _ ->
        if (badKey(request.query["key"])) return@route keyError
        val size = request.query["pageSize"]?.toIntOrNull() ?: 50
        Response(200, buildJsonObject {
            putJsonArray("models") {
                for ((id, method) in AiCatalog.gemini.take(size)) add(buildJsonObject {
                    put("name", "models/$id")
                    put("supportedGenerationMethods", buildJsonArray { add(JsonPrimitive(method)); add(JsonPrimitive("countTokens")) })
                })
            }
        }.toString())
    }
    ReplacementServer.route("POST", "/v1beta/models/([^/:]+):streamGenerateContent") { request, match ->
        val body = body(request)
        when {
            badKey(request.query["key"]) -> keyError
            body == null -> Response(400, """{"error":{"code":400,"message":"Invalid JSON payload received.","status":"INVALID_ARGUMENT"}}""")
            AiCatalog.gemini.none { it.first == match.groupValues[1] } ->
                Response(404, """{"error":{"code":404,"message":"models/${match.groupValues[1]} is not found.","status":"NOT_FOUND"}}""")
            else -> {
                val turns = body["contents"]?.jsonArray.orEmpty().map { c ->
                    val parts = c.jsonObject["parts"]?.jsonArray.orEmpty().map { it.jsonObject }
                    val image = parts.firstNotNullOfOrNull { it["inlineData"]?.jsonObject?.str("data") }
                    Turn(if (c.jsonObject.str("role") == "model") "assistant" else "user",
                        parts.mapNotNull { it.str("text") }.joinToString("\n"), imageSize(image))
                }
                val reply = answer(turns, body["systemInstruction"]?.jsonObject?.get("parts")?.jsonArray?.joinToString("\n") { it.jsonObject.str("text").orEmpty() })
                Response(200, "text/event-stream", stream = { out ->
                    for (piece in pieces(reply)) {
                        sse(out, null, buildJsonObject {
                            putJsonArray("candidates") {
                                add(buildJsonObject {
                                    putJsonObject("content") {
                                        put("role", "model")
                                        putJsonArray("parts") { add(buildJsonObject { put("text", piece) }) }
                                    }
                                })
                            }
                            putJsonObject("usageMetadata") {
                                put("promptTokenCount", tokens(request.text())); put("candidatesTokenCount", tokens(reply))
                            }
                        })
                    }
                })
            }
        }
    }
}

private fun registerOpenAiRoutes() {
    val keyError = Response(401, """{"error":{"message":"Incorrect API key provided.","type":"invalid_request_error","code":"invalid_api_key"}}""")
    // A custom endpoint may be used without a key; a key that is sent must look like one.
    fun badKey(request: Request): Boolean {
        val auth = request.header("Authorization") ?: return false
        return !Regex("Bearer (sk-|gsk_|xai-)\\S+").matches(auth)
    }
    ReplacementServer.route("GET", "/v1/models") { request, _ ->
        val claudeKey = request.header("x-api-key")
        when {
            claudeKey != null && !claudeKey.startsWith("sk-ant-") -> error(401, "invalid x-api-key", "authentication_error")
            claudeKey != null -> Response(200, buildJsonObject {
                putJsonArray("data") {
                    for ((id, name) in AiCatalog.claude) add(buildJsonObject { put("type", "model"); put("id", id); put("display_name", name) })
                }
                put("has_more", false)
            }.toString())
            badKey(request) -> keyError
            else -> Response(200, buildJsonObject {
                put("object", "list")
                putJsonArray("data") {
                    for (id in AiCatalog.openAi) add(buildJsonObject { put("id", id); put("object", "model"); put("owned_by", "system") })
                }
            }.toString())
        }
    }
    ReplacementServer.route("POST", "/v1/chat/completions") { request, _ ->
        val body = body(request)
        if (badKey(request)) return@route keyError
        if (body == null || body.str("model").isNullOrBlank()) {
            return@route Response(400, """{"error":{"message":"you must provide a model parameter","type":"invalid_request_error"}}""")
        }
        // Content is a string or a list of text and image_url parts (data URIs).
        val turns = body["messages"]?.jsonArray.orEmpty().map { m ->
            val o = m.jsonObject
            val content = o["content"]
            val parts = (content as? JsonArray)?.map { it.jsonObject }.orEmpty()
            val url = parts.firstNotNullOfOrNull { it["image_url"]?.jsonObject?.str("url") }
            Turn(o.str("role").orEmpty(), (content as? JsonPrimitive)?.content
                ?: parts.mapNotNull { it.str("text") }.joinToString("\n"), imageSize(url?.substringAfter("base64,")))
        }.filter { it.role != "system" }
        val reply = answer(turns, body["messages"]?.jsonArray?.firstOrNull { it.jsonObject.str("role") == "system" }?.jsonObject?.str("content"))
        val model = body.str("model")
        val usage = body["stream_options"]?.jsonObject?.get("include_usage")?.jsonPrimitive?.contentOrNull == "true"
        Response(200, "text/event-stream", stream = { out ->
            for (piece in pieces(reply)) {
                sse(out, null, buildJsonObject {
                    put("object", "chat.completion.chunk"); put("model", model)
                    putJsonArray("choices") {
                        add(buildJsonObject { put("index", 0); putJsonObject("delta") { put("content", piece) } })
                    }
                })
            }
            if (usage) sse(out, null, buildJsonObject {
                put("object", "chat.completion.chunk"); put("model", model); putJsonArray("choices") {}
                putJsonObject("usage") { put("prompt_tokens", tokens(request.text())); put("completion_tokens", tokens(reply)) }
            })
            out.write("data: [DONE]\n\n".toByteArray())
        })
    }
}
