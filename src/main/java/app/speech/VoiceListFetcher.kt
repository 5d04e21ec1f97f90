package app.speech

import java.util.ArrayList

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
        // At most MAX_PAGES requests, so at most 500 voices are collected.
        repeat(MAX_PAGES) {
            // The first request has no token. Later ones carry the token returned by the previous
            // page.
            val tokenParam = pageToken?.let { "&next_page_token=$it" }.orEmpty()
            val url =
                "https://api.elevenlabs.io/v2/voices?page_size=100&include_total_count=false$tokenParam"
            val builder = u7.r_2()
            builder.f(url)
            builder.c("xi-api-key", apiKey)
            builder.b()
            val request = builder.a()
            val response = SpeechClient.executeCall(y7.i_2(SpeechClient.client, request))
            // use closes the response on every exit, including the throw below and the early
            // return.
            response.use {
                if (!response.f()) {
                    throw VoicesHttpException(response.h, "voices ${response.h}")
                }
                val body = response.k?.l().orEmpty()
                val root = r7.p_2.g(SpeechClient.lazyCache.c(body))
                val voices = root["voices"] as? r7.e_2
                voices?.forEach { el ->
                    val obj = el as? json.D_2 ?: return@forEach
                    // An entry without a voice_id is skipped. A missing name falls back to the id.
                    // A missing category becomes empty, so isCustom is false.
                    val id = obj["voice_id"]
                        ?.let { r7.p_2.h(it) }
                        ?.let { if (it is json.A_2) null else it.d() }
                        ?: return@forEach
                    val name = obj["name"]
                        ?.let { r7.p_2.h(it) }
                        ?.let { if (it is json.A_2) null else it.d() }
                        ?: id
                    val category = obj["category"]
                        ?.let { r7.p_2.h(it) }
                        ?.let { if (it is json.A_2) null else it.d() }
                        .orEmpty()
                    out += Voice(id = id, name = name, category = category)
                }
                // A missing has_more is taken as false, which ends paging after this page.
                val hasMore = root["has_more"]?.let { r7.p_2.d(r7.p_2.h(it)) } ?: false
                pageToken = root["next_page_token"]
                    ?.let { r7.p_2.h(it) }
                    ?.let { if (it is json.A_2) null else it.d() }
                // Paging also stops on a null or blank token, even when has_more is true.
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
