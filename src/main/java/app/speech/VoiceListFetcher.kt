/*
 * Pages through the account's voice list. Each pass of the loop builds a request from the shared
 * SpeechClient base address, awaits it on the shared client, parses the body with the shared Json
 * and adds every entry that has a voice id to one list. The token read from each page feeds the
 * next page's URL, so pages are requested one after another.
 */
package app.speech

import app.speech.SpeechClient.await
import java.util.ArrayList
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Request

/**
 * Fetches the account's ElevenLabs voices via the v2 Voices API
 * (`GET /v2/voices?page_size=100`), following `next_page_token` for up to
 * [MAX_PAGES] pages. The api key is sent as the `xi-api-key` header.
 *
 * Returns the voices aggregated across pages, sorted by name. Throws
 * [VoicesHttpException] on a non-success response.
 */
class VoiceListFetcher(private val apiKey: String) {

    suspend fun fetch(): List<Voice> {
        val out = ArrayList<Voice>()
        var pageToken: String? = null
        repeat(MAX_PAGES) {
            // Empty on the first page, since pageToken starts null; later pages add the token from
            // the previous response.
            val tokenParam = pageToken?.let { "&next_page_token=$it" }.orEmpty()
            val url =
                "${SpeechClient.baseUrl}/v2/voices?page_size=100&include_total_count=false$tokenParam"
            val builder = Request.Builder()
            builder.url(url)
            builder.header("xi-api-key", apiKey)
            builder.get()
            val request = builder.build()
            val response = SpeechClient.client.newCall(request).await()
            // use closes the response on every path out, including the throw and the early return
            // below.
            response.use {
                if (!response.isSuccessful) {
                    throw VoicesHttpException(response.code, "voices ${response.code}")
                }
                val body = response.body?.string().orEmpty()
                val root = SpeechClient.json.parseToJsonElement(body).jsonObject
                val voices = root["voices"] as? JsonArray
                voices?.forEach { el ->
                    val obj = el as? JsonObject ?: return@forEach
                    // An entry with a missing or null voice_id is skipped; a missing name falls
                    // back to the id, and a missing category becomes an empty string.
                    val id = obj["voice_id"]
                        ?.jsonPrimitive
                        ?.let { if (it is JsonNull) null else it.content }
                        ?: return@forEach
                    val name = obj["name"]
                        ?.jsonPrimitive
                        ?.let { if (it is JsonNull) null else it.content }
                        ?: id
                    val category = obj["category"]
                        ?.jsonPrimitive
                        ?.let { if (it is JsonNull) null else it.content }
                        .orEmpty()
                    out += Voice(id = id, name = name, category = category)
                }
                // A missing has_more counts as false, so a page without it ends the loop.
                val hasMore = root["has_more"]?.let { it.jsonPrimitive.boolean } ?: false
                pageToken = root["next_page_token"]
                    ?.jsonPrimitive
                    ?.let { if (it is JsonNull) null else it.content }
                // Stops early when the server reports no more pages or sends a blank token;
                // otherwise, after MAX_PAGES pages, the voices gathered so far are returned below
                // even if more remain.
                if (!hasMore || pageToken.isNullOrBlank()) return out.sortedBy { it.name }
            }
        }
        return out.sortedBy { it.name }
    }

    companion object {
        /** Maximum number of pages followed (100 voices each). */
        private const val MAX_PAGES = 5
    }
}
