// Stand-in: a small replacement for the RTMP client library that media/rtmp and the app's publisher
// call (not served). It speaks RTMP itself: it connects to rtmp://host[:port]/app/key, shakes hands,
// connects, creates a stream and publishes it, then sends each encoded frame as an FLV video message and
// each PCM chunk as an FLV audio message. The encoders and the GL renderer of the real library are not
// rebuilt: the frames it sends are the ones it is handed.
package media.stream

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.IOException
import java.net.Socket
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.thread
import media.frame.Frame
import media.rtmp.Amf0
import media.rtmp.ChunkReader
import media.rtmp.ChunkWriter
import media.rtmp.RtmpMessage
import media.rtmp.flv.NalVideoPacket
import media.rtmp.flv.VideoPacket
import media.rtmp.handshake

/** Told how the connection to the server goes. */
interface ConnectChecker {
    fun onConnectionSuccess()
    fun onConnectionFailed(reason: String)
    fun onDisconnect()
}

enum class VideoCodec { H264, H265, VP8, VP9, AV1 }

class RtmpSender {
    class Settings { @Volatile var videoCodec = VideoCodec.H264 }

    val settings = Settings()
    /** Turns encoded frames into FLV video tag bodies; replaced when the encoder reports its parameter sets. */
    @Volatile var videoPacket: VideoPacket = NalVideoPacket(0)
}

class RtmpClient(private val checker: ConnectChecker) {
    /** [counter]: how many milliseconds the last media message took to go out. */
    class Stats { val counter = AtomicLong() }
    /** While [active], each command exchanged with the server is logged. */
    class Session { @Volatile var active = true }

    val sender = RtmpSender()
    val stats = Stats()
    val session = Session()
    @Volatile var isStreaming = false
        private set
    private var socket: Socket? = null
    private var writer: ChunkWriter? = null
    private var streamId = 0
    private var startNanos = 0L

    fun connect(url: String) {
        thread(name = "RtmpClient") {
            try {
                open(url)
            } catch (e: Exception) {
                disconnect()
                checker.onConnectionFailed(e.message ?: e.toString())
                return@thread
            }
            checker.onConnectionSuccess()
            // Reads on until the server closes the connection; whatever it sends is not needed.
            try {
                while (true) reader.read()
            } catch (e: IOException) {
                if (isStreaming) { disconnect(); checker.onDisconnect() }
            }
        }
    }

    private lateinit var reader: ChunkReader

    private fun open(url: String) {
        val match = Regex("rtmps?://([^/:]+)(?::(\\d+))?/(.+)/([^/]+)").matchEntire(url) ?: throw IOException("not an RTMP address: $url")
        val (host, port, app, key) = match.destructured
        val s = Socket(host, port.ifEmpty { "1935" }.toInt()).also { socket = it }
        val input = DataInputStream(BufferedInputStream(s.getInputStream()))
        val out = BufferedOutputStream(s.getOutputStream())
        handshake(input, out, server = false)
        reader = ChunkReader(input)
        val w = ChunkWriter(out).also { writer = it }
        w.write(2, RtmpMessage(1, 0, 0, ByteBuffer.allocate(4).putInt(4096).array()))
        command(1, "connect", mapOf("app" to app, "type" to "nonprivate", "flashVer" to "FMLE/3.0", "tcUrl" to url.substringBeforeLast('/')))
        answer(1.0)
        command(2, "createStream", null)
        streamId = (answer(2.0)[3] as Double).toInt()
        command(3, "publish", null, key, "live")
        val status = answer(null)[3] as Map<*, *>
        if (status["code"] != "NetStream.Publish.Start") throw IOException("publish refused: ${status["code"]}")
        startNanos = System.nanoTime()
        isStreaming = true
    }

    private fun command(txn: Int, name: String, vararg args: Any?) {
        if (session.active) android.util.Log.i("RtmpClient", "send $name")
        writer!!.write(3, RtmpMessage(20, if (name == "publish") streamId else 0, 0, Amf0.encode(name, txn, *args)))
    }

    /** The next _result for [txn], or the next onStatus when [txn] is null; an _error throws. */
    private fun answer(txn: Double?): List<Any?> {
        while (true) {
            val message = reader.read()
            if (message.type != 20) continue
            val values = Amf0.decode(message.payload)
            if (session.active) android.util.Log.i("RtmpClient", "received ${values[0]}")
            if (values[0] == "_error") throw IOException("server error: ${values.getOrNull(3)}")
            if (if (txn == null) values[0] == "onStatus" else values[0] == "_result" && values[1] == txn) return values
        }
    }

    fun sendVideo(body: ByteArray) = send(6, 9, body)

    fun sendAudio(body: ByteArray) = send(4, 8, body)

    private fun send(csid: Int, type: Int, body: ByteArray) {
        val w = writer ?: return
        if (!isStreaming) return
        val started = System.nanoTime()
        try {
            w.write(csid, RtmpMessage(type, streamId, ((started - startNanos) / 1_000_000).toInt(), body))
        } catch (e: IOException) {
            disconnect()
            checker.onDisconnect()
            return
        }
        stats.counter.set((System.nanoTime() - started) / 1_000_000)
    }

    fun disconnect() {
        isStreaming = false
        writer = null
        runCatching { socket?.close() }
        socket = null
    }
}

class RtmpStream(checker: ConnectChecker) {
    val rtmpClient = RtmpClient(checker)

    /** Sends each frame the encoder hands on, in the form of the sender's video packet. */
    inner class FrameProcessor {
        fun process(frame: Frame) {
            rtmpClient.sender.videoPacket.packets(frame).forEach(rtmpClient::sendVideo)
        }
    }

    val frameProcessor = FrameProcessor()

    fun startStream(url: String) = rtmpClient.connect(url)

    /** One chunk of 16-bit little-endian mono PCM, sent as FLV linear PCM. */
    fun sendAudio(frame: Frame) = rtmpClient.sendAudio(byteArrayOf(0x3E) + frame.bytes.copyOf(frame.size))

    fun stopStream() = rtmpClient.disconnect()
}
