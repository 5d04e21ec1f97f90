/*
 * Starts recording for a note: stores an initial note, then asks startSave to begin with the
 * speech language. On a false result the note is deleted, an error is set and the state is reset
 * to IDLE. On success the state becomes RECORDING and two coroutines run in the repository scope:
 * one starts a live transcript on each CaptureButton event and the other runs retrySave. Other
 * exceptions stop capture and reset to IDLE.
 */
package app.recording

import app.glasses.CaptureButton
import app.locale2.LocaleHelper
import app.ui.content.StringResources
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class NoteSyncJob(private val repository: FieldNoteRecorder, private val noteId: String, private val attempt: Int) {
    suspend fun run() {
        try {
            val note = repository.buildFieldNote(noteId, true)
            repository.noteRepository.upsertNote(note)
            val language = repository.settingsStore.settings.first().speechLanguage
            if (!repository.startSave(noteId, language)) {
                repository.errorMessage.value = LocaleHelper.localizeContext(repository.app).getString(2131755960)
                repository.stopCapture()
                // Removes the note stored above so a failed start leaves none behind.
                repository.noteRepository.deleteNote(noteId)
                repository.activeSessionId.value = null
                repository.recordingState.value = RecordingStatus.IDLE
            } else {
                repository.recordingState.value = RecordingStatus.RECORDING
                // An attempt above zero, such as 1, selects a different first text than attempt 0.
                repository.recorder.sendDisplayText(if (attempt > 0) LocaleHelper.localizeContext(repository.app).getString(2131755921) else LocaleHelper.localizeContext(repository.app).getString(2131755238), LocaleHelper.localizeContext(repository.app).getString(2131755936))
                repository.tickJob = repository.scope.launch {
                    repository.recorder.events.collect { if (it is CaptureButton) repository.startLiveTranscript() }
                }
                repository.levelJob = repository.scope.launch {
                    repository.retrySave(noteId, language)
                }
            }
        } catch (ex: Exception) {
            if (ex is CancellationException) throw ex as Throwable
            repository.stopCapture()
            StringResources.emitString(repository.app, 2131755908, repository.errorMessage)
            repository.activeSessionId.value = null
            repository.recordingState.value = RecordingStatus.IDLE
        }
    }
}
