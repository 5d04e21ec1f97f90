package com.meta.wearable.dat.camera.internal.codec

import android.media.MediaCodec
import android.media.MediaFormat
import com.meta.wearable.dat.camera.internal.codec.nalu.NalUnitUtil
import com.meta.wearable.dat.camera.internal.codec.types.VideoFrame
import java.nio.ByteBuffer
import logging.Logger2

/** Moves NAL units into the video decoder and decoded pictures out of it. */
internal object VideoDecoderBufferHandler {
  private const val TAG = "DAT:STREAM:VideoDecoderBufferHandler"

  /**
   * Queues the frame's NAL unit (from its start code up to the next one) into the input buffer
   * [index]; parameter sets go in flagged as codec configuration.
   */
  fun onInputBuffer(
      frame: VideoFrame,
      inputBuffer: ByteBuffer?,
      index: Int,
      decoder: MediaCodec,
      decoderData: DecoderData,
  ) {
    val buffer = checkNotNull(inputBuffer) { "No input buffer at index $index" }
    val source = frame.data.duplicate().apply { rewind() }
    val bytes = ByteArray(source.remaining()).also { source.get(it) }
    val end = NalUnitUtil.findNalUnit(bytes, frame.size + 3, bytes.size, BooleanArray(3))
    buffer.clear()
    buffer.put(bytes, frame.size, end - frame.size)
    val flags =
        when {
          frame.isConfigFrame -> MediaCodec.BUFFER_FLAG_CODEC_CONFIG
          frame.isKeyFrame -> MediaCodec.BUFFER_FLAG_KEY_FRAME
          else -> 0
        }
    decoder.queueInputBuffer(index, 0, end - frame.size, frame.timeStamp * 1000L, flags)
  }

  /**
   * Renders the picture to the surface, or hands a copy of it with its size and time to the
   * decoded-video callback, then gives the buffer back to the codec.
   */
  fun onOutputBuffer(
      codec: MediaCodec,
      index: Int,
      buffer: ByteBuffer?,
      info: MediaCodec.BufferInfo,
      decoderData: DecoderData,
  ) {
    if (decoderData.renderToSurface) {
      codec.releaseOutputBuffer(index, true)
      return
    }
    val callback = decoderData.onDecodedVideoAvailable
    if (buffer != null && info.size > 0 && callback != null) {
      val picture = buffer.duplicate().apply {
        position(info.offset)
        limit(info.offset + info.size)
      }
      val copy = ByteBuffer.allocateDirect(info.size).put(picture).apply { flip() }
      val format = codec.outputFormat
      val width = format.takeIf { it.containsKey(MediaFormat.KEY_WIDTH) }?.getInteger(MediaFormat.KEY_WIDTH)
      val height = format.takeIf { it.containsKey(MediaFormat.KEY_HEIGHT) }?.getInteger(MediaFormat.KEY_HEIGHT)
      callback(copy, width, height, info.presentationTimeUs / 1000L)
    }
    codec.releaseOutputBuffer(index, false)
  }

  /** A frame that could not be queued stops the decoder until the next key frame. */
  fun onEnqueueError(error: Throwable, decoderData: DecoderData) {
    Logger2.error(TAG, "Failed to queue a video frame", error)
    decoderData.onDecoderFault()
  }

  fun onDequeueError(error: Throwable, decoderData: DecoderData) {
    Logger2.error(TAG, "Failed to take a decoded video frame", error)
  }
}
