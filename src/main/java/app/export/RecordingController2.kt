/*
 * Starts one recording session. It reads the current settings, creates a timestamped folder
 * holding pov.mp4, opens the MP4 writer, and adds the frame collector (and the audio collector
 * when audio is on) to session.jobs before asking the glasses to stream. If the stream starts, it
 * stamps the start time, switches to RECORDING, and launches the elapsed-time ticker, the optional
 * time-limit notifier and, with AI chapters, the thumbnail capturer. When either the writer fails
 * to open or the stream fails to start, errorFlow gets a message and the state returns to IDLE.
 */
package app.export

import ai.anthropic.ErrorMapper
import app.glasses.RecordMode
import app.locale2.LocaleHelper

import ca.weltatec.belvito.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.io.File
import java.util.Date

internal class RecordingController2(
    private val session: RecordingController,
) {
    suspend fun run() {
        val errorFlow = session.errorFlow
        val controllerState = session.stateFlow
        val glasses = session.glasses
        val appContext = session.app
        val settings = session.settingsRepository.settings.first()
        val encodeParams = session.captureConfig(settings)

        val captureAudio = settings.recordAudio
        val asChapters = encodeParams.aiChapters
        session.armed = asChapters

        val stamp = RecordingController.timestampFormat.format(Date())
        session.lastSummary = stamp
        // The timestamp doubles as the folder name and as lastSummary.
        val folder = File(session.recordingsDir, session.lastSummary).apply { mkdirs() }
        val videoFile = File(folder, "pov.mp4")
        session.outputFile = videoFile
        // Drops snapshots left from an earlier session, so the list only ever holds this
        // recording's thumbnails.
        session.frameSnapshots.clear()

        val encoder = Mp4Writer(
            output = videoFile,
            hasAudio = captureAudio,
            rotation = settings.cameraRotationDeg,
        )
        // An open failure is caught rather than thrown, then turned into a localized message
        // through ErrorMapper for the configured provider.
        val openFailure = runCatching { encoder.open() }.exceptionOrNull()
        if (openFailure != null) {
            val appLoc = LocaleHelper.localizeContext(appContext)
            errorFlow.value = appLoc.getString(
                R.string.err_encoder,
                ErrorMapper.toUiError(openFailure, settings.aiProvider).resolveText(LocaleHelper.localizeContext(appContext)),
            )
            // Finishing is still attempted after a failed open, and any exception from it is
            // swallowed.
            runCatching { encoder.finish() }
            controllerState.value = RecordingState.IDLE
            return
        }

        // Set only after a successful open; the stream-failure branch finishes and clears it
        // through this field.
        session.processor = encoder
        session.jobs += session.scope.launch(Dispatchers.Default) {
            FrameSinkCollector(session, encoder).run()
        }
        if (captureAudio) {
            session.jobs += session.scope.launch(Dispatchers.IO) {
                AudioSinkCollector(session, encoder).run()
            }
        }

        // The collectors are already running here, so they are collecting when the first frames
        // arrive.
        val streamQuality = RecordingController.videoQuality(encodeParams.quality)
        val started = glasses.startCameraStream(
            mode = RecordMode.RECORD,
            withAudio = settings.recordAudio,
            quality = streamQuality,
            fps = encodeParams.fps,
        )
        if (started) {
            // Both ElapsedTimeTicker and FrameThumbnailCapturer compute elapsed seconds from this
            // value, so they are launched only after it is set.
            session.startTimeMs = System.currentTimeMillis()
            session.elapsedFlow.value = 0
            controllerState.value = RecordingState.RECORDING
            val displayTitle = LocaleHelper.localizeContext(appContext).getString(R.string.display_recording)
            val displayHint = LocaleHelper.localizeContext(appContext).getString(R.string.display_go_async_tap_stop)
            glasses.sendDisplayText(displayTitle, displayHint)

            session.jobs += session.scope.launch { ElapsedTimeTicker(session).run() }

            // No limit notifier is launched when maxSec is null; toInt drops any fraction.
            encodeParams.maxSec?.let { maxSec ->
                val maxSecInt = maxSec.toInt()
                session.jobs += session.scope.launch {
                    RemainingTimeNotifier(maxSecInt, session).run()
                }
            }

            if (asChapters) {
                session.jobs += session.scope.launch {
                    FrameThumbnailCapturer(session, settings, folder).run()
                }
            }
        } else {
            // Stream could not be started: undo everything prepared above.
            val err = glasses.lastMessageFlow.value ?: LocaleHelper.localizeContext(appContext).getString(R.string.err_stream)
            errorFlow.value = err
            // Cancels the collectors launched above, which are the only jobs added before this
            // point.
            session.jobs.forEach { it.cancel() }
            session.jobs.clear()
            glasses.scheduleDisconnect()
            session.frameBuffer.releaseCodec()
            runCatching { session.processor?.finish() }
            session.processor = null
            // Removes the whole timestamped folder, including any partly written pov.mp4.
            session.outputFile?.parentFile?.deleteRecursively()
            session.outputFile = null
            controllerState.value = RecordingState.IDLE
        }
    }
}
