package app.setup

import ai.anthropic.AiProvider
import app.settings.UserSettings

/**
 * Settings update that stores [itemId] as the model id when the settings belong to [provider].
 */
class ItemIdUpdater(
    val provider: AiProvider,
    val itemId: String,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Both kinds apply the same rule. Settings for a different provider are returned unchanged, so
     * their model id is never overwritten.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val settings = p1 as UserSettings
            if (settings.aiProvider == provider) settings.copy(model = itemId) else settings
        }

        else -> {
            val settings = p1 as UserSettings
            if (settings.aiProvider == provider) settings.copy(model = itemId) else settings
        }
    }
}
