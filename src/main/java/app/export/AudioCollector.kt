/*
 * Feeds each audio frame from the glasses into a FrameSink of kind 1.
 */
package app.export

class AudioCollector(private val owner: RecordingController) {
    suspend fun run() {
        this.owner.glasses.audioFrames.collect(FrameSink(this.owner, 1))
    }
}
