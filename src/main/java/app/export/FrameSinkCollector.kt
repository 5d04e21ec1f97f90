package app.export

import work.constraints.ConstraintsTrackerCollector

internal class FrameSinkCollector(
    private val session: RecordingController,
    private val encoder: Mp4Writer,
) {
    suspend fun run() {
        // Returns only when the log event flow completes or this coroutine is cancelled.
        session.glasses.videoFrames.collect(ConstraintsTrackerCollector(7, encoder, session))
    }
}
