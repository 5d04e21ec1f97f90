/*
 * Implements a suspend function over a CoroutineScope, so an instance can be passed directly as a
 * coroutine body, with all its inputs captured as constructor fields.
 */
package app.setup

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import app.belvito.bridge.AppViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Stops the chat, shows an error message when that fails and always clears the busy flag.
 */
class ConnectTimeoutTask(
    val repository: AppViewModel,
    val timeoutMillis: Long?,
    val resources: Resources,
    val errorState: MutableState<String?>,
    val busyState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val chatViewModel = repository.chat
            // timeoutMillis is passed through unchanged, including null.
            chatViewModel.stopAndWait(timeoutMillis)
        } catch (exception: Exception) {
            // Cancellation is rethrown so the coroutine still cancels rather than showing the
            // error string.
            if (exception is CancellationException) {
                throw exception
            }
            errorState.value = resources.getString(2131755693)
        } finally {
            // Runs after success, failure and cancellation alike.
            StateAccessors.setFlag(busyState, false)
        }
    }
}
