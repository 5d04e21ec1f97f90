package app.export

internal class AudioSinkCollector(
    private val session: RecordingController,
    private val encoder: Mp4Writer,
) {
    suspend fun run() {
        // Launched only when audio capture is on. Ends when the flow completes or the job is
        // cancelled. Each chunk is stamped with the time it arrived.
        session.glasses.audioFrames.collect { frame -> encoder.offerAudio(frame.buffer, System.nanoTime()) }
    }
}
