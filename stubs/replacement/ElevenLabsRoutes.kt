// Stand-in for the ElevenLabs API: text-to-speech streamed as raw 16-bit PCM at 24 kHz, and the
// account's voice list, paged as the v2 voices endpoint pages it. The speech is computed from the
// request: a tone whose length follows the text and the speed, whose pitch follows the voice. A key
// missing or not in ElevenLabs' form is refused as ElevenLabs refuses it; an unknown voice gets 404,
// and a language the flash model doesn't speak gets 422 (the app then retries with the multilingual
// model, which is sent no language).
package replacement

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import replacement.ReplacementServer.Request
import replacement.ReplacementServer.Response
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin

/** The voices this account holds: id, name, category. */
private val voiceTable = listOf(
    Triple("EXAVITQu4vr4xnSDxMaL", "Sarah", "premade"),
    Triple("JBFqnCBsd6RMkjVDRZzb", "George", "premade"),
    Triple("XB0fDUnXU5powFXDhCwa", "Charlotte", "premade"),
    Triple("pqHfZKP75CvOlQylNhV4", "Bill", "premade"),
    Triple("cgSgspJ2msm6clMCkdW9", "Jessica", "premade"),
    Triple("h2cd3gvcqTp3m65Dysk7", "My narration voice", "cloned"),
    Triple("kPzsL2i3teMYv0FxEYQ6", "Workshop voice", "generated"),
)

/** The languages the flash model speaks (ISO 639-1). */
private val flashLanguages = setOf("en", "fr", "pt", "es", "de", "it", "nl", "pl", "ja", "zh", "ko", "hi", "ar", "sv", "tr")

private val keyForm = Regex("^(sk_[0-9a-fA-F]{32,}|[0-9a-f]{32})$")

private fun detail(status: Int, code: String, message: String) =
    Response(status, buildJsonObject { putJsonObject("detail") { put("status", code); put("message", message) } }.toString())

private fun refusedKey(request: Request): Response? {
    val key = request.header("xi-api-key")
    return when {
        key.isNullOrBlank() -> detail(401, "needs_authorization", "Neither authorization header nor xi-api-key received.")
        !keyForm.matches(key) -> detail(401, "invalid_api_key", "Invalid API key")
        else -> null
    }
}

fun registerElevenLabsRoutes() {
    ReplacementServer.route("GET", "/v2/voices") { request, _ ->
        refusedKey(request) ?: run {
            val pageSize = request.query["page_size"]?.toIntOrNull()?.coerceIn(1, 100) ?: 10
            val start = request.query["next_page_token"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
            val end = min(start + pageSize, voiceTable.size)
            val body = buildJsonObject {
                putJsonArray("voices") {
                    for ((id, name, category) in voiceTable.subList(min(start, end), end)) {
                        add(buildJsonObject { put("voice_id", id); put("name", name); put("category", category) })
                    }
                }
                put("has_more", end < voiceTable.size)
                if (end < voiceTable.size) put("next_page_token", end.toString())
                if (request.query["include_total_count"] == "true") put("total_count", voiceTable.size)
            }
            Response(200, body.toString())
        }
    }

    ReplacementServer.route("POST", "/v1/text-to-speech/([^/]+)/stream") { request, match ->
        val voice = voiceTable.indexOfFirst { it.first == match.groupValues[1] }
        val body = runCatching { Json.parseToJsonElement(request.text()).jsonObject }.getOrNull()
        val text = body?.get("text")?.jsonPrimitive?.contentOrNull
        val model = body?.get("model_id")?.jsonPrimitive?.contentOrNull
        val language = body?.get("language_code")?.jsonPrimitive?.contentOrNull
        refusedKey(request) ?: when {
            voice < 0 -> detail(404, "voice_not_found", "A voice with the voice_id ${match.groupValues[1]} was not found.")
            text.isNullOrBlank() -> detail(400, "invalid_text", "text: Field required")
            request.query["output_format"] != "pcm_24000" -> detail(400, "invalid_output_format", "This stand-in renders pcm_24000 only.")
            model == "eleven_flash_v2_5" && language != null && language !in flashLanguages ->
                detail(422, "unsupported_language", "eleven_flash_v2_5 does not support language_code $language.")
            model != "eleven_flash_v2_5" && model != "eleven_multilingual_v2" -> detail(400, "model_not_found", "Unknown model_id $model.")
            else -> {
                val speed = (body["voice_settings"] as? JsonObject)?.get("speed")?.jsonPrimitive?.floatOrNull ?: 1f
                val pcm = tone(text, speed, 180.0 + 40.0 * voice)
                Response(200, "audio/pcm", stream = { out ->
                    // Streamed in 100 ms pieces, as the real endpoint streams while it renders.
                    pcm.asList().chunked(4_800).forEach { out.write(it.toByteArray()); out.flush() }
                })
            }
        }
    }
}

/** 16-bit little-endian mono PCM at 24 kHz: 60 ms a character at speed 1, with 10 ms fades. */
private fun tone(text: String, speed: Float, frequency: Double): ByteArray {
    val rate = 24_000
    // 60 ms a character is 1,440 frames; at least 0.2 s and at most 20 s.
    val frames = (text.length * 1_440 / speed.coerceIn(0.7f, 1.2f)).toInt().coerceIn(rate / 5, rate * 20)
    val fade = rate / 100
    val out = ByteArray(frames * 2)
    for (i in 0 until frames) {
        val envelope = min(1.0, min(i, frames - 1 - i).toDouble() / fade)
        val sample = (sin(2 * PI * frequency * i / rate) * envelope * 8_000).toInt()
        out[2 * i] = sample.toByte()
        out[2 * i + 1] = (sample shr 8).toByte()
    }
    return out
}
