/*
 * Stops a recording and stores its result. The capture jobs, glasses link and codec are torn down
 * first, then the processor finishes on the IO dispatcher; a false result or empty file discards
 * the output. Otherwise the Recording is saved twice, before and after it gets a date title or a
 * summary, then the video is saved and the outcome shown on the glasses. The finally block repeats
 * the teardown and resets to IDLE on every exit.
 */
package app.export


import ca.weltatec.belvito.R
import ai.anthropic.ErrorMapper
import android.text.format.DateUtils
import app.locale2.LocaleHelper
import ca.weltatec.belvito.features.record.Recording
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/** Ends a RECORDING session: finishes the MP4, titles or summarises it, stores it and saves the video. */
suspend fun RecordingController.stopAndSave() {
    try {
        val file = outputFile
        // With no output file or parent directory it returns at once; the finally block still
        // resets state.
        val modelDir = file?.parentFile ?: return
        // Whole seconds, truncated: 2500 ms elapsed gives 2.
        val durationSec = ((System.currentTimeMillis() - startTimeMs) / 1000).toInt()

        jobs.forEach { it.cancel() }
        jobs.clear()
        glasses.scheduleDisconnect()
        frameBuffer.releaseCodec()

        // A null processor counts as no pending upload.
        val hasPendingUpload = withContext(Dispatchers.IO) {
            processor?.finish() == true
        }

        processor = null

        // Either failure discards the whole directory, including the MP4, and reports a localized
        // error.
        if (!hasPendingUpload || file.length() == 0L) {
            errorFlow.value = LocaleHelper.localizeContext(app).getString(R.string.status_recording_failed)
            modelDir.deleteRecursively()
            stateFlow.value = RecordingState.IDLE
            outputFile = null
            return
        }

        val recording = Recording(
            id = lastSummary,
            createdAt = startTimeMs,
            durationSec = durationSec,
            fileName = file.name,
            sizeBytes = file.length(),
            frames = synchronized(frameSnapshots) { frameSnapshots.map { it.second } },
        )

        // Export right away, then again once the title is final.
        saveRecording(recording)
        // Without armed, the title is the formatted start date and time and the recording is
        // marked processed; otherwise summarize produces it.
        val finalRecording = if (!armed) {
            val localizedContext = LocaleHelper.localizeContext(app)
            recording.copy(
                title = localizedContext.getString(
                    R.string.recording_title_format,
                    DateUtils.formatDateTime(localizedContext, recording.createdAt, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_MONTH),
                ),
                processed = true,
            )
        } else {
            summarize(recording, modelDir)
        }
        saveRecording(finalRecording)

        val videoSaved = saveVideo(finalRecording)

        // The video save result picks the glasses message; a failed save also sets an error hint.
        val message = LocaleHelper.localizeContext(app).getString(if (videoSaved) R.string.recording_saved else R.string.video_save_failed)
        val display = finalRecording.title.ifBlank { LocaleHelper.localizeContext(app).getString(R.string.title_recording) }
        glasses.sendDisplayText(message, display)
        if (!videoSaved) errorFlow.value = LocaleHelper.localizeContext(app).getString(R.string.video_save_error_hint)

        stateFlow.value = RecordingState.IDLE
        outputFile = null
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it propagates instead of being reported as an upload
        // failure.
        throw e
    } catch (e: Exception) {
        val localizedContext = LocaleHelper.localizeContext(app)
        val settings = settingsRepository.settings.first()
        // The error text depends on the AI provider from the first settings value.
        val friendly = ErrorMapper.toUiError(e, settings.aiProvider).resolveText(localizedContext)
        errorFlow.value = localizedContext.getString(R.string.status_upload_failed, friendly)
    } finally {
        // Release buffered frames, jobs and the processor on every exit.
        jobs.forEach { it.cancel() }
        jobs.clear()
        glasses.scheduleDisconnect()
        frameBuffer.releaseCodec()
        // runCatching keeps a failing finish from replacing the exception or return already under
        // way.
        runCatching { processor?.finish() }
        processor = null
        // Clear the recording slot here so every exit path leaves it IDLE.
        outputFile = null
        stateFlow.value = RecordingState.IDLE
    }
}
