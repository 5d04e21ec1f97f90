package app.setup

import ai.anthropic.AiProvider
import app.belvito.bridge.AppViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Applies [StateCopier] for [mode] to the stored settings.
 */
internal class RefreshLoader(
    private val viewModel: AppViewModel,
    private val mode: AiProvider
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val container = viewModel.settingsStore
        val aiProvider = mode
        // The settings change is the StateCopier built from mode with case 1; scope is not used.
        container.update(
            StateCopier(aiProvider, 1)
        )
    }
}
