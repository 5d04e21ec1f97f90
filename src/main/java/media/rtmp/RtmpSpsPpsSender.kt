/*
 * Forwards each encoded frame to the stream's frame processor. Only when kind is 2 does it also
 * build a video packet from the codec parameter sets and install it on the RTMP sender. The packet
 * type follows the ordinal of the sender's configured codec: 0 and 1 build NAL packets from
 * start-code-stripped sets, 2 a plain packet, 3 a config packet holding the sps buffer, and 4 one
 * holding extractConfig of it.
 */
package media.rtmp

import android.util.Log
import java.nio.ByteBuffer
import media.encoder.VideoFrameListener
import media.frame.Frame
import media.rtmp.flv.ConfigVideoPacket
import media.rtmp.flv.NalVideoPacket
import media.rtmp.flv.PlainVideoPacket
import media.stream.RtmpStream
import media.util.extractConfig
import media.util.stripStartCode

class RtmpSpsPpsSender(private val stream: RtmpStream, private val kind: Int) : VideoFrameListener {

    override fun onFrame(frame: Frame) {
        stream.frameProcessor.process(frame)
    }

    fun onVideoInfo(sps: ByteBuffer, pps: ByteBuffer?, vps: ByteBuffer?) {
        // Only the RTMP variant forwards the parameter sets.
        when (kind) {
            2 -> {
                // duplicate shares the bytes but has its own position and limit, so later reads of
                // the copies leave the caller's buffers untouched.
                val spsCopy = sps.duplicate()
                val ppsCopy = pps?.duplicate()
                val vpsCopy = vps?.duplicate()
                val client = stream.rtmpClient
                Log.i("RtmpClient", "send sps and pps")
                val sender = client.sender
                sender.videoPacket = when (sender.settings.videoCodec.ordinal) {
                    0 -> {
                        // A missing parameter set throws before videoPacket is assigned, so the
                        // previous packet stays in place.
                        if (ppsCopy == null) {
                            throw IllegalArgumentException("pps can't be null with h264")
                        }
                        NalVideoPacket(0).apply {
                            configuration = listOf(stripStartCode(spsCopy), stripStartCode(ppsCopy))
                        }
                    }
                    1 -> {
                        if (vpsCopy == null || ppsCopy == null) {
                            throw IllegalArgumentException("pps or vps can't be null with h265")
                        }
                        NalVideoPacket(1).apply {
                            // The sets are listed in the order sps, pps, vps, and any ordinal
                            // above 4 throws NoWhenBranchMatchedException.
                            configuration = listOf(
                                stripStartCode(spsCopy),
                                stripStartCode(ppsCopy),
                                stripStartCode(vpsCopy),
                            )
                        }
                    }
                    2 -> PlainVideoPacket()
                    3 -> ConfigVideoPacket(1).apply { configuration = spsCopy }
                    4 -> ConfigVideoPacket(0).apply { configuration = extractConfig(spsCopy) }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> Unit
        }
    }
}
