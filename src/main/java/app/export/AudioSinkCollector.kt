package app.export

import M1.BelvitoFlowCollector

internal class AudioSinkCollector(
    private val session: RecordingController,
    private val encoder: Mp4Writer,
) {
    suspend fun run() {
        // Launched only when audio capture is on. Ends when the flow completes or the job is
        // cancelled.
        session.glasses.audioFrames.collect(BelvitoFlowCollector(8, encoder))
    }
}
