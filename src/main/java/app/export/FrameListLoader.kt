package app.export

import ca.weltatec.belvito.features.record.Recording
import java.io.File

/**
 * Rebuilds the frame list from the recording's frame file names (`frame-<n>s.jpg`, 0 when no
 * number parses), then refreshes the recording from its folder and updates it.
 */
suspend fun RecordingController.loadFrameList(recording: Recording) {
    // Locked so readers never see the list half rebuilt between clear and addAll.
    synchronized(frameSnapshots) {
        frameSnapshots.clear()
        frameSnapshots.addAll(
            recording.frames.map { name ->
                (name.removePrefix("frame-").removeSuffix("s.jpg").toIntOrNull() ?: 0) to name
            }
        )
    }
    val refreshed = summarize(recording, File(recordingsDir, recording.id))
    saveRecording(refreshed)
}
