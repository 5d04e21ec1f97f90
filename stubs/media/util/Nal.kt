// Stand-in, part of the replacement for the RTMP client library (see media/stream/RtmpStream.kt): Annex-B
// start codes of H.264/H.265 units.
package media.util

import java.nio.ByteBuffer

/** The unit without its leading 00 00 01 or 00 00 00 01. */
fun stripStartCode(buffer: ByteBuffer): ByteBuffer {
    val b = buffer.duplicate()
    val start = b.position()
    val skip = when {
        b.remaining() >= 4 && b.get(start) == 0.toByte() && b.get(start + 1) == 0.toByte() && b.get(start + 2) == 0.toByte() && b.get(start + 3) == 1.toByte() -> 4
        b.remaining() >= 3 && b.get(start) == 0.toByte() && b.get(start + 1) == 0.toByte() && b.get(start + 2) == 1.toByte() -> 3
        else -> 0
    }
    b.position(start + skip)
    return b.slice()
}

/** The AV1 configuration: the sequence header as the encoder gave it, without a start code. */
fun extractConfig(buffer: ByteBuffer): ByteBuffer = stripStartCode(buffer)

/** Splits an Annex-B buffer into its units, start codes removed. */
fun splitUnits(bytes: ByteArray, size: Int): List<ByteArray> {
    val starts = ArrayList<Pair<Int, Int>>()
    var i = 0
    while (i + 2 < size) {
        if (bytes[i] == 0.toByte() && bytes[i + 1] == 0.toByte() && bytes[i + 2] == 1.toByte()) {
            starts += (if (i > 0 && bytes[i - 1] == 0.toByte()) i - 1 else i) to i + 3
            i += 3
        } else i++
    }
    if (starts.isEmpty()) return listOf(bytes.copyOf(size))
    return starts.mapIndexed { n, (_, from) -> bytes.copyOfRange(from, starts.getOrNull(n + 1)?.first ?: size) }
}
