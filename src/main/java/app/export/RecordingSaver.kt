/*
 * Persists one recording's JSON in its folder, then refreshes the published list.
 */
package app.export

import android.util.AtomicFile
import ca.weltatec.belvito.features.record.Recording
import java.io.File

/**
 * Atomically writes the recording's JSON and republishes the recordings list.
 */
suspend fun RecordingController.saveRecording(recording: Recording) {
    val file = AtomicFile(File(File(recordingsDir, recording.id), "recording.json"))
    val stream = file.startWrite()
    try {
        val bytes = json.encodeToString(Recording.serializer(), recording).toByteArray()
        stream.write(bytes)
        file.finishWrite(stream)
    } catch (e: Throwable) {
        // Drops the partial write, so the previous recording.json stays in place, then rethrows.
        file.failWrite(stream)
        throw e
    }
    recordingsFlow.value = loadRecordings()
}
