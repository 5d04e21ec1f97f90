// Stand-in for the live-stream platform's ingest server (YouTube's or any RTMP server): a loopback RTMP
// receiver. It answers connect, createStream and publish as an RTMP server does, and keeps what each
// published stream sends: its key, its video tag bodies and how many audio messages came. A test or the
// start points the app's stream server setting at [url].
package replacement

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import media.rtmp.Amf0
import media.rtmp.ChunkReader
import media.rtmp.ChunkWriter
import media.rtmp.RtmpMessage
import media.rtmp.handshake

object RtmpReceiver {
    class Published(val app: String, val key: String) {
        val video = CopyOnWriteArrayList<ByteArray>()
        val audio = AtomicInteger()
        @Volatile var ended = false
    }

    val streams = CopyOnWriteArrayList<Published>()
    private var server: ServerSocket? = null

    /** The server address to give the app, e.g. rtmp://127.0.0.1:40123/live. */
    val url: String get() = "rtmp://127.0.0.1:" + checkNotNull(server) { "receiver not started" }.localPort + "/live"

    @Synchronized
    fun start(): String {
        if (server == null) {
            val socket = ServerSocket(0, 8, InetAddress.getLoopbackAddress()).also { server = it }
            thread(isDaemon = true, name = "RtmpReceiver") {
                while (!socket.isClosed) {
                    val client = runCatching { socket.accept() }.getOrNull() ?: break
                    thread(isDaemon = true) { client.use { serve(it) } }
                }
            }
        }
        return url
    }

    private fun serve(socket: java.net.Socket) {
        val input = DataInputStream(BufferedInputStream(socket.getInputStream()))
        val writer = ChunkWriter(BufferedOutputStream(socket.getOutputStream()))
        handshake(input, socket.getOutputStream(), server = true)
        val reader = ChunkReader(input)
        var app = ""
        var published: Published? = null
        try {
            while (true) {
                val message = reader.read()
                when (message.type) {
                    9 -> published?.video?.add(message.payload)
                    8 -> published?.audio?.incrementAndGet()
                    20 -> {
                        val values = Amf0.decode(message.payload)
                        val txn = values[1]
                        when (values[0]) {
                            "connect" -> {
                                app = (values[2] as Map<*, *>)["app"] as String
                                reply(writer, 0, "_result", txn, mapOf("fmsVer" to "FMS/3,0,1,123"), status("NetConnection.Connect.Success"))
                            }
                            "createStream" -> reply(writer, 0, "_result", txn, null, 1)
                            "publish" -> {
                                val key = values[3] as String
                                published = Published(app, key).also { streams += it }
                                reply(writer, 1, "onStatus", 0, null, status("NetStream.Publish.Start"))
                            }
                        }
                    }
                }
            }
        } catch (e: java.io.IOException) {
            published?.ended = true
        }
    }

    private fun status(code: String) = mapOf("level" to "status", "code" to code)

    private fun reply(writer: ChunkWriter, streamId: Int, vararg values: Any?) =
        writer.write(3, RtmpMessage(20, streamId, 0, Amf0.encode(*values)))
}
