package app.net

import app.connection.Channel
import io.ktor.network.selector.SelectorManager
import io.ktor.network.sockets.Socket
import io.ktor.network.sockets.aSocket
import io.ktor.network.sockets.isClosed
import io.ktor.network.tls.tls
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.readFully
import io.ktor.utils.io.writeByte
import io.ktor.utils.io.writeFully
import java.io.IOException
import java.net.InetSocketAddress
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Действительно выполняет соединение.
 *
 * Если secure, подключение защищено наложением протокола tls на созданный сокет.
 */
class TcpSocket(
    private val host: String,
    private val port: Int,
    private val secure: Boolean
) : Channel() {
    /**
     * Используемый сокет
     */
    private var socket: Socket? = null

    /**
     * Канал для чтения. В этот канал записываются приходящие пакеты
     */
    private var readChannel: ByteChannel? = null

    /**
     * Канал для отправки. Для отправки в канал пишутся пакеты, которые будут отослны.
     */
    private var writeChannel: ByteChannel? = null
    private var selector: SelectorManager =
        SelectorManager(Dispatchers.IO)
    override val serverHost get() = host
    override val serverPort get() = port

    /**
     * Отправить оставшиеся данные и закрыть сокет, каналы, селектор
     */
    override suspend fun close() {
        try {
            // Pending data is flushed before the channels are dropped so queued packets still go
            // out; a failure here must not stop the socket and selector from closing below.
            writeChannel?.close(null)
        } catch (e: Throwable) {
            // ошибки при закрытии игнорируются
        }
        try {
            // After the channels are nulled, flush, writeByte, writePart and write throw
            // IOException instead of writing.
            readChannel = null
            writeChannel = null
            socket?.close()
            // The selector is closed with the socket, so connect creates a fresh one before every
            // new connection.
            selector.close()
        } catch (e: Throwable) {
            // ошибки при закрытии игнорируются
        }
    }

    /**
     * Соединиться с сервером и получить каналы чтения и записи
     */
    override suspend fun connect() {
        //Создание нового селектора
        selector.close()
        selector =
            SelectorManager(Dispatchers.IO)
        //Подключение к сокету; при ошибке в корутинах tls соединение закрывается
        val socket = openSocket(timeout) { _, _ ->
            CoroutineScope(Dispatchers.IO).launch { close() }
        }
        //Получение канала чтения
        readChannel = ByteChannel().also { socket.attachForReading(it) }
        //Получение канала записи
        writeChannel = ByteChannel().also { socket.attachForWriting(it) }
        //Сохранение сокета
        InetSocketAddress(host, port).apply {
            this.address
        }
        // The socket is stored only after both channels are attached, so isConnected stays false
        // until the connection is usable.
        this.socket = socket
    }

    /**
     * Дождаться отправки данных
     */
    override suspend fun flush() {
        writeChannel?.flush() ?: throw IOException("Socket already closed")
    }

    /**
     * Состояние соединения
     */
    override fun isConnected(): Boolean = socket?.let {
        // A null socket, before the first connect, counts as not connected.
        !it.isClosed
    } ?: false

    /**
     * Считать count байт информации из входяшего потока
     */
    override suspend fun read(count: Int): Any? = ByteArray(count).apply {
        readFully(this)
    }

    /**
     * Считать fill.size байт информации из входяшего потока
     */
    override suspend fun readFully(fill: ByteArray) {
        readChannel?.readFully(fill) ?: throw IOException("Socket already closed")
    }

    override suspend fun writeByte(byte: Int) =
        writeChannel?.writeByte(byte.toByte()) ?: throw IOException("Socket already closed")

    override suspend fun writePart(bytes: ByteArray, from: Int, size: Int) =
        writeChannel?.writeFully(bytes, from, size + from) ?: throw IOException("Socket already closed")

    override suspend fun write(bytes: ByteArray) =
        writeChannel?.writeFully(bytes) ?: throw IOException("Socket already closed")

    /**
     * Выполнить соединение с сервером
     *
     * @param timeout таймаут сокета, задаётся только для соединения без tls
     * @param onError обработчик ошибок в корутинах tls
     */
    private suspend fun openSocket(
        timeout: Long,
        onError: (CoroutineContext, Throwable) -> Unit,
    ): Socket {
        //Выполнение соединения
        val connector = aSocket(selector).tcp().connect(serverHost, serverPort) {
            if (!secure)
                // The socket timeout is applied only without TLS.
                socketTimeout = timeout
        }
        //Если сокет был создан без проткола безопасности, вернуть его
        if (!secure) return connector
        //Наложение протокола безопасности
        return connector.tls(CoroutineExceptionHandler(onError) + Dispatchers.IO)
    }
}
