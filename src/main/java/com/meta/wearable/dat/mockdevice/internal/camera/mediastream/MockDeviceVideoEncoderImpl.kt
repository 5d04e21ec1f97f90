/*
 * Sets up an HEVC MediaCodec encoder that takes its frames from an input Surface instead of byte
 * buffers. It returns the codec and surface together as a VideoEncoderSession, or null if any step
 * throws.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import logging.Logger
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat

internal class MockDeviceVideoEncoderImpl : MockDeviceVideoEncoder {

  companion object {
    private const val TAG = "MockDeviceVideoEncoderImpl"
  }

  override fun createEncoder(
      width: Int,
      height: Int,
      frameRate: Int,
      bitrate: Int,
  ): VideoEncoderSession? {
    val format =
        MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, width, height).apply {
          setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
          setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)
          // An interval of 1 requests one key frame every second.
          setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
          // This surface color format is what lets createInputSurface be used after configure.
          setInteger(
              MediaFormat.KEY_COLOR_FORMAT,
              MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface,
          )
        }

    var encoder: MediaCodec? = null
    return try {
      encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC)
      encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
      // The codec is configured but not started here, so the session's owner must start and later
      // release it.
      val surface = encoder.createInputSurface()
      VideoEncoderSession(
          encoder = encoder,
          inputSurface = surface,
      )
    } catch (e: Exception) {
      Logger.exception(TAG, e, "Failed to create encoder")
      // encoder is still null if createEncoderByType threw, so release runs only on a codec that
      // was created.
      encoder?.release()
      null
    }
  }
}
