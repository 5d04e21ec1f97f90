/*
 * Turns the cloud voice setting on and, only after that update succeeds and when showSetupBanner
 * is set, navigates to the "elevensetup" route. Any other exception becomes a snackbar message,
 * and busyState is cleared in every case.
 */
package app.setup

import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import app.belvito.bridge.AppViewModel

class SetupCheckLambda(
    private val session: AppViewModel,
    private val showSetupBanner: Boolean,
    private val preferences: NavController,
    private val notifier: SnackbarHostState,
    private val resources: Resources,
    private val busyState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope)
    {
        try {
            try {
                // Turns the ElevenLabs voice on; its setup follows when asked for.
                session.settingsStore.update { it.copy(cloudVoiceEnabled = true) }
                if (showSetupBanner) {
                    preferences.navigate("elevensetup")
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine ends as cancelled without a snackbar,
                // while the outer finally still clears busyState.
                if (e is CancellationException) throw e
                notifier.showSnackbar(resources.getString(2131755728))
            }
        } finally {
            busyState.value = false
        }
    }
}
