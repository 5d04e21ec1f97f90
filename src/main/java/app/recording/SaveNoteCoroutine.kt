package app.recording

import ai.anthropic.ErrorMapper
import app.locale2.LocaleHelper
import app.settings.HasNoteFile
import ca.weltatec.belvito.R
import ca.weltatec.belvito.data.FieldNote
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Cleans the note and writes it via HasNoteFile on the IO dispatcher. On failure posts an error
 * message built from ErrorMapper's text; [noteId] is always removed from pendingSaves.
 */
suspend fun FieldNoteRecorder.saveNoteCoroutine(note: FieldNote, noteId: String) {
    try {
        // The cleaned copy shadows the parameter, so only the cleaned note is written.
        val note = cleanNote(note)

        withContext(Dispatchers.IO) {
            HasNoteFile(noteRepository, note)()
        }

    } catch (e: Exception) {
        // Cancellation is rethrown; the finally block still runs.
        if (e is CancellationException) throw e

        // Report the error using the current settings' provider
        LocaleHelper.localizeContext(app).also { localizedContext ->
            errorMessage.value =
                localizedContext
                    .getString(
                        R.string.recording_note_save_failed,
                        ErrorMapper
                            .toUiError(
                                e,
                                settingsStore.settings
                                    .first()
                                    .aiProvider
                            )
                            .resolveText(LocaleHelper.localizeContext(app))
                    )
        }
    } finally {
        // Because this is in finally, noteId leaves pendingSaves on success, failure and
        // cancellation alike.
        pendingSaves.remove(noteId)
    }
}
