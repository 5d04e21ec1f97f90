/*
 * Holds config bytes, video frames and audio; duration spans video timestamps.
 */
package app.export

data class RecordingSnapshot(
    val config: ByteArray,
    val video: List<VideoFrame2>,
    val audio: List<AudioChunk>,
) {
    fun duration() = video.last().ptsUs - video.first().ptsUs
}
