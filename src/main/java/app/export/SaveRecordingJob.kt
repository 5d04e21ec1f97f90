package app.export

import app.locale2.LocaleHelper
import ca.weltatec.belvito.R
import ca.weltatec.belvito.features.record.Recording
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

// ---------------------------------------------------------------------------
// Clip snapshot + finalize
// ---------------------------------------------------------------------------

internal class SaveRecordingJob(
    private val manager: RecordingController,
    private val tempDirName: String,
    private val captureNanos: Long,
    private val clip: RecordingSnapshot,
    private val pipelineFps: Int,
) {
    suspend fun run() {
        val clipDir = File(manager.recordingsDir, tempDirName)

        // `committed` is set once the muxed file has been renamed into place.
        // Failures after that point keep the clip directory and refresh the
        // recordings list instead of deleting it.
        var committed = false

        try {
            manager.glasses.sendDisplayText(LocaleHelper.localizeContext(manager.app).getString(R.string.recording_saving), LocaleHelper.localizeContext(manager.app).getString(R.string.recording_encoding))

            val dstFile = File(clipDir, "pov.mp4")
            // Muxing goes to the .part file, so pov.mp4 appears only after the output passes the
            // check.
            val tempDstFile = File(clipDir, "pov.mp4.part")

            val recording = Recording(
                id = tempDirName,
                createdAt = captureNanos,
                durationSec = (clip.duration() / 1_000_000L).toInt(),
                fileName = dstFile.name,
                sizeBytes = 0L,
            )

            withContext(Dispatchers.IO) {
                clipDir.mkdirs()
            }
            // This first publish carries size 0 and the saving status. It is republished with the
            // real size once the file exists.
            manager.saveRecording(recording)

            val rc = withContext(Dispatchers.IO) { FrameMuxerJob(clip, tempDstFile, pipelineFps).run() }
            // A failed check throws IllegalStateException. The catch below handles it while
            // committed is still false, so the clip directory is deleted.
            check(rc && tempDstFile.length() > 0)
            check(withContext(Dispatchers.IO) { tempDstFile.renameTo(dstFile) })
            // The muxer has produced and renamed a valid file; later errors
            // keep the clip.
            committed = true

            val finalRecording = recording.copy(
                sizeBytes = dstFile.length(),
            )
            manager.saveRecording(finalRecording)

            val dbSaved = manager.saveVideo(finalRecording)

            manager.statusFlow.value = if (dbSaved) LocaleHelper.localizeContext(manager.app).getString(R.string.recording_status_done) else LocaleHelper.localizeContext(manager.app).getString(R.string.recording_status_saved_storage_only)
            manager.glasses.sendDisplayText(LocaleHelper.localizeContext(manager.app).getString(R.string.recording_saved_success), LocaleHelper.localizeContext(manager.app).resources.getQuantityString(R.plurals.recording_hold_title, finalRecording.durationSec, finalRecording.durationSec))
            if (!dbSaved) {
                // If the database save fails, the storage-only status is also raised as the error.
                manager.errorFlow.value = manager.statusFlow.value
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than reported as a save failure. The finally block
            // still runs.
            throw e
        } catch (e: Exception) {
            if (!committed) {
                // Failure before the file was committed: report the generic
                // save-failed message; the clip directory is removed below.
                manager.errorFlow.value = LocaleHelper.localizeContext(manager.app).getString(R.string.recording_save_failed)
            } else {
                // Failure after the file was committed: keep the clip, bring
                // `manager.recordings` in sync with what's on disk and report
                // a softer error.
                manager.recordingsFlow.value = withContext(Dispatchers.IO) { manager.loadRecordings() }
                manager.errorFlow.value = LocaleHelper.localizeContext(manager.app).getString(R.string.recording_save_post_process_failed)
            }
        } finally {
            if (!committed) {
                // NonCancellable lets the cleanup suspend even after the coroutine has been
                // cancelled.
                withContext(NonCancellable + Dispatchers.IO) { clipDir.deleteRecursively() }
            }
            // This is cleared on every exit path, including cancellation.
            manager.replayInProgress.value = false
        }
    }
}
