/*
 * Carries one chat request: the model, a token cap, an optional system prompt, the messages, and
 * optional temperature, web-search and user-location settings.
 */
package ai.anthropic

import ca.weltatec.belvito.ai.ChatMessage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only maxTokens is renamed when serialized; the other keys keep their property names.
 */
@Serializable
data class MessagesRequest(
    val model: String,
    @SerialName("max_tokens") val maxTokens: Int,
    val system: String?,
    val messages: List<ChatMessage>,
    val temperature: Double? = null,
    val webSearch: Boolean = false,
    val userCountry: String? = null,
    val userTimezone: String? = null
)
