/*
 * Fetches a preview from the view model's glasses and publishes the result to three states: the
 * decoded bitmap, a title and the loading flag, which is cleared at the end.
 */
package app.setup

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState
import app.belvito.bridge.AppViewModel
import kotlinx.coroutines.CoroutineScope

class LoadPhotoJob(
    val viewModel: AppViewModel,
    val resources: Resources,
    val bitmapState: MutableState<Bitmap?>,
    val titleState: MutableState<String?>,
    val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val glasses = viewModel.glasses

        val bytes: ByteArray? = glasses.fetchPreviewBytes(640, 75, false)

        val bitmap = bytes?.let {
            BitmapFactory.decodeByteArray(it, 0, it.size)
        }

        // decodeByteArray returns null for bytes it cannot decode, so the bitmap can be null while
        // the title still takes the success text.
        bitmapState.value = bitmap

        // Without a preview the last status message is shown, or a fallback text.
        titleState.value = if (bytes != null) {
            resources.getString(2131755347)
        } else {
            glasses.lastMessage.value
                ?: resources.getString(2131755357)
        }

        // If the fetch throws, this line is not reached and the flag keeps its value.
        loadingState.value = false
    }
}
