package app.setup

import ai.anthropic.AiProvider
import app.belvito.bridge.AppViewModel
import app.settings.UserSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Selects Claude as provider when onboarding is not done, the settings are not
 * configured and no provider has a stored key.
 */
internal class InitialStateLoader(private val viewModel: AppViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = viewModel.apiKeys
        val container = viewModel.settingsStore
        val data = container.settings
        // Reads only the first emitted settings value; later changes are not observed.
        val settings = data.first()
        if (!settings.onboardingDone && !settings.isConfigured(activity)) {
            // A stored key for any provider leaves the settings untouched.
            if (AiProvider.entries.any { activity.hasKey(it.keyName()) }) {
                return
            }
            // Case 0 sets Claude together with its default model.
            container.update(StateTransformer(0) as (UserSettings) -> UserSettings)
        }
    }
}
