package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import ai.anthropic.AiProvider
import ai.anthropic.ErrorMapper
import app.settings.UserSettings
import app.belvito.bridge.AppViewModel

class RefreshLambda(
    private val session: AppViewModel,
    private val config: AiProvider,
    private val theme: UserSettings,
    private val context: Context,
    private val resources: Resources,
    private val pageState: MutableState<LoadState>,
    private val resultState: MutableState<List<*>>,
    private val userState: MutableState<String?>,
    private val onComplete: Function1<Any?, Unit>,
    private val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope)
    {
        // Unlike LoadDataLambda, there is no repository load first, no busy flag to clear, and
        // false as the last argument; the three state arguments also sit in a different order.
        load(session, config, resources, forceRefresh, theme, context, pageState, resultState, userState, onComplete, false)
    }
}

/**
 * Loads [provider]'s model list into [options]: [loadState] goes LOADING, then LOADED, or FAILED with
 * the reason in [status]; [isCustom] tells a custom endpoint's load (the callers' flag). [onLoaded] gets the list; with
 * [selectModel], a saved model of [provider] that the list lacks gives way to the provider's pick.
 */
suspend fun load(
    repository: AppViewModel, provider: AiProvider, resources: Resources, isCustom: Boolean, settings: UserSettings,
    context: Context, loadState: MutableState<LoadState>, options: MutableState<List<*>>, status: MutableState<String?>,
    onLoaded: (Any?) -> Unit, selectModel: Boolean,
) {
    loadState.value = LoadState.LOADING
    status.value = null
    try {
        val models = repository.aiService.listModels(provider)
        options.value = models
        loadState.value = LoadState.LOADED
        val ids = models.map { it.id }
        if (selectModel && settings.aiProvider == provider && settings.model !in ids) {
            provider.selectModel(ids)?.let { model -> repository.settingsStore.update { it.copy(model = model) } }
        }
        onLoaded(models)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        loadState.value = LoadState.FAILED
        status.value = ErrorMapper.toUiError(e, provider).resolveText(context)
    }
}
