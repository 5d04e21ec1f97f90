package app.export

class VideoCollector(private val owner: RecordingController) {
    suspend fun run() {
        // Suspends for as long as the flow is collected. Kind 0 selects the video branch.
        this.owner.glasses.videoFrames.collect(FrameSink(this.owner, 0))
    }
}
