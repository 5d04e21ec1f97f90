package com.meta.wearable.dat.camera.internal.codec.types

import android.media.MediaCodecInfo

/** The encoded video the glasses stream and the decoder is set up for. */
internal data class VideoFormat(
    val codec: VideoCodec = VideoCodec.H265,
    val width: Int = 504,
    val height: Int = 896,
    val frameRate: Int = 24,
    val bitRate: Int = 2_000_000,
    val iFrameInterval: Int = 1,
    val colorFormat: Int = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible,
) {
  companion object {
    val defaultFormat = VideoFormat()

    /** The frame rates the glasses stream at, highest first. */
    val SUPPPORTED_FRAME_RATES = listOf(30, 24, 15, 7, 2)
  }
}
