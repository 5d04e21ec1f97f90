package app.export

internal class FrameSinkCollector(
    private val session: RecordingController,
    private val encoder: Mp4Writer,
) {
    suspend fun run() {
        // Returns only when the video flow completes or this coroutine is cancelled. Each frame
        // goes to the MP4 writer, then to the preview decoder.
        session.glasses.videoFrames.collect { frame ->
            encoder.writeVideoFrame(frame.buffer, frame.width, frame.height, frame.presentationTimeUs, frame.isCodecConfig, System.nanoTime())
            session.frameBuffer.decode(frame.presentationTimeUs, frame.buffer, frame.width, frame.height, frame.isCodecConfig)
        }
    }
}
