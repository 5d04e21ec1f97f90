package app.export

/**
 * One HEVC buffer with its frame size, presentation time in microseconds ([ptsUs]),
 * capture time in nanoseconds ([capturedNanos]) and key flag.
 */
data class VideoFrame2(
    val bytes: ByteArray,
    val width: Int,
    val height: Int,
    val ptsUs: Long,
    val capturedNanos: Long,
    val keyFrame: Boolean,
) {
    /**
     * Prints every byte of the buffer; the generated equals and hashCode still compare the array
     * by reference.
     */
    override fun toString(): String =
        "Video(bytes=${bytes.contentToString()}, width=$width, height=$height, ptsUs=$ptsUs, capturedNanos=$capturedNanos, key=$keyFrame)"
}
