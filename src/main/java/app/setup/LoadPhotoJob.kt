package app.setup

import android.content.res.Resources
import app.belvito.bridge.AppViewModel
import app.util.FieldElement
import kotlinx.coroutines.CoroutineScope

class LoadPhotoJob(
    val viewModel: AppViewModel,
    val resources: Resources,
    val bitmapState: c0.X,
    val titleState: c0.X,
    val loadingState: c0.X
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val glasses = viewModel.glasses

        val bytes: ByteArray? = glasses.fetchPreviewBytes(640, 75, false)

        val bitmap = bytes?.let {
            FieldElement.decodeSampledBitmap(640, it)
        }

        // Set even when null, so a missing preview clears the previous image.
        bitmapState.value = bitmap

        // Without a preview the last status message is shown, or a fallback text.
        titleState.value = if (bytes != null) {
            // Chosen by whether bytes arrived, not by whether decoding gave a bitmap.
            resources.getString(2131755347)
        } else {
            glasses.status.lastMessageFlow.value as String?
                ?: resources.getString(2131755357)
        }

        // Cleared only after bitmap and title are set; if the fetch or decode throws, this line is
        // never reached.
        loadingState.value = false
    }
}
