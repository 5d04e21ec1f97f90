package ai.anthropic

import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Fetches the live model list from an OpenAI-compatible `/v1/models` endpoint
 * and filters to chat-capable models.
 */
internal class ModelListFetcher(private val owner: OpenAiClient) {

    suspend fun fetch(): List<ModelInfo> {
        val apiKey = owner.apiKey()
        val client = owner.httpClient()
        val builder = owner.requestBuilder("/v1/models", apiKey)
        builder.get()
        val request = builder.build()
        // The body is read before the status check so a failure's error message can include it;
        // use closes the response either way.
        val resp = client.newCall(request).execute().use { response ->
            val respBody = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                throw ChatException(owner.errorMessage(respBody, response.code), response.code)
            }
            owner.json.parseToJsonElement(respBody)
        }

        // A response without "data" yields an empty list rather than an error.
        val dataArray = resp.jsonObject["data"]?.jsonArray ?: return emptyList()
        // Entries whose "id" is missing or JSON null are skipped.
        val ids = dataArray.mapNotNull { it.jsonObject["id"]?.jsonPrimitive?.contentOrNull }

        // Keep only chat models — filter out image, audio, realtime,
        // search and other non-chat models.
        val nonChatPrefixes = listOf(
            "instruct", "realtime", "audio", "image", "search",
            "codex", "tts", "transcribe", "imagine", "video",
            "voice", "build", "multi-agent"
        )
        return (ids
            .filter { modelId ->
                // Custom providers keep every ID; other providers keep IDs with
                // their model prefix that contain none of the non-chat markers.
                if (owner.provider != AiProvider.CUSTOM) {
                    // Markers match anywhere in the ID, so an ID containing "audio" after the
                    // prefix is dropped too.
                    modelId.startsWith(owner.modelPrefix) &&
                        nonChatPrefixes.none { modelId.contains(it) }
                } else {
                    true
                }
            })
            .map { ModelInfo(id = it, displayName = it) }
    }
}
