/*
 * Shows the generic action-failed snackbar and suspends until it is dismissed or times out.
 */
package app.setup


import ca.weltatec.belvito.R
import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState

internal class ShowErrorMessageCoroutine(
    private val snackbarState: SnackbarHostState,
    private val resources: Resources,
) {
    suspend operator fun invoke() {
        snackbarState.showSnackbar(resources.getString(R.string.common_action_failed))
    }
}
