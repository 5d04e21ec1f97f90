package ai.anthropic

/**
 * Only model, maxTokens, system and messages have no default.
 */
internal data class MessagesRequest(
    val model: String,
    val maxTokens: Int,
    val system: String?,
    val messages: List<Map<String, Any>>,
    val temperature: Double? = null,
    val webSearch: Boolean = false,
    val userCountry: String? = null,
    val userTimezone: String? = null
)
