/*
 * Captures one photo from the glasses and reports progress through a Compose string state: it
 * shows a capturing message, waits for the capture, then either reports a timeout or writes the
 * JPEG bytes into the app cache and reports the saved size and file name.
 */
package app.setup

import android.content.res.Resources
import ca.weltatec.belvito.MainActivity
import com.meta.wearable.dat.camera.photo.types.PhotoCaptureData
import java.io.File
import app.belvito.bridge.AppViewModel

internal suspend fun capturePhoto(resources: Resources, container: AppViewModel, activity: MainActivity, photoStatus: androidx.compose.runtime.MutableState<String>) {
    photoStatus.value = resources.getString(ca.weltatec.belvito.R.string.capturing_photo)
    // A null result is the only case treated as a timeout; 30000 ms is passed as the wait.
    val photo: PhotoCaptureData? = container.glasses.capturePhotoDelayed(30000L)
    photoStatus.value = if (photo == null) {
        resources.getString(ca.weltatec.belvito.R.string.capture_timed_out)
    } else {
        val outputDirectory = File(activity.cacheDir, "images").apply { mkdirs() }
        // The millisecond timestamp in the name keeps successive captures from overwriting each
        // other.
        val outputFile = outputDirectory.resolve("hq-${System.currentTimeMillis()}.jpg")
        outputFile.writeBytes(photo.imageData)
        // Size is shown in whole kilobytes by integer division, so 1500 bytes shows as 1.
        resources.getString(ca.weltatec.belvito.R.string.saved_photo_size, photo.imageData.size / 1024, outputFile.name)
    }
}
