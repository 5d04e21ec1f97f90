package ai.anthropic

/**
 * The AI services the app can talk to. CUSTOM is any OpenAI-compatible endpoint the user enters.
 * The order matters: screens pick per-provider strings by ordinal.
 */
enum class AiProvider(private val endpoint: String, private val model: String, val modelPrefix: String) {
    CLAUDE("https://api.anthropic.com", "claude-sonnet-5-5", "claude-"),
    OPENAI("https://api.openai.com", "gpt-5-mini", "gpt-"),
    GROK("https://api.x.ai", "grok-4", "grok-"),
    GROQ("https://api.groq.com/openai", "llama-3.3-70b-versatile", ""),
    GEMINI("https://generativelanguage.googleapis.com", "gemini-2.5-flash", "gemini-"),
    CUSTOM("", "", "");

    /** The secure-store name of this provider's API key. */
    fun keyName(): String = name.lowercase() + "_api_key"

    fun defaultModel(): String = model

    fun defaultEndpoint(): String = endpoint

    /** The model to use from a fetched list: the default when offered, else the first; null for none. */
    fun selectModel(ids: List<String>): String? = ids.firstOrNull { it == model } ?: ids.firstOrNull()
}
