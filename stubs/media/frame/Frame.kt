// Stand-in, part of the replacement for the RTMP client library (see media/stream/RtmpStream.kt): one
// encoded video frame or one chunk of PCM audio, as the library passes them around.
package media.frame

class Frame(var bytes: ByteArray = ByteArray(0), var size: Int = bytes.size, var timeUs: Long = 0L)
