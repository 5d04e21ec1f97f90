// Stand-in, part of the replacement for the RTMP client library (see media/stream/RtmpStream.kt): FLV
// video tag bodies. H.264 goes in the classic AVC form; the other codecs in the enhanced-RTMP form named
// by their FourCC. Each packet sends its codec configuration once, before the first frame.
package media.rtmp.flv

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import media.frame.Frame
import media.util.splitUnits

abstract class VideoPacket {
    private var configSent = false

    protected abstract fun config(): ByteArray?
    protected abstract fun body(frame: Frame): Pair<Boolean, ByteArray>
    protected abstract fun header(key: Boolean, sequenceStart: Boolean): ByteArray

    /** The tag bodies to send for [frame]: the configuration first, while it has not gone out. */
    fun packets(frame: Frame): List<ByteArray> {
        val out = ArrayList<ByteArray>(2)
        if (!configSent) config()?.let { out += header(true, true) + it; configSent = true }
        val (key, body) = body(frame)
        out += header(key, false) + body
        return out
    }

    protected fun enhanced(fourCc: String, key: Boolean, sequenceStart: Boolean) =
        byteArrayOf((0x80 or (if (key) 0x10 else 0x20) or (if (sequenceStart) 0 else 3)).toByte()) + fourCc.toByteArray()

    protected fun ByteBuffer.bytes(): ByteArray = ByteArray(remaining()).also { duplicate().get(it) }
}

/** H.264 (codec 0: parameter sets SPS, PPS) or H.265 (codec 1: SPS, PPS, VPS), units length-prefixed. */
class NalVideoPacket(private val codec: Int) : VideoPacket() {
    var configuration: List<ByteBuffer> = emptyList()

    override fun config(): ByteArray? {
        if (configuration.isEmpty()) return null
        val sets = configuration.map { it.bytes() }
        val bytes = ByteArrayOutputStream()
        val out = DataOutputStream(bytes)
        val sps = sets[0]
        if (codec == 0) {
            out.write(byteArrayOf(1, sps[1], sps[2], sps[3], 0xFF.toByte(), 0xE1.toByte()))
            out.writeShort(sps.size); out.write(sps)
            out.write(1); out.writeShort(sets[1].size); out.write(sets[1])
        } else {
            // HEVCDecoderConfigurationRecord: the profile, tier and level bytes follow the SPS's two-byte
            // unit header and its first byte; 4:2:0, 8 bits, four-byte unit lengths.
            out.write(1)
            out.write(sps, 3, 12)
            out.write(byteArrayOf(0xF0.toByte(), 0, 0xFC.toByte(), 0xFD.toByte(), 0xF8.toByte(), 0xF8.toByte(), 0, 0, 0x0F, 3))
            for ((type, unit) in listOf(32 to sets[2], 33 to sps, 34 to sets[1])) {
                out.write(0x80 or type); out.writeShort(1); out.writeShort(unit.size); out.write(unit)
            }
        }
        return bytes.toByteArray()
    }

    override fun body(frame: Frame): Pair<Boolean, ByteArray> {
        val units = splitUnits(frame.bytes, frame.size)
        val key = units.any { if (codec == 0) (it[0].toInt() and 0x1F) == 5 else ((it[0].toInt() shr 1) and 0x3F) in 16..21 }
        val out = ByteArrayOutputStream()
        units.forEach { out.write(ByteBuffer.allocate(4).putInt(it.size).array()); out.write(it) }
        return key to out.toByteArray()
    }

    override fun header(key: Boolean, sequenceStart: Boolean) =
        if (codec == 0) byteArrayOf(((if (key) 0x10 else 0x20) or 7).toByte(), if (sequenceStart) 0 else 1, 0, 0, 0)
        else enhanced("hvc1", key, sequenceStart)
}

/** A codec whose configuration is one block (kind 0: AV1's av01, 1: VP9's vp09), frames sent whole. */
class ConfigVideoPacket(private val kind: Int) : VideoPacket() {
    var configuration: ByteBuffer? = null

    override fun config() = configuration?.bytes()
    override fun body(frame: Frame) = false to frame.bytes.copyOf(frame.size)
    override fun header(key: Boolean, sequenceStart: Boolean) = enhanced(if (kind == 0) "av01" else "vp09", key, sequenceStart)
}

/** A codec sent without configuration (VP8), frames whole. */
class PlainVideoPacket : VideoPacket() {
    override fun config(): ByteArray? = null
    override fun body(frame: Frame) = false to frame.bytes.copyOf(frame.size)
    override fun header(key: Boolean, sequenceStart: Boolean) = enhanced("vp08", key, sequenceStart)
}
