/*
 * A 128-bit identifier held as two longs, with value equality, an unsigned ordering, a folded hash
 * and the dashed 8-4-4-4-12 hex text form.
 */
package uuid

import icons.IconFactory

import java.io.Serializable

import text.TextCharsets

class Uuid(val mostSigBits: Long, val leastSigBits: Long) :
    Comparable<Uuid>, Serializable {

    override fun compareTo(other: Uuid): Int {
        return if (mostSigBits != other.mostSigBits) {
            // Halves compare as unsigned: a mostSigBits of -1 (all bits set) orders after 1, where
            // signed comparison would place it before.
            mostSigBits.toULong().compareTo(other.mostSigBits.toULong())
        } else {
            leastSigBits.toULong().compareTo(other.leastSigBits.toULong())
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Uuid) return false
        return mostSigBits == other.mostSigBits && leastSigBits == other.leastSigBits
    }

    override fun hashCode(): Int {
        val hiLo = mostSigBits xor leastSigBits
        // The 64-bit xor of both halves is folded by xoring its upper 32 bits onto its lower 32
        // bits.
        return (hiLo shr 32).toInt() xor hiLo.toInt()
    }

    override fun toString(): String {
        // 8-4-4-4-12 hex digit groups separated by dashes
        val bytes = ByteArray(36)
        // Each call fills one digit group at the given offset; dashes sit at indexes 8, 13, 18 and
        // 23, giving 36 characters in total.
        IconFactory.formatBytesInto(mostSigBits, bytes, 0, 0, 4)
        bytes[8] = '-'.code.toByte()
        IconFactory.formatBytesInto(mostSigBits, bytes, 9, 4, 6)
        bytes[13] = '-'.code.toByte()
        IconFactory.formatBytesInto(mostSigBits, bytes, 14, 6, 8)
        bytes[18] = '-'.code.toByte()
        IconFactory.formatBytesInto(leastSigBits, bytes, 19, 0, 2)
        bytes[23] = '-'.code.toByte()
        IconFactory.formatBytesInto(leastSigBits, bytes, 24, 2, 8)
        return String(bytes, TextCharsets.charset)
    }

    companion object {

        val NIL: Uuid = Uuid(0L, 0L)
    }
}
