package app.recording

import ca.weltatec.belvito.data.FieldNote
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Runs processNoteCoroutine in a NonCancellable context so the save and state reset
 * complete even if the caller is cancelled.
 */
suspend fun FieldNoteRecorder.launchNoteCoroutine(
    stopJob: Job?,
    resetJob: Job?,
    note: FieldNote
) {
    // NonCancellable keeps the joins, upsert and state reset running when the caller is cancelled;
    // the caller still waits for them to finish.
    withContext(NonCancellable) {
        processNoteCoroutine(stopJob, resetJob, note)
    }
}
