package app.media

import app.export.NalUnitKey
import java.io.ByteArrayOutputStream

/** Reads the NAL units of an Annex-B HEVC buffer: its parameter sets and whether it holds a key frame. */
object HevcNalUtils {
    /** Every NAL unit: where its start code begins, where its header is, and its type. */
    @JvmStatic
    fun nalUnits(bytes: ByteArray): List<NalUnitKey> {
        val units = ArrayList<NalUnitKey>()
        var i = 0
        while (i + 3 < bytes.size) {
            if (bytes[i].toInt() == 0 && bytes[i + 1].toInt() == 0) {
                val header = when {
                    bytes[i + 2].toInt() == 1 -> i + 3
                    bytes[i + 2].toInt() == 0 && bytes[i + 3].toInt() == 1 -> i + 4
                    else -> -1
                }
                if (header in 0 until bytes.size) {
                    units += NalUnitKey(i, header, (bytes[header].toInt() shr 1) and 0x3F)
                    i = header
                    continue
                }
            }
            i++
        }
        return units
    }

    /** The VPS, SPS and PPS units with their start codes, or null when the buffer lacks an SPS or a PPS. */
    @JvmStatic
    fun extractCsd(bytes: ByteArray): ByteArray? {
        val units = nalUnits(bytes)
        if (units.none { it.type == 33 } || units.none { it.type == 34 }) return null
        val out = ByteArrayOutputStream()
        units.forEachIndexed { n, unit ->
            if (unit.type in 32..34) out.write(bytes, unit.start, (units.getOrNull(n + 1)?.start ?: bytes.size) - unit.start)
        }
        return out.toByteArray()
    }

    /** True when the buffer holds an IRAP picture (BLA, IDR or CRA: types 16 to 21). */
    @JvmStatic
    fun isKeyFrame(bytes: ByteArray): Boolean = nalUnits(bytes).any { it.type in 16..21 }
}
