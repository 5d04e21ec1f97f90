/*
 * Saves the server address typed for one provider into settings and then reloads that provider's
 * model list, clearing busyState however it ends. The settings update runs before load, so the
 * list is fetched after the new address has been written. Load then sets userState, fills
 * selectionState, leaves any error text in pageState and hands the list to onComplete.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import ai.anthropic.BaseUrlNormalizer
import kotlinx.coroutines.CoroutineScope
import ai.anthropic.AiProvider
import app.settings.UserSettings
import app.belvito.bridge.AppViewModel

class LoadDataLambda(
    private val forceRefresh: Boolean,
    private val session: AppViewModel,
    private val pendingState: MutableState<String>,
    private val config: AiProvider,
    private val resultState: MutableState<String>,
    private val resources: Resources,
    private val theme: UserSettings,
    private val context: Context,
    private val userState: MutableState<LoadState>,
    private val selectionState: MutableState<List<*>>,
    private val pageState: MutableState<String?>,
    private val onComplete: Function1<Any?, Unit>,
    private val busyState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Saves the entered address first, then calls load with true as its last argument; scope is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // forceRefresh (a custom endpoint) only chooses which address is saved; load runs the
            // same either way.
            if (forceRefresh) {
                session.settingsStore.update { it.copy(customBaseUrl = BaseUrlNormalizer.normalize(pendingState.value.trim()) ?: it.customBaseUrl) }
            } else {
                // A blank entry becomes the empty string without calling the normalizer, and a
                // null or empty normalizer result also counts as no address below.
                val address = resultState.value.trim().let { url -> if (url.isEmpty()) "" else BaseUrlNormalizer.normalize(url) }
                // With no address the provider's key is removed, so clearing the field drops its
                // override instead of storing an empty one; for example, entering "   " deletes
                // the entry for config.name.
                session.settingsStore.update { s ->
                    s.copy(apiAddresses = if (address.isNullOrEmpty()) s.apiAddresses - config.name else s.apiAddresses + (config.name to address))
                }
            }
            load(session, config, resources, forceRefresh, theme, context, userState, selectionState, pageState, onComplete, true)
        } finally {
            // The finally block runs on success, on failure and on cancellation, so the busy flag
            // is cleared even if the settings update or load throws.
            busyState.value = false
        }
    }
}
