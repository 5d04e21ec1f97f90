package ai.anthropic

/** Where requests for one provider go: the provider and its normalized base URL. */
data class ProviderConfig(val id: AiProvider, val baseUrl: String)

/** Returns the current API key, or null when none is stored. */
typealias ApiKeySource = () -> String?

/** One decoded server-sent event of the Messages API, as its raw JSON object. */
typealias MessageStreamEvent = kotlinx.serialization.json.JsonObject
