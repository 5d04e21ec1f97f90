/*
 * Takes one preview snapshot for a session, stores it through SavePhoto and appends the returned
 * line to savedLines, so queuedCount and the displayed count follow the number of saved snapshots.
 * After each save the note is rebuilt and upserted, then a localized count is sent as display
 * text.
 */
package app.recording

import app.settings.SavePhoto
import app.locale2.LocaleHelper
import app.ui.content.StringResources
import ca.weltatec.belvito.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Captures a preview image, saves it via SavePhoto, appends a savedLines entry, updates queuedCount,
 * writes the updated note and sends the saved count as display text.
 */
suspend fun FieldNoteRecorder.savePhotoCoroutine(sessionId: String) {
    try {
        recorderStarted = true

        val photoQuality = 85
        val previewWidth = 1600

        val jpegBytes = recorder.fetchPreviewBytes(
            previewWidth,
            photoQuality,
            true
        )

        // A null snapshot ends the call before anything is stored, leaving savedLines and the note
        // unchanged; the recorder's last message is preferred over the generic text.
        if (jpegBytes == null) {
            val errorMsg = recorder.lastMessageFlow.value
                ?: LocaleHelper
                    .localizeContext(app)
                    .getString(R.string.recording_failed_to_capture_snapshot)

            errorMessage.value = errorMsg

            return
        }

        // SavePhoto runs on the IO dispatcher so repository work stays off the caller's thread.
        val line = withContext(Dispatchers.IO) {
            SavePhoto(noteRepository, sessionId, jpegBytes)()
        }

        savedLines.add(line)
        // After the third snapshot, savedLines.size, queuedCount and the shown count all read 3.
        queuedCount.value = savedLines.size

        LocaleHelper
            .localizeContext(app)
            .getString(R.string.speech_saved_number, savedLines.size)
            .also(::addLine)

        val updatedNote = buildFieldNote(sessionId, true)

        noteRepository.upsertNote(updatedNote)

        val subtext = LocaleHelper
            .localizeContext(app)
            .getString(R.string.common_snapshot)

        val display = LocaleHelper
            .localizeContext(app)
            .resources
            .getQuantityString(
                R.plurals.plural_data_number_saved,
                savedLines.size,
                savedLines.size
            )

        recorder.sendDisplayText(
            subtext,
            display
        )
    } catch (e: Exception) {
        // Cancellation is rethrown so it stops the coroutine instead of being reported as a failed
        // save.
        if (e is CancellationException) throw e

        StringResources.emitString(
            app,
            R.string.recording_failed_to_save_snapshot,
            errorMessage
        )
    }
}
