// Stand-in, part of the replacement for the RTMP client library (see media/stream/RtmpStream.kt): where a
// video encoder hands its output.
package media.encoder

import media.frame.Frame

interface VideoFrameListener {
    fun onFrame(frame: Frame)
}
