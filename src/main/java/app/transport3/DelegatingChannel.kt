/*
 * Adapts one Channel, picked at construction, to the AbstractChannel read and write calls, so
 * callers use the same API over either a TcpSocket or a StreamChannel. Each override forwards to
 * that single delegate, turning ints into byte arrays for writes and byte arrays into ints for
 * reads. Fixed-width integer writes go through the delegate's writeBytesAsync, while raw byte
 * writes call the delegate's matching methods.
 */
package app.transport3

import app.channel.Channel
import app.channel.ChannelType
import app.lambdas.toBytes
import app.lambdas.toInt
import app.lambdas.toMedium
import app.net.TcpSocket
import app.stream.KeyStoreContinuation
import app.stream.StoreContinuation
import coroutine.state.StreamChannel

class DelegatingChannel(
    type: ChannelType,
    host: String,
    port: Int,
    secure: Boolean,
    timeout: Long,
) : AbstractChannel() {
    /**
     * The delegate and its timeout are set once here, and every override below uses this same
     * object.
     */
    private val delegate: Channel = when (type) {
        ChannelType.SOCKET -> TcpSocket(host, port, secure).also { it.timeout = timeout }
        ChannelType.STREAM -> StreamChannel(host, port, secure).also { it.timeout = timeout }
    }

    /**
     * Masking with 0xFF turns the signed byte into 0..255, so a byte of -1 reads as 255.
     */
    override suspend fun readByte(): Int = delegate.readPacket(1)[0].toInt() and 0xFF

    override suspend fun readShort(): Int = delegate.readPacket(3).toMedium()

    override suspend fun readInt(): Int = delegate.readPacket(4).toInt()

    /**
     * Reverses the byte order of the four-byte value, so 0x01020304 becomes 0x04030201.
     */
    override suspend fun readIntLittleEndian(): Int = Integer.reverseBytes(delegate.readPacket(4).toInt())

    /**
     * Only the low three bytes are sent, so 0x12345678 goes out as 0x34, 0x56, 0x78 and the top
     * byte 0x12 is dropped.
     */
    override suspend fun writeMedium(value: Int): Any {
        // big-endian, three bytes
        val bytes = byteArrayOf(
            (value ushr 0x10).toByte(),
            (value ushr 0x8).toByte(),
            value.toByte(),
        )
        return delegate.writeBytesAsync(bytes)
    }

    override suspend fun writeInt(value: Int): Any = delegate.writeBytesAsync(value.toBytes())
    override suspend fun writeIntLittleEndian(value: Int): Any = delegate.writeBytesAsync(Integer.reverseBytes(value).toBytes())
    override suspend fun writeBytes(buf: ByteArray): Any = delegate.writeBytes(buf)
    override suspend fun writeByte(value: Int): Any = delegate.writeByte(value)
    override suspend fun writeRange(buf: ByteArray, offset: Int, length: Int): Any =
        delegate.writeRange(buf, offset, length)

    // The flag is not passed on to the delegate.
    override suspend fun writeFlagged(flag: Boolean)= delegate.writeFlagged()
    override suspend fun writeBytesAsync(data: ByteArray): Any = delegate.writeBytesAsync(data)

    override fun readRequest(continuation: StoreContinuation) = delegate.readRequest(continuation)
    override fun readResponse(continuation: KeyStoreContinuation) = delegate.readResponse(continuation)
    override fun isOpen() = delegate.isOpen
}
