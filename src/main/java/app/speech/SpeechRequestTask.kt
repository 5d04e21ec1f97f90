/*
 * Sends one text-to-speech request and returns the raw audio bytes. run first tries the flash
 * model. On 400 or 422 it closes that response and retries once with the multilingual model. Any
 * final non-success status is thrown as VoicesHttpException, which SpeechClient.toErrorResource
 * turns into a message.
 */
package app.speech

import app.speech.SpeechClient.await
import java.util.Locale
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class SpeechRequestTask(
    private val text: String,
    private val speed: Float,
    private val languageTag: String,
    private val voiceId: String,
    private val apiKey: String,
) {
    suspend fun run(): ByteArray {
        var response = requestSpeech(text, speed, languageTag, voiceId, apiKey, "eleven_flash_v2_5")
        if (response.code == 400 || response.code == 422) {
            // The flash model rejected the request; retry once with the multilingual model.
            response.close()
            // Only one retry is made. A 400 from the multilingual model falls through to the
            // exception below.
            response = requestSpeech(text, speed, languageTag, voiceId, apiKey, "eleven_multilingual_v2")
        }
        // use closes the response even when the exception is thrown.
        return response.use {
            if (!it.isSuccessful) throw VoicesHttpException(it.code, "speech ${it.code}")
            // A missing body yields an empty array. bytes() reads the whole stream into memory.
            it.body?.bytes() ?: ByteArray(0)
        }
    }

    private companion object {
        suspend fun requestSpeech(
            text: String,
            speed: Float,
            languageTag: String,
            voiceId: String,
            apiKey: String,
            modelId: String,
        ): Response {
            val body = buildJsonObject {
                put("text", text)
                put("model_id", modelId)
                // language_code is sent only for the flash model. It holds just the language
                // subtag, so "pt-BR" becomes "pt".
                if (modelId != "eleven_multilingual_v2") {
                    put("language_code", Locale.forLanguageTag(languageTag).language)
                }

                put("voice_settings", buildJsonObject {
                    // Speed is clamped, so 1.5 is sent as 1.20 and 0.5 as 0.70.
                    put("speed", speed.coerceIn(0.70f, 1.20f))
                })
            }.toString().toRequestBody("application/json".toMediaType())
            // The response is returned unclosed and is owned by run.
            return SpeechClient.client.newCall(
                Request.Builder()
                    .url("${SpeechClient.baseUrl}/v1/text-to-speech/$voiceId/stream?output_format=pcm_24000")
                    .header("xi-api-key", apiKey)
                    .post(body)
                    .build()
            ).await()
        }
    }
}
