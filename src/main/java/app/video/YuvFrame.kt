package app.video

/** A copy of one raw I420 camera frame from the glasses. */
class YuvFrame(val width: Int, val height: Int, val bytes: ByteArray)
