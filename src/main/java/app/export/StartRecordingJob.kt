/*
 * Runs one recording session, from start to cleanup, inside the given scope. It reads the settings
 * once and launches the video collector, plus the audio collector when audio is enabled, and then
 * asks the glasses to start a record stream. While recording, it ticks once a second to update
 * elapsed time and buffered duration, and it stops at the first status message it gets. Whatever
 * the outcome, including cancellation, it hands the launched jobs to ResetSessionJob for teardown.
 */
package app.export

import android.os.SystemClock
import app.glasses.RecordMode
import app.locale2.LocaleHelper
import ca.weltatec.belvito.R
import com.meta.wearable.dat.camera.types.VideoQuality
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartRecordingJob(private val owner: RecordingController, private val requestedSecs: Int) {
    suspend fun run(scope: CoroutineScope) {
        // Holds every launched collector so teardown can cancel them, even if startup fails
        // part-way.
        val jobs = ArrayList<Job>()
        try {
            val config = this.owner.settingsRepository.settings.first()
            this.owner.replayIndex = config.cameraRotationDeg
            jobs.add(scope.launch(Dispatchers.Default) { VideoCollector(owner).run() })
            if (config.recordAudio) {
                jobs.add(scope.launch(Dispatchers.IO) { AudioCollector(owner).run() })
            }
            val started = this.owner.glasses.startCameraStream(RecordMode.RECORD, config.recordAudio, VideoQuality.MEDIUM, 24)
            if (started) {
                this.owner.stateFlow.value = RecordingState.RECORDING
                this.owner.elapsedFlow.value = 0
                val startMs = SystemClock.elapsedRealtime()
                this.owner.statusFlow.value = LocaleHelper.localizeContext(this.owner.app).resources
                    .getQuantityString(R.plurals.status_recording_started, this.requestedSecs, this.requestedSecs)
                this.owner.glasses.sendDisplayText(
                    LocaleHelper.localizeContext(this.owner.app).getString(R.string.notif_recording_title),
                    LocaleHelper.localizeContext(this.owner.app).getString(R.string.notif_recording_body)
                )
                // Once a second: publish progress and stop as soon as a final message is known
                while (scope.isActive) {
                    delay(1000L)
                    // Elapsed seconds come from the monotonic clock and are rounded down, so 2,700
                    // ms since start gives 2.
                    this.owner.elapsedFlow.value = ((SystemClock.elapsedRealtime() - startMs) / 1000).toInt()
                    this.owner.frameCount.value = this.owner.replayBuffer.durationSeconds()
                    // Checks run in priority order: lost device, ended stream, mode change, and
                    // then the owner's warning for elapsed versus requested seconds.
                    val message = if (this.owner.glasses.deviceFlow.value == null) {
                        LocaleHelper.localizeContext(this.owner.app).getString(R.string.status_glasses_disconnected)
                    } else if (!this.owner.glasses.isStreaming()) {
                        LocaleHelper.localizeContext(this.owner.app).getString(R.string.status_stream_ended)
                    } else if (this.owner.glasses.streamMode.value != RecordMode.RECORD) {
                        LocaleHelper.localizeContext(this.owner.app).getString(R.string.status_recording_interrupted)
                    } else {
                        this.owner.warningMessage(this.owner.elapsedFlow.value, this.requestedSecs)
                    }
                    if (message != null) {
                        this.owner.statusFlow.value = message
                        this.owner.errorFlow.value = message
                        // Any non-null message is shown as both status and error, and it ends the
                        // loop, which leads to teardown in finally.
                        break
                    }
                }
            } else {
                // Reports the glasses' last message, or a generic localized one when none is set.
                this.owner.errorFlow.value = this.owner.glasses.lastMessageFlow.value
                    ?: LocaleHelper.localizeContext(this.owner.app).getString(R.string.err_failed_start_stream)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not reported as a preparation failure.
            throw e
        } catch (e: Exception) {
            this.owner.errorFlow.value = LocaleHelper.localizeContext(this.owner.app).getString(R.string.err_recording_preparation_failed)
        } finally {
            // NonCancellable lets teardown suspend on cancelAndJoin even after this coroutine has
            // been cancelled.
            withContext(NonCancellable) {
                ResetSessionJob(owner, jobs).run()
            }
        }
    }
}
