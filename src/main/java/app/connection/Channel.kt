package app.connection

/**
 * A byte connection to a stream server: connect, read and write raw bytes, close. [timeout] is
 * the socket timeout in milliseconds, set before connect.
 */
abstract class Channel {
    var timeout: Long = 5000

    abstract val serverHost: String
    abstract val serverPort: Int

    abstract suspend fun connect()

    abstract suspend fun close()

    abstract suspend fun flush()

    abstract fun isConnected(): Boolean

    abstract suspend fun read(count: Int): Any?

    abstract suspend fun readFully(fill: ByteArray)

    abstract suspend fun writeByte(byte: Int)

    abstract suspend fun writePart(bytes: ByteArray, from: Int, size: Int)

    abstract suspend fun write(bytes: ByteArray)
}
