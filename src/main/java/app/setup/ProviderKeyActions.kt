/*
 * Holds two helpers for the AI provider settings: a provider's display name, and a key check that
 * runs in the view model's scope and reports into the caller's states.
 */
package app.setup

import ai.anthropic.AiProvider
import ai.anthropic.ErrorMapper
import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import app.belvito.bridge.AppViewModel
import ca.weltatec.belvito.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

fun providerDisplayName(context: Context, provider: AiProvider): String = ErrorMapper.providerName(provider).resolveText(context)

/**
 * Checks the typed key, without saving it, by loading the provider's model list with it into
 * [models]; [loadState] tells where the check stands.
 */
fun testProviderKey(
    repository: AppViewModel, provider: AiProvider, resources: Resources, apiKey: MutableState<String>,
    models: MutableState<List<*>>, loadState: MutableState<LoadState>, message: MutableState<String?>,
) {
    // Set before the launch, so the screen shows loading at once.
    loadState.value = LoadState.LOADING
    repository.scope.launch {
        try {
            val listed = repository.aiService.listModels(provider, apiKey.value.trim())
            models.value = listed
            loadState.value = LoadState.LOADED
            // For example, 12 listed models put 12 into the success text. On failure, the model
            // list keeps its previous value.
            message.value = resources.getString(R.string.provider_key_works, listed.size)
        } catch (e: Exception) {
            // Cancellation is rethrown, so a cancelled scope ends the check instead of reporting
            // it as failed.
            if (e is CancellationException) throw e
            loadState.value = LoadState.FAILED
            message.value = ErrorMapper.toUiError(e, provider).resolveText(repository.app)
        }
    }
}
