/*
 * Saves a settings change, then navigates to home; if update throws, navigation is skipped. Any
 * other exception becomes a localized error message, and loadingState is reset to false on every
 * exit.
 */
package app.setup

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.settings.UserSettings
import app.belvito.bridge.AppViewModel

internal suspend fun GoHomeOnFailure(
    viewModel: AppViewModel,
    navigator: NavController,
    resources: Resources,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>
) {
    try {
        try {
            viewModel.settingsStore.update(StateTransformer(2) as (UserSettings) -> UserSettings)
            navigator.navigate("home", StateTransformer(3) as NavOptionsBuilder.() -> Unit)
        } catch (e: Exception) {
            // Cancellation must propagate rather than become an error message; the finally block
            // still clears loading.
            if (e is CancellationException) throw e
            errorState.value = resources.getString(2131755996)
        }
    } finally {
        loadingState.value = false
    }
}
