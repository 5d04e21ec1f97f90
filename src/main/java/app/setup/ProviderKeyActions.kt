package app.setup

import ai.anthropic.AiProvider
import ai.anthropic.BaseUrlNormalizer
import ai.anthropic.ErrorMapper
import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import app.belvito.bridge.AppViewModel
import app.settings.UserSettings
import ca.weltatec.belvito.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Where a provider's key check stands. */
enum class KeyStatus { IDLE, LOADING, VALID, INVALID }

fun providerDisplayName(context: Context, provider: AiProvider): String = ErrorMapper.providerName(provider).resolveText(context)

/**
 * Saves the provider with its address (the custom endpoint, or an override of a listed provider's
 * address; blank restores the default) and the typed key, then checks them by loading the model
 * list, which goes to [onSaved]. The current model stays when the list offers it. [hasStoredKey]
 * is set while the check runs.
 */
fun saveProviderSettings(
    isCustomEndpoint: Boolean, context: Context, resources: Resources, repository: AppViewModel, provider: AiProvider,
    scope: CoroutineScope, apiKey: MutableState<String>, endpointUrl: MutableState<String>, message: MutableState<String?>,
    customUrl: MutableState<String>, hasStoredKey: MutableState<Boolean>, settings: UserSettings, status: MutableState<KeyStatus>,
    keyVerified: MutableState<Boolean>, onSaved: (Any?) -> Unit,
) {
    val url = (if (isCustomEndpoint) endpointUrl.value else customUrl.value).trim()
    val address = if (url.isEmpty() && !isCustomEndpoint) "" else BaseUrlNormalizer.normalize(url)
    if (address == null) {
        message.value = BaseUrlNormalizer.InvalidUrl.resolveText(context)
        return
    }
    val key = apiKey.value.trim()
    if (key.isEmpty() && !isCustomEndpoint && !repository.apiKeys.hasKey(provider.keyName())) {
        message.value = ErrorMapper.providerKeyMessage(provider).resolveText(context)
        return
    }
    status.value = KeyStatus.LOADING
    hasStoredKey.value = true
    scope.launch {
        if (key.isNotEmpty()) repository.apiKeys.put(provider.keyName(), key)
        repository.settingsStore.update { s ->
            s.copy(
                aiProvider = provider,
                customBaseUrl = if (isCustomEndpoint) address else s.customBaseUrl,
                apiAddresses = if (isCustomEndpoint) s.apiAddresses else if (address.isEmpty()) s.apiAddresses - provider.name else s.apiAddresses + (provider.name to address),
                model = if (s.aiProvider == provider) s.model else provider.defaultModel(),
            )
        }
        try {
            val models = repository.aiService.listModels(provider)
            val ids = models.map { it.id }
            val current = repository.settingsStore.settings.first().model
            if (current !in ids) provider.selectModel(ids)?.let { model -> repository.settingsStore.update { it.copy(model = model) } }
            apiKey.value = ""
            keyVerified.value = true
            status.value = KeyStatus.VALID
            message.value = resources.getString(R.string.provider_saved_models, models.size)
            onSaved(models)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            keyVerified.value = false
            status.value = KeyStatus.INVALID
            message.value = ErrorMapper.toUiError(e, provider).resolveText(context)
        } finally {
            hasStoredKey.value = false
        }
    }
}

/** Checks the typed key, without saving it, by loading the provider's model list with it. */
fun testProviderKey(
    repository: AppViewModel, provider: AiProvider, resources: Resources, apiKey: MutableState<String>,
    keyVerified: MutableState<Boolean>, status: MutableState<KeyStatus>, message: MutableState<String?>,
) {
    status.value = KeyStatus.LOADING
    repository.scope.launch {
        try {
            val models = repository.aiService.listModels(provider, apiKey.value.trim())
            keyVerified.value = true
            status.value = KeyStatus.VALID
            message.value = resources.getString(R.string.provider_key_works, models.size)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            keyVerified.value = false
            status.value = KeyStatus.INVALID
            message.value = ErrorMapper.toUiError(e, provider).resolveText(repository.app)
        }
    }
}
