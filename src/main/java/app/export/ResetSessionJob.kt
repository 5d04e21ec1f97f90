/*
 * Ends a recording session by cancelling and awaiting each collector job in list order, then
 * stopping the camera only if the stream is still in record mode. In the finally block it releases
 * the codec, clears the replay buffer and counters, and sets the state to idle, even if stopping
 * fails.
 */
package app.export

import app.glasses.RecordMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

class ResetSessionJob(private val owner: RecordingController, private val list: List<Job>) {
    suspend fun run() {
        try {
            for (job in this.list) {
                job.cancelAndJoin()
            }
            if (this.owner.glasses.streamMode.value == RecordMode.RECORD) {
                this.owner.glasses.stopCamera()
            }
        } finally {
            finish()
        }
    }

    private fun finish() {
        this.owner.frameBuffer.releaseCodec()
        this.owner.replayBuffer.reset()
        this.owner.frameCount.value = 0
        this.owner.recordingActive.value = false
        this.owner.stateFlow.value = RecordingState.IDLE
    }
}
