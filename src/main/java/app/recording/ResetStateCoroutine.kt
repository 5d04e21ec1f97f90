package app.recording

import app.ui.content.StringResources
import ca.weltatec.belvito.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

/**
 * Waits for stopJob and resetJob, then deletes the session's note and clears activeSessionId,
 * lines, queuedCount and recordingState.
 *
 * On failure the error is reported via StringResources.emitString and the state becomes SAVE_FAILED.
 */
suspend fun FieldNoteRecorder.resetStateCoroutine(
    stopJob: Job?,
    resetJob: Job?,
    sessionToDelete: String
) {
    // Wait for pending jobs
    stopJob?.join()
    // Both jobs are joined before deletion, so the delete runs after they have finished.
    resetJob?.join()

    try {
        // Delete the note after the jobs have finished
        noteRepository.deleteNote(sessionToDelete)

        // Clear state
        activeSessionId.value = null
        // Reached only if deleteNote did not throw; on failure the session id, lines and count are
        // kept.
        lines.value = emptyList()
        queuedCount.value = 0
        recordingState.value = RecordingStatus.IDLE
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Failures other than cancellation end in SAVE_FAILED.
        StringResources.emitString(
            app,
            R.string.processing_delete_failed,
            errorMessage
        )
        recordingState.value = RecordingStatus.SAVE_FAILED
    }
}
