package app.setup

import android.content.res.Resources
import java.util.concurrent.CancellationException
import app.belvito.bridge.AppViewModel

/**
 * Stops the chat, shows an error message when that fails and always clears the busy flag.
 */
class ConnectTimeoutTask(
    val repository: AppViewModel,
    val timeoutMillis: Long?,
    val resources: Resources,
    val errorState: c0.X,
    val busyState: c0.X,
) : suspend (d7.B_2) -> Unit {

    override suspend fun invoke(scope: d7.B_2) {
        try {
            val chatViewModel = repository.chatViewModel
            chatViewModel.stopAndWait(timeoutMillis)
        } catch (exception: Exception) {
            // Cancellation is rethrown so the coroutine stays cancelled and no error message is
            // shown for it.
            if (exception is CancellationException) {
                throw exception
            }
            errorState.value = resources.getString(2131755693)
        } finally {
            // Runs after success, failure and cancellation alike, so the busy flag never stays
            // set.
            StateAccessors.setFlag(busyState, false)
        }
    }
}
