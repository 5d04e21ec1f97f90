/*
 * Saves a recording through the recorder and shows a short toast saying whether the save
 * succeeded.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import app.belvito.bridge.AppViewModel
import ca.weltatec.belvito.features.record.Recording

internal suspend fun showRecordingToast(container: AppViewModel, recording: Recording, context: Context, resources: Resources) {
    // Suspends until saveVideo finishes; its Boolean result alone picks the success or failure
    // string.
    val saved = container.recorder.saveVideo(recording)
    val messageId = if (saved) {
        ca.weltatec.belvito.R.string.video_saved
    } else {
        ca.weltatec.belvito.R.string.video_save_failed
    }
    Toast.makeText(context, resources.getString(messageId), Toast.LENGTH_SHORT).show()
}
