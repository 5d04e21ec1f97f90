/*
 * Asks the share repository for a URI built from the current messages, wraps it in an ACTION_SEND
 * chooser and starts it from the given context. The finally step clears the loading flag after
 * success, failure or cancellation.
 */
package app.setup

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import app.belvito.bridge.AppViewModel
import kotlinx.coroutines.CancellationException

/**
 * Shares the file built from [threadMessages] through the system chooser.
 * Cancellation is rethrown; any other failure shows an error message.
 */
internal suspend fun shareImage(
    viewModel: AppViewModel,
    context: Context,
    resources: Resources,
    threadMessages: MutableState<List<Any?>>,
    errorMessage: MutableState<String?>,
    isShareLoading: MutableState<Boolean>,
) {
    try {
        val uri = viewModel.shareRepository.collectUri(
            threadMessages = threadMessages.value
        )
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the receiving app read the stream URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(
            Intent.createChooser(
                sendIntent,
                resources.getString(2131755709)
            )
        )
    } catch (e: Exception) {
        // Rethrown so coroutine cancellation propagates instead of being shown as a share error.
        if (e is CancellationException) throw e
        errorMessage.value = resources.getString(2131755694)
    } finally {
        StateAccessors.setFlag(
            isShareLoading,
            false
        )
    }
}
