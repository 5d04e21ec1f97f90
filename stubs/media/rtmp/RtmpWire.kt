// Stand-in, part of the replacement for the RTMP client library (see media/stream/RtmpStream.kt): RTMP's
// handshake, chunk stream and AMF0 command values, written from the protocol, shared by the client and
// the loopback receiver (replacement/RtmpReceiver.kt).
package media.rtmp

import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import kotlin.random.Random

class RtmpMessage(val type: Int, val streamId: Int, val timestamp: Int, val payload: ByteArray)

/** The plain handshake: version 3, then each side echoes the other's 1536 random bytes. */
fun handshake(input: DataInputStream, out: OutputStream, server: Boolean) {
    val mine = ByteArray(1536).also { Random.nextBytes(it); it.fill(0, 0, 8) }
    if (server) input.readUnsignedByte()
    out.write(3); out.write(mine); out.flush()
    if (!server) check(input.readUnsignedByte() == 3) { "not an RTMP server" }
    val theirs = ByteArray(1536).also(input::readFully)
    out.write(theirs); out.flush()
    /**
     * The peer's echo is read and dropped, and a server never checks the client's version byte;
     * the protocol's handshake has each side's echo repeat the 1536 bytes it sent, which nothing
     * here compares.
     */
    input.readFully(ByteArray(1536))
}

/** Writes whole messages, each as a type-0 chunk followed by type-3 continuation chunks. */
class ChunkWriter(private val out: OutputStream) {
    var chunkSize = 128

    @Synchronized
    fun write(csid: Int, message: RtmpMessage) {
        val extended = message.timestamp >= 0xFFFFFF
        val bytes = ByteArrayOutputStream()
        val header = DataOutputStream(bytes)
        // The basic header is this one byte, so only chunk stream ids 2 to 63 fit; the two- and
        // three-byte forms the protocol defines for higher ids, which ChunkReader accepts, are not
        // written.
        header.write(csid)
        header.write24(if (extended) 0xFFFFFF else message.timestamp)
        header.write24(message.payload.size)
        header.write(message.type)
        header.writeInt(Integer.reverseBytes(message.streamId))
        if (extended) header.writeInt(message.timestamp)
        out.write(bytes.toByteArray())
        var offset = 0
        while (true) {
            val n = minOf(chunkSize, message.payload.size - offset)
            out.write(message.payload, offset, n)
            offset += n
            if (offset >= message.payload.size) break
            out.write(0xC0 or csid)
            if (extended) out.write(ByteBuffer.allocate(4).putInt(message.timestamp).array())
        }
        out.flush()
        if (message.type == 1) chunkSize = ByteBuffer.wrap(message.payload).int
    }

    private fun DataOutputStream.write24(v: Int) { write(v shr 16); write(v shr 8); write(v) }
}

/** Reads chunks of any header type and hands back each message once all its chunks are in. */
class ChunkReader(private val input: DataInputStream) {
    private var chunkSize = 128

    private class Partial {
        var timestamp = 0; var delta = 0; var length = 0; var type = 0; var streamId = 0
        var extended = false
        var data: ByteArrayOutputStream? = null
    }

    private val partials = HashMap<Int, Partial>()

    fun read(): RtmpMessage {
        while (true) {
            val first = input.readUnsignedByte()
            val fmt = first shr 6
            val csid = when (first and 0x3F) {
                0 -> 64 + input.readUnsignedByte()
                1 -> 64 + input.readUnsignedByte() + 256 * input.readUnsignedByte()
                else -> first and 0x3F
            }
            val p = partials.getOrPut(csid) { Partial() }
            if (fmt < 3) {
                var ts = read24()
                if (fmt < 2) { p.length = read24(); p.type = input.readUnsignedByte() }
                if (fmt == 0) p.streamId = Integer.reverseBytes(input.readInt())
                p.extended = ts == 0xFFFFFF
                if (p.extended) ts = input.readInt()
                if (fmt == 0) { p.timestamp = ts; p.delta = 0 } else { p.delta = ts; p.timestamp += ts }
            } else {
                if (p.extended) input.readInt()
                if (p.data == null) p.timestamp += p.delta
            }
            val data = p.data ?: ByteArrayOutputStream().also { p.data = it }
            val bytes = ByteArray(minOf(chunkSize, p.length - data.size()))
            input.readFully(bytes)
            data.write(bytes)
            if (data.size() < p.length) continue
            p.data = null
            val message = RtmpMessage(p.type, p.streamId, p.timestamp, data.toByteArray())
            if (message.type == 1) chunkSize = ByteBuffer.wrap(message.payload).int
            return message
        }
    }

    private fun read24() = (input.readUnsignedByte() shl 16) or (input.readUnsignedByte() shl 8) or input.readUnsignedByte()
}

/** AMF0 values: numbers, booleans, strings, objects (maps) and null. */
object Amf0 {
    fun encode(vararg values: Any?): ByteArray {
        val bytes = ByteArrayOutputStream()
        val out = DataOutputStream(bytes)
        values.forEach { write(out, it) }
        return bytes.toByteArray()
    }

    private fun write(out: DataOutputStream, value: Any?) {
        when (value) {
            null -> out.write(5)
            is Number -> { out.write(0); out.writeDouble(value.toDouble()) }
            is Boolean -> { out.write(1); out.write(if (value) 1 else 0) }
            is String -> { out.write(2); out.writeUTF(value) }
            is Map<*, *> -> {
                out.write(3)
                value.forEach { (k, v) -> out.writeUTF(k as String); write(out, v) }
                out.writeShort(0); out.write(9)
            }
            else -> error("no AMF0 form for $value")
        }
    }

    fun decode(bytes: ByteArray): List<Any?> {
        val input = DataInputStream(bytes.inputStream())
        return buildList { while (input.available() > 0) add(read(input)) }
    }

    /**
     * Undefined (6) also decodes to null and an ECMA array (8) to a map, its count skipped; other
     * markers, such as strict arrays, dates and long strings, throw.
     */
    private fun read(input: DataInputStream): Any? = when (val type = input.readUnsignedByte()) {
        0 -> input.readDouble()
        1 -> input.readUnsignedByte() != 0
        2 -> input.readUTF()
        3 -> readObject(input)
        5, 6 -> null
        8 -> { input.readInt(); readObject(input) }
        else -> error("AMF0 type $type")
    }

    private fun readObject(input: DataInputStream): Map<String, Any?> = buildMap {
        while (true) {
            val key = input.readUTF()
            if (key.isEmpty() && input.readUnsignedByte() == 9) break
            put(key, read(input))
        }
    }
}
