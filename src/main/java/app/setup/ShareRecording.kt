/*
 * Opens the system share chooser for one recording's MP4 file, found at recordingsDir, then the
 * recording id folder, then its file name.
 */
package app.setup

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import androidx.core.content.FileProvider
import app.belvito.bridge.AppViewModel
import ca.weltatec.belvito.features.record.Recording
import java.io.File

internal fun shareRecording(context: Context, resources: Resources, container: AppViewModel, recording: Recording) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "video/mp4"
        val app = container.recorder.app
        // The authority must match a FileProvider declared as packageName.fileprovider, otherwise
        // getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(app, "${app.packageName}.fileprovider", File(File(container.recorder.recordingsDir, recording.id), recording.fileName))
        putExtra(Intent.EXTRA_STREAM, uri)
        // Grants the receiving app read access to the content URI.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    context.startActivity(Intent.createChooser(intent, resources.getString(ca.weltatec.belvito.R.string.share_recording)))
}
