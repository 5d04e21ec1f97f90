package app.export

import kotlinx.coroutines.delay

// Publishes the elapsed recording time in seconds once per second.
internal class ElapsedTimeTicker(
    private val session: RecordingController,
) {
    suspend fun run() {
        // Loops until the launching job is cancelled.
        while (true) {
            delay(1_000)
            // Integer division truncates, so 2,999 ms elapsed publishes 2.
            val elapsedSeconds = ((System.currentTimeMillis() - session.startTimeMs) / 1_000).toInt()
            session.elapsedFlow.value = elapsedSeconds
        }
    }
}
