package ai.anthropic

/**
 * A model returned by the models API.
 */
data class ModelInfo(
    val id: String,
    val displayName: String
)
