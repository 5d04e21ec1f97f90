/*
 * Finishes a recording session: stops dictation, waits for the given job, saves the raw note, then
 * saves a cleaned version. A failed cleanup only sets an error message, which leaves the raw note
 * stored and its title displayed. A status string is then shown, spoken and stored before the
 * state returns to IDLE, and any other failure stops capture and sets SAVE_FAILED.
 */
package app.recording

import ai.anthropic.ErrorMapper
import app.locale2.LocaleHelper
import app.ui.content.StringResources
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import java.util.concurrent.CancellationException

class NoteSaveJob(private val repository: FieldNoteRecorder, private val statusFlow: Job?, private val noteId: String) {
    suspend fun run() {
        try {
            if (repository.captureActive) {
                repository.uploader.stopDictation()
            }
            repository.captureActive = false
            // Waits for the passed job to complete before the note is built; a null job skips the
            // wait.
            statusFlow?.join()
            repository.voiceCapture.stopRequested = false
            val note = repository.buildFieldNote(noteId, false)
            // Stored before cleanup so the note survives if cleanup throws.
            repository.noteRepository.upsertNote(note)
            var cleaned = note
            try {
                cleaned = repository.cleanNote(note)
                repository.noteRepository.upsertNote(cleaned)
            } catch (ex: Exception) {
                // Cancellation is rethrown rather than reported as a cleanup error.
                if (ex is CancellationException) throw ex as Throwable
                val provider = repository.settingsStore.settings.first().aiProvider
                repository.errorMessage.value = LocaleHelper.localizeContext(repository.app).getString(2131755942, ErrorMapper.toUiError(ex, provider).resolveText(LocaleHelper.localizeContext(repository.app)))
            }
            repository.lastSavedNote.value = noteId
            val settings = repository.settingsStore.settings.first()
            // The message depends on whether meeting minutes exceed zero, and it is resolved in
            // the voice-language locale.
            val status = LocaleHelper.createLocaleContext(repository.app, settings.voiceLanguage).getString(if (repository._meetingMinutes.value > 0) 2131755925 else 2131755930)
            repository.warning.value = status
            repository.recorder.sendDisplayText(status, cleaned.title)
            repository.uploader.voiceStore.speak(status, false)
            repository.activeSessionId.value = null
            repository.recordingState.value = RecordingStatus.IDLE
        } catch (ex: Exception) {
            if (ex is CancellationException) throw ex as Throwable
            repository.stopCapture()
            StringResources.emitString(repository.app, 2131755907, repository.errorMessage)
            repository.recordingState.value = RecordingStatus.SAVE_FAILED
        }
    }
}
