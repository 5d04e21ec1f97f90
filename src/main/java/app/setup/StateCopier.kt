/*
 * Switches the settings to one AI provider and sets that provider's default model.
 */
package app.setup

import ai.anthropic.AiProvider
import app.settings.UserSettings

internal class StateCopier(
    private val provider: AiProvider,
    private val variant: Int,
) : Function1<UserSettings, UserSettings> {
    override fun invoke(p: UserSettings): UserSettings {
        val provider = this.provider
        // Any variant other than 0 always replaces both provider and model, even when that
        // provider is already selected.
        return when (variant) {
            // Leaves the settings untouched when the provider is already selected.
            0 -> if (p.aiProvider != provider) p.copy(aiProvider = provider, model = provider.defaultModel()) else p
            else -> p.copy(aiProvider = provider, model = provider.defaultModel())
        }
    }
}
