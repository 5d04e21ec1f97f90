package com.meta.wearable.dat.camera.internal.codec

import logging.Logger2

import android.annotation.TargetApi
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread
import android.os.Process

import com.meta.wearable.dat.camera.internal.codec.types.AudioCodecProfile
import com.meta.wearable.dat.camera.internal.codec.types.AudioFormat
import com.meta.wearable.dat.camera.internal.codec.types.AudioFrame

import com.facebook.wearable.airship.api.logConcatenated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import java.nio.ByteBuffer
import java.util.ArrayDeque

@TargetApi(29)
internal class AudioDecoder(private val audioFormat: AudioFormat) {

  companion object {
    private const val TAG = "DAT:STREAM:AudioDecoder"
  }

  private var decoder: MediaCodec? = null
  private var decoderThread: HandlerThread? = null
  private var codecHandler: Handler? = null
  /**
   * These deques are unsynchronized. They are only touched on the codec handler thread, through
   * enqueue's post and the codec callbacks.
   */
  private var encodedFrameQueue: ArrayDeque<AudioFrame> = ArrayDeque()
  private var availableInputBuffers: ArrayDeque<Int> = ArrayDeque()

  @Volatile private var isRunning: Boolean = false

  var onDecodedAudioAvailable: ((Int, ByteBuffer, Long) -> Unit)? = null

  private fun ifAlive(decoderThread: HandlerThread): HandlerThread? {
    return if (decoderThread.isAlive) decoderThread else null
  }

  private val backgroundScope by lazy(LazyThreadSafetyMode.NONE) {
    CoroutineScope(Dispatchers.Default.limitedParallelism(1) + SupervisorJob())
  }

  private fun createMediaFormat(): MediaFormat {
    return MediaFormat.createAudioFormat(
            audioFormat.codec.type,
            audioFormat.sampleRate,
            audioFormat.channelCount,
        )
        .apply {
          setInteger(MediaFormat.KEY_BIT_RATE, audioFormat.bitRate)
          setInteger(
              MediaFormat.KEY_AAC_PROFILE,
              if (audioFormat.codecProfile == AudioCodecProfile.AAC_LC)
                  MediaCodecInfo.CodecProfileLevel.AACObjectLC
              else MediaCodecInfo.CodecProfileLevel.AACObjectHE,
          )
          setByteBuffer("csd-0", synthesizeAudioSpecificConfig())
        }
  }

  private fun processInputBuffer() {
    val local = decoder ?: return
    // Clearing isRunning ends the loop and leaves the remaining frames queued.
    while (isRunning) {
      try {
        val frame = encodedFrameQueue.poll() ?: return
        val bufferIndex = availableInputBuffers.poll()
        val buffer = bufferIndex?.let { local.getInputBuffer(it) }
        // Without an index or buffer, the frame goes back to the front so decode order is kept.
        if (bufferIndex == null || buffer == null) {
          bufferIndex?.let { availableInputBuffers.add(it) }
          encodedFrameQueue.offerFirst(frame)
          return
        }
        // The whole frame is copied from position 0, so size equals the frame's limit.
        frame.data.rewind()
        val size = frame.data.remaining()
        buffer.clear()
        buffer.put(frame.data)
        buffer.flip()
        local.queueInputBuffer(
            bufferIndex,
            0,
            size,
            frame.presentationTimeUs,
            if (frame.isCodecFrame) MediaCodec.BUFFER_FLAG_CODEC_CONFIG else 0,
        )
      } catch (e: Throwable) {
        // A frame that fails is already dequeued and is dropped; the loop goes on to the next one.
        Logger2.error(TAG, "Error in decoder input processor", e)
      }
    }
  }

  private fun startDecoderThread() {
    Logger2.debug(TAG, "startDecoderThread")
    try {
      decoderThread?.let { ifAlive(it)?.quit() }
      val thread = HandlerThread("AsyncAudioFrameHandlerThread", Process.THREAD_PRIORITY_AUDIO)
      thread.start()
      decoderThread = thread
      codecHandler = Handler(thread.looper)
    } catch (e: Throwable) {
      Logger2.error(TAG, "Exception while activating decoder", e)
    }
  }

  inner class Processor : MediaCodec.Callback() {
    override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {
      logConcatenated("Processor.onError: ", e.message, TAG)
    }

    override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {
      availableInputBuffers.add(index)
      processInputBuffer()
    }

    override fun onOutputBufferAvailable(
        codec: MediaCodec,
        index: Int,
        info: MediaCodec.BufferInfo,
    ) {
      try {
        val buffer: ByteBuffer? = codec.getOutputBuffer(index)
        // Empty or late output is not delivered, but it is still released below.
        if (buffer != null && info.size != 0 && isRunning && buffer.hasRemaining()) {
          // The consumer gets a copy, since the codec reuses this buffer once it is released.
          val outputBuffer = cloneByteBuffer(buffer)
          val presentationTimeUs = info.presentationTimeUs
          // The scope runs one task at a time, so consumer calls do not overlap and keep their
          // order.
          backgroundScope.launch {
            onDecodedAudioAvailable?.invoke(info.flags, outputBuffer, presentationTimeUs)
          }
        }
        // Return the output buffer so the codec can reuse it.
        codec.releaseOutputBuffer(index, false)
      } catch (e: Throwable) {
        Logger2.error(TAG, "Error in decoder output processor", e)
      }
    }

    override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) {
      Logger2.debug(TAG, "Processor.onOutputFormatChanged: $format")
    }
  }

  /** Creates a clone of the output bytes so that the client can use it outside of the decoder. */
  internal fun cloneByteBuffer(original: ByteBuffer): ByteBuffer {
    // put copies position through limit, and flip then sets the clone's limit to the copied byte
    // count. Rewinding resets only the original's position.
    val clone =
        if (original.isDirect) ByteBuffer.allocateDirect(original.capacity())
        else ByteBuffer.allocate(original.capacity())
    clone.put(original)
    original.rewind()
    clone.flip()
    return clone
  }

  /**
   * Initializes the decoder.
   *
   * This method allocates the decoder resources and configures it with the media format, but does
   * not start processing. Call [start] after this to begin decoding.
   *
   * @throws Throwable if the decoder cannot be created or configured
   */
  fun createDecoder() {
    Logger2.debug(TAG, "createDecoder")
    startDecoderThread()
    val d = MediaCodec.createDecoderByType(audioFormat.codec.type)

    // The callback must be set before configure for asynchronous mode. If the thread failed to
    // start, no callback is installed.
    codecHandler?.let { d.setCallback(Processor(), it) }

    d.configure(createMediaFormat(), null, null, 0)
    decoder = d
  }

  fun enqueue(isCodecFrame: Boolean, data: ByteBuffer, presentationTimeUs: Long): Boolean {
    val audioFrame = AudioFrame(isCodecFrame, data, presentationTimeUs)

    // This is false before createDecoder, after stop, or when the looper is quitting.
    return codecHandler?.post {
      encodedFrameQueue.add(audioFrame)
      processInputBuffer()
    } ?: false
  }

  fun start(): Boolean {
    Logger2.debug(TAG, "start")
    val decoder =
        decoder
            ?: run {
              Logger2.error(
                  TAG,
                  "Cannot start: decoder not initialized. Call createDecoder() first",
              )
              return false
            }
    // If start throws, isRunning stays false.
    decoder.start()
    isRunning = true
    return true
  }

  fun stop(): Boolean {
    Logger2.debug(TAG, "stop")
    isRunning = false

    // The handler is dropped before quitting so enqueue returns false instead of posting to a dead
    // thread.
    codecHandler = null

    // kill the current running thread and wait for its current message to finish
    decoderThread?.let {
      ifAlive(it)?.quit()
      it.join()
    }

    decoderThread = null

    val decoder = decoder

    if (decoder == null) {
      Logger2.warn(TAG, "stop called but decoder not initialized")
    } else {
      decoder.stop()
      decoder.release()
      this.decoder = null
    }
    // Indices from the stopped codec must not be reused.
    encodedFrameQueue = ArrayDeque()
    availableInputBuffers = ArrayDeque()
    return decoder != null
  }

  /**
   * Builds the 2-byte MPEG-4 AAC AudioSpecificConfig from the codec profile, sample rate and
   * channel count of [audioFormat].
   *
   * @return 2-byte CSD (5 bits profile, 4 bits rate-index, 4 bits channels).
   * @throws IllegalArgumentException for rates outside 16/44.1/48 kHz.
   */
  internal fun synthesizeAudioSpecificConfig(): ByteBuffer {
    val rateIndex =
        when (audioFormat.sampleRate) {
          // These are MPEG-4 sampling-frequency-index values.
          16000 -> 8 // 1000
          44100 -> 4 // 0100
          48000 -> 3 // 0011
          else ->
              throw IllegalArgumentException(
                  "Unsupported AAC sample rate: ${audioFormat.sampleRate}Hz. " +
                      "Only 16000, 44100, and 48000 are supported (see AudioSampleRate).",
              )
        }

    val af =
        when (audioFormat.codecProfile) {
          AudioCodecProfile.AAC_LC -> MediaCodecInfo.CodecProfileLevel.AACObjectLC
          AudioCodecProfile.AAC_HE -> MediaCodecInfo.CodecProfileLevel.AACObjectHE
        }

    // Example: AAC_LC (2) at 44100 Hz with 2 channels gives (2 shl 11) or (4 shl 7) or (2 shl 3) =
    // 0x1210. That yields the bytes 0x12, 0x10.
    val af5 = af and 0x1F // 5-bit audioObjectType (AOT < 31)

    // Object type (5 bits), rate index (4 bits) and channel count (4 bits); the low 3 bits stay 0.
    val plainBits = (af5 shl 11) or ((rateIndex and 0xF) shl 7) or ((audioFormat.channelCount and 0xF) shl 3)

    val out = ByteBuffer.allocate(2).put((plainBits ushr 8).toByte()).put(plainBits.toByte())
    // Puts advanced the position. Resetting it lets the codec read both bytes; the limit is
    // already 2.
    out.position(0)
    return out
  }
}
