/*
 * Splits incoming H.264 or H.265 byte buffers into NAL units and passes them as VideoFrame copies
 * to an AsyncFrameHandler that drives a MediaCodec decoder. Decoding starts on the first key
 * frame: setActive(true) activates the handler, and the cached config frame is replayed before
 * that key frame. The first frame that passes the gate then creates, resets, configures and starts
 * the codec. A handler that fails to activate, a failed codec start or a decoder fault makes the
 * decoder inactive again, and the next key frame retries.
 */
package com.meta.wearable.dat.camera.internal.codec

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.view.Surface
import com.meta.wearable.dat.camera.internal.codec.nalu.NalUnitUtil
import com.meta.wearable.dat.camera.internal.codec.types.VideoCodec
import com.meta.wearable.dat.camera.internal.codec.types.VideoFormat
import com.meta.wearable.dat.camera.internal.codec.types.VideoFrame
import java.nio.ByteBuffer
import logging.Logger

@TargetApi(Build.VERSION_CODES.Q)
@SuppressLint("CatchGeneralException")
/**
 * Video decoder for incoming video data
 *
 * @property videoFormat Format to be used for decoding data
 */
internal class VideoDecoder(private val videoFormat: VideoFormat) {
  /**
   * Always null here, because decoderData is built with onInvalidSurface = null and that field is
   * a val.
   */
  val onInvalidSurface: (() -> Unit)?
    get() = decoderData.onInvalidSurface

  /**
   * Every frame enqueued from one call carries a full copy of the buffer, with size set to the
   * offset that findNalUnit returned for it rather than to a length.
   */
  fun enqueue(
      bytes: ByteBuffer,
      timestamp: Long = 0L,
  ) {
    var startPos = bytes.position()
    val prefixSize: BooleanArray = BooleanArray(3)

    // The copy gives the NAL helpers a heap array even when bytes is direct, and rewinding first
    // puts array indices in line with positions in bytes.
    val clonedBuffer = ByteBuffer.allocate(bytes.capacity())
    bytes.rewind()
    clonedBuffer.put(bytes)
    clonedBuffer.flip()
    bytes.rewind()

    val data = clonedBuffer.array()
    var endPos = NalUnitUtil.findNalUnit(data, startPos, bytes.limit(), prefixSize)

    // Here we search for frames until there are no more found
    while (endPos < bytes.limit()) {
      var isKeyFrame = false
      var isConfigFrame = false

      val isH265 = videoFormat.codec == VideoCodec.H265

      val nalUnitType =
          if (isH265) {
            NalUnitUtil.getH265NalUnitType(data, endPos)
          } else {
            NalUnitUtil.getH264NalUnitType(data, endPos)
          }
      isKeyFrame =
          if (isH265) {
            NalUnitUtil.isH265NalUnitTypeKeyFrame(nalUnitType)
          } else {
            NalUnitUtil.isH264NalUnitTypeKeyFrame(nalUnitType)
          }

      isConfigFrame =
          if (isH265) {
            NalUnitUtil.isH265NalUnitTypeConfigFrame(nalUnitType)
          } else {
            NalUnitUtil.isH264NalUnitTypeConfigFrame(nalUnitType)
          }

      // A config unit replaces the cache with a copy of the whole buffer, and it is still enqueued
      // below, where the gate passes it only while active.
      if (isConfigFrame) {
        cachedVideoCodec = getBufferFromByteBuffer(bytes)
      } else if (isKeyFrame) {
        // Activation clears receivedKeyframe, and the gate lets only config frames through until
        // the flag is set again, so the replayed config reaches the codec ahead of this key frame;
        // if activation failed, the replay is dropped.
        if (!active) {
          setActive(true)
          cachedVideoCodec?.let { enqueue(it) }
        }

        if (!receivedKeyframe) {
          receivedKeyframe = true
        }
      }

      enqueue(
          VideoFrame(
              data = getBufferFromByteBuffer(bytes),
              size = endPos,
              isKeyFrame = isKeyFrame,
              isConfigFrame = isConfigFrame,
              timeStamp = timestamp,
          )
      )

      // The search resumes one byte past the last unit that was found.
      startPos = endPos + 1
      endPos = NalUnitUtil.findNalUnit(data, startPos, bytes.limit(), prefixSize)
    }
  }

  /**
   * A null result from CodecFactory leaves both decoder and frameHandler null, so the next call
   * tries again.
   */
  fun ensureCodecsCreated() {
    if (decoder == null) {
      setDecoder(
          CodecFactory.createCodec(
              preferSoftwareCodec,
              mediaFormat,
              videoFormat,
              isEncoder = false,
          )
      )
    }
  }

  /**
   * active is updated before the handler runs, so a nested setActive(false) from handleActivate
   * really deactivates, and any repeated call returns early.
   */
  fun setActive(active: Boolean) {
    if (this.active == active) {
      return
    }

    this.active = active
    if (active) {
      this.decoderData.active = true
      handleActivate()
    } else {
      this.decoderData.active = false
      handleDeactivate()
    }
  }

  fun release() {
    setActive(false)
    decoder?.release()
  }

  fun setRenderToSurface(renderToSurface: Boolean) {
    this.decoderData.renderToSurface = renderToSurface
  }

  fun setOnDecodedVideoAvailable(onDecodedVideoAvailable: OnOutputCallback?) {
    this.decoderData.onDecodedVideoAvailable = onDecodedVideoAvailable
  }

  fun setPreviewSurface(surface: Surface?) {
    this.previewSurface = surface
  }

  /**
   * Resets first because MediaCodec accepts configure only from its uninitialized state; this does
   * not start the codec.
   */
  fun configure() {
    decoder?.reset()
    decoder?.configure(mediaFormat, previewSurface, null, 0)
  }

  private var active = false
  /**
   * Passed to each AsyncFrameHandler; onDecoderFault routes handler faults back into
   * setActive(false).
   */
  private val decoderData =
      DecoderData(
          active = false,
          renderToSurface = false,
          onInvalidSurface = null,
          onDecodedVideoAvailable = null,
          onDecoderFault = { setActive(false) },
      )

  // Last config frame, replayed when decoding is activated by a key frame
  private var cachedVideoCodec: ByteBuffer? = null

  // Decoder related
  private var decoder: MediaCodec? = null
  private var previewSurface: Surface? = null
  /**
   * resetFrameInfo sets this again on every activation and deactivation, so the next frame that
   * passes the gate restarts the codec.
   */
  private var firstInputFrame = true
  private var receivedKeyframe = false
  private var frameHandler: AsyncFrameHandler? = null

  private val mediaFormat = createMediaFormat(videoFormat)
  private var onFrameEnqueued: (SingleFrameCallback)? = null
  /**
   * Never reassigned in this class, so CodecFactory is always asked to try software-only codecs
   * first.
   */
  private var preferSoftwareCodec = true

  /**
   * Copies from index 0 to the limit whatever the current position, keeps the direct or heap kind,
   * and leaves the source's position at 0.
   */
  private fun getBufferFromByteBuffer(byteBuffer: ByteBuffer): ByteBuffer {
    val clonedBuffer =
        if (byteBuffer.isDirect) {
          ByteBuffer.allocateDirect(byteBuffer.capacity())
        } else {
          ByteBuffer.allocate(byteBuffer.capacity())
        }
    byteBuffer.rewind()
    clonedBuffer.put(byteBuffer)
    byteBuffer.rewind()
    clonedBuffer.flip()

    return clonedBuffer
  }

  private fun enqueue(frame: VideoFrame) {
    // For example, the key frame that activates decoding passes, because receivedKeyframe is set
    // before that frame is enqueued.
    if (!active || (!frame.isConfigFrame && !this.receivedKeyframe)) {
      return
    }

    // If bringing up the codec fails, active is already false at this point, so the frame is
    // dropped.
    if (this.firstInputFrame) {
      this.firstInputFrame = false
      activateDecoder()
      if (!active) {
        return
      }
    }

    this.onFrameEnqueued?.invoke(frame)
    this.frameHandler?.enqueue(frame)
  }

  private fun activateDecoder() {
    try {
      ensureCodecsCreated()

      // setupDecoder runs after configure and before start, while the codec is configured but not
      // yet running.
      decoder?.let {
        it.reset()
        it.configure(mediaFormat, this.previewSurface, null, 0)
        this.frameHandler?.setupDecoder()
        it.start()
      }
    } catch (e: MediaCodec.CodecException) {
      // Every CodecException, not only -19, invokes onInvalidSurface. Every throwable is logged and
      // deactivates the decoder.
      val message =
          when {
            e.errorCode == -19 ->
                "Resource was not available. Likely caused by invalid surface."
            else -> "Video decoder activation MediaCodec Exception!"
          }
      Logger.e("DAT:STREAM:VideoDecoder", message, e)
      onInvalidSurface?.invoke()
      setActive(false)
    } catch (e: Throwable) {
      Logger.e("DAT:STREAM:VideoDecoder", "Video decoder activation Exception!", e)
      setActive(false)
    }
  }

  private fun createMediaFormat(format: VideoFormat): MediaFormat =
      MediaFormat.createVideoFormat(format.codec.type, format.width, format.height).apply {
        setInteger(MediaFormat.KEY_FRAME_RATE, format.frameRate)
        setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, format.iFrameInterval)
        setInteger(MediaFormat.KEY_BIT_RATE, format.bitRate)
        setInteger(MediaFormat.KEY_COLOR_FORMAT, format.colorFormat)
      }

  private fun handleActivate() {
    resetFrameInfo()
    // Deactivate again when there is no frame handler or it fails to activate
    if (frameHandler?.activate() != true) {
      setActive(false)
    }
  }

  /**
   * Clears the frame state so that a later activation starts again from the key-frame gate.
   */
  private fun handleDeactivate() {
    resetFrameInfo()
    frameHandler?.deactivate()
  }

  private fun resetFrameInfo() {
    firstInputFrame = true
    receivedKeyframe = false
  }

  /**
   * Each codec gets a new AsyncFrameHandler that shares decoderData, and a null codec leaves no
   * handler.
   */
  private fun setDecoder(decoder: MediaCodec?) {
    this.decoder = decoder
    this.frameHandler = this.decoder?.let { AsyncFrameHandler(it, this.decoderData) }
  }

  private companion object
}
