package app.recording

import app.ui.content.StringResources
import ca.weltatec.belvito.R
import ca.weltatec.belvito.data.FieldNote
import kotlinx.coroutines.Job

/**
 * Waits for stopJob and resetJob, upserts the note, then clears activeSessionId and sets the
 * recording state to IDLE. A failed upsert is reported but does not stop the state reset.
 */
suspend fun FieldNoteRecorder.processNoteCoroutine(
    stopJob: Job?,
    resetJob: Job?,
    note: FieldNote
) {
    // Wait for pending jobs
    stopJob?.join()
    // Both jobs are joined first, so the upsert happens after they finish.
    resetJob?.join()

    try {
        // Save the note
        noteRepository.upsertNote(note)
    } catch (e: Exception) {
        // A failure is only reported. Execution falls through, so the session is still cleared and
        // the state still becomes IDLE.
        StringResources.emitString(
            app,
            R.string.activerun_processnote_save_failed,
            errorMessage
        )
    }

    // Clear the active note since it's now complete
    activeSessionId.value = null

    // Set state to IDLE - recording is complete
    recordingState.value = RecordingStatus.IDLE
}
