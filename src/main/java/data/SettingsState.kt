package data

/** A provider's connection settings as a form edits them (see ai.anthropic.JsonPartWriter's setters). */
data class SettingsState(
    val modelId: String = "",
    val customModelId: String = "",
    val apiKey: String = "",
    val serverHost: String = "",
    val serverPort: Int = 0,
    val baseUrl: String = "",
    val systemPrompt: String = "",
    val voiceName: String = "",
)
