package ai.anthropic

/** The tasks that may use their own model; each keys its model per provider in the tool models. */
enum class ProviderKeyLookup {
    TRANSLATE,
    LIVE_LOOK,
    CHAPTERS,
    FIELD_NOTES;

    fun keyFor(provider: AiProvider): String = provider.name + "/" + name
}
