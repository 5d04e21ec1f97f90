package app.rtmp

import android.content.Context
import app.preview.ConnectionGuard
import app.preview.StreamInfo
import app.render.GlRenderer
import media.rtmp.RtmpSpsPpsSender
import media.stream.ConnectChecker
import media.stream.RtmpStream
import media.stream.VideoCodec

/**
 * Publishes the glasses' picture and sound to an RTMP server: the renderer draws the picture onto the
 * encoder, whose output and parameter sets go out through the stream; the audio goes out through
 * [ConnectionGuard.audioSink] once [prepareAudio] has set it.
 */
class RtmpPublisher(val app: Context, listener: ConnectChecker, val info: StreamInfo, val guard: ConnectionGuard) {
    private val stream = RtmpStream(listener)
    val rtmpClient = stream.rtmpClient
    val glRenderer = GlRenderer(RtmpSpsPpsSender(stream, 2))
    var width = 0
    var height = 0
    var bitrate = 0

    /** The glasses encode H.265, so the stream carries H.265. */
    fun configure() {
        rtmpClient.sender.settings.videoCodec = VideoCodec.H265
    }

    fun prepareVideo(width: Int, height: Int, bitrate: Int): Boolean {
        if (width <= 0 || height <= 0 || bitrate <= 0) return false
        this.width = width
        this.height = height
        this.bitrate = bitrate
        glRenderer.rotation = info.rotation
        return true
    }

    fun prepareAudio(): Boolean {
        guard.audioSink = stream
        return true
    }

    fun startStream(url: String) {
        guard.streaming = true
        stream.startStream(url)
    }

    fun stop() {
        guard.streaming = false
        guard.audioSink = null
        stream.stopStream()
    }
}
