/*
 * Writes a MessagesRequest as a JSON messages array in one of two provider shapes chosen by
 * format: 0 gives Gemini contents with parts, and any other value gives chat-completions style
 * messages with an optional leading system entry. Each message contributes its joined text and at
 * most its first image as base64 JPEG.
 */
package ai.anthropic

import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class RequestJsonBuilder(
    val request: MessagesRequest,
    val format: Int
) : (JsonArrayBuilder) -> Unit {

    override fun invoke(builder: JsonArrayBuilder) {
        when (format) {
            0 -> {
                // Gemini contents: assistant turns use the "model" role.
                request.messages.forEach { msg ->
                    builder.addJsonObject {
                        // Any role other than assistant, including system, is sent as user.
                        put("role", if (msg.role == "assistant") "model" else "user")
                        putJsonArray("parts") {
                            addJsonObject {
                                put("text", msg.joinedText())
                            }
                            // Only the first image goes in, as a second part after the text part.
                            msg.firstImageData()?.let { imageData ->
                                addJsonObject {
                                    putJsonObject("inlineData") {
                                        put("mimeType", "image/jpeg")
                                        put("data", imageData)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // The system prompt, if set, becomes the first array entry so it precedes every
                // turn.
                request.system?.let {
                    builder.addJsonObject {
                        put("role", "system")
                        put("content", it)
                    }
                }

                request.messages.forEach { msg ->
                    builder.addJsonObject {
                        // The role is copied as-is, unlike in the Gemini branch.
                        put("role", msg.role)
                        // Check for images first
                        val imageData = msg.firstImageData()
                        // With an image, content becomes a typed array of a text part followed by
                        // an image_url data URL; without one it stays a plain string.
                        if (imageData != null) {
                            putJsonArray("content") {
                                addJsonObject {
                                    put("type", "text")
                                    put("text", msg.joinedText())
                                }
                                addJsonObject {
                                    put("type", "image_url")
                                    putJsonObject("image_url") {
                                        put("url", "data:image/jpeg;base64,$imageData")
                                    }
                                }
                            }
                        } else {
                            put("content", msg.joinedText())
                        }
                    }
                }
            }
        }
    }
}
