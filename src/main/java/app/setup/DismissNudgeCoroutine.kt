/*
 * Marks the home membership nudge as dismissed by saving that state in settings, hiding the offer
 * and logging an analytics event, and shows a save-failed snackbar if any step throws.
 */
package app.setup


import ca.weltatec.belvito.R
import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.belvito.bridge.AppViewModel
import java.util.concurrent.CancellationException

internal class DismissNudgeCoroutine(
    private val repository: AppViewModel,
    private val snackbarState: SnackbarHostState,
    private val resources: Resources,
    private val offerVisible: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        try {
            repository.settingsStore.update { it.copy(membershipNudgeState = "dismissed") }
            offerVisible.value = false
            repository.analytics.track("membership_offer_dismissed", "home_nudge")
        } catch (ee: Exception) {
            // Cancellation is rethrown so the coroutine still stops instead of showing a save
            // failure; steps that finished before an error stay in effect.
            if (ee is CancellationException) throw ee
            snackbarState.showSnackbar(resources.getString(R.string.common_save_failed))
        }
    }
}
