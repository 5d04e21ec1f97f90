package app.export

import java.io.File
import java.nio.ByteBuffer

// ---------------------------------------------------------------------------
// Muxing
// ---------------------------------------------------------------------------

/** Writes the recording snapshot to an mp4 file and returns the writer's finish result. */
internal class FrameMuxerJob(
    private val clip: RecordingSnapshot,
    private val outFile: File,
    private val pipelineFps: Int,
) {
    fun run(): Boolean {
        val sample = clip.video
        // An empty video list makes last() throw before the writer is created, so no file is
        // opened.
        val anchor = sample.last()
        val pcm = clip.audio
        // The audio track is requested only when at least one audio chunk exists.
        val writer = Mp4Writer(outFile, pcm.isNotEmpty(), pipelineFps, true)
        try {
            writer.open()
            // Write the codec config blob first, using the last frame's geometry.
            writer.writeVideoFrame(
                buffer = ByteBuffer.wrap(clip.config),
                w = anchor.width, h = anchor.height, ptsUs = anchor.ptsUs,
                isConfig = true, capturedNanos = anchor.capturedNanos,
            )
            // idx survives across frames, so each chunk is offered once and in list order. Audio
            // captured after the last frame is not offered. With frames at 10 and 20 and audio at
            // 5, 15 and 25, chunk 5 follows frame 10, chunk 15 follows frame 20, and chunk 25 is
            // left out.
            var idx = 0
            for (f in sample) {
                writer.writeVideoFrame(
                    buffer = ByteBuffer.wrap(f.bytes),
                    w = f.width, h = f.height, ptsUs = f.ptsUs,
                    isConfig = false, capturedNanos = f.capturedNanos,
                )
                // Interleave the audio chunks captured up to this frame.
                while (idx < pcm.size && pcm[idx].capturedNanos <= f.capturedNanos) {
                    val pa = pcm[idx]
                    writer.offerAudio(ByteBuffer.wrap(pa.bytes), pa.capturedNanos)
                    idx++
                }
            }
            return writer.finish()
        } catch (t: Throwable) {
            // Release the writer without masking the original error.
            runCatching { writer.finish() }
            throw t
        }
    }
}
