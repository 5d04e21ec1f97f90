package com.meta.wearable.dat.camera.internal.codec

import android.media.MediaCodecInfo
import com.meta.wearable.dat.camera.internal.codec.types.VideoFrame
import java.nio.ByteBuffer

/** Gets one decoded picture: its pixels, its size when the codec reports one, and its time. */
internal typealias OnOutputCallback = (frame: ByteBuffer, width: Int?, height: Int?, timestamp: Long) -> Unit

/** Sees each frame as it goes to the decoder. */
internal typealias SingleFrameCallback = (VideoFrame) -> Unit

/** The codecs the device offers. */
internal interface MediaCodecListProvider {
  val codecInfos: Array<MediaCodecInfo>
}

/** A source of elapsed time. */
internal interface Clock {
  fun elapsedRealtime(): Long
}

/** The system's elapsed realtime. */
internal class SystemClock : Clock {
  override fun elapsedRealtime(): Long = android.os.SystemClock.elapsedRealtime()
}
