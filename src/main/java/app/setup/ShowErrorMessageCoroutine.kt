package app.setup


import ca.weltatec.belvito.R
import android.content.res.Resources

internal class ShowErrorMessageCoroutine(
    private val snackbarState: SetupNotifier,
    private val resources: Resources,
) {
    /**
     * The same generic message is shown whatever the cause.
     */
    suspend operator fun invoke() {
        snackbarState.showMessage(resources.getString(R.string.common_action_failed))
    }
}
