/*
 * Feeds encoded video frames into an asynchronous MediaCodec decoder on its own video-priority
 * handler thread. Callers call activate to start the thread, then setupDecoder to attach the codec
 * callback to that thread's looper, then enqueue frames. Frames wait in a bounded queue until the
 * codec reports a free input buffer index. The callback or a posted task then pairs frames with
 * indices under a lock and hands each pair to VideoDecoderBufferHandler. deactivate detaches the
 * handler, stops the thread and drops pending frames and indices.
 */
package com.meta.wearable.dat.camera.internal.codec

import logging.Logger2

import android.annotation.TargetApi
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread
import android.os.Process

import com.meta.wearable.dat.camera.internal.codec.types.VideoFrame

import com.facebook.wearable.airship.api.logConcatenated

import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue

@TargetApi(29)
internal class AsyncFrameHandler(
    private val decoder: MediaCodec,
    val decoderData: DecoderData,
    private val clock: Clock = SystemClock(),
) {

  companion object {
    private const val TAG = "DAT:STREAM:AsyncFrameHandler"
  }

  @Volatile private var decoderHandler: Handler? = null
  private lateinit var decoderThread: HandlerThread
  /**
   * Holds at most 100 frames; enqueue reports a decoder fault instead of waiting when this is
   * full.
   */
  private val incomingDataQueue: LinkedBlockingQueue<VideoFrame> = LinkedBlockingQueue(100)
  /**
   * Both the codec callback and the caller's thread touch this deque, so each access locks on the
   * deque itself.
   */
  private val availableInputBuffers: ArrayDeque<Int> = ArrayDeque()
  private val feedRunnable = Runnable { feedInputBuffers() }

  fun activate(): Boolean {

    try {
      // Quitting any live earlier thread keeps a second activate from leaving two decoder threads
      // running.
      if (this::decoderThread.isInitialized && decoderThread.isAlive) {
        decoderThread.quit()
      }

      decoderThread =
          HandlerThread("AsyncVideoFrameHandlerThread", Process.THREAD_PRIORITY_VIDEO)
      decoderThread.start()
      return true
    } catch (e: Throwable) {
      Logger2.error(TAG, "Exception while activating decoder", e)
    }
    return false
  }

  fun deactivate() {
    decoderHandler = null
    if (this::decoderThread.isInitialized && decoderThread.isAlive) {
      decoderThread.quit()
    }
    incomingDataQueue.clear()
    synchronized(availableInputBuffers) { availableInputBuffers.clear() }
  }

  fun enqueue(videoFrame: VideoFrame) {
    if (incomingDataQueue.remainingCapacity() == 0) {
      decoderData.onDecoderFault.invoke()
      return
    }
    if (incomingDataQueue.offer(videoFrame)) {
      // A local copy is taken because deactivate may null the volatile field between the check and
      // the post; before setupDecoder the frame just waits for the next input-buffer callback.
      val dh = decoderHandler
      if (dh != null) {
        dh.post(feedRunnable)
      }
    }
  }

  // set up the decoder's callback
  fun setupDecoder() {
    synchronized(availableInputBuffers) { availableInputBuffers.clear() }

    // A looper is required for the callback to run on the dedicated thread
    val handler = Handler(decoderThread.looper)
    decoderHandler = handler
    decoder.setCallback(Processor(), handler)
  }

  private fun feedInputBuffers() {
    while (true) {
      // Both the frame and the index are taken under one lock, so a frame leaves the queue only
      // together with a buffer: three frames and one index give one submit and leave two frames
      // queued.
      val pair =
          synchronized(availableInputBuffers) {
            if (availableInputBuffers.isEmpty()) {
              return
            }
            val videoFrame = incomingDataQueue.poll()
            if (videoFrame == null) {
              return
            }
            val index: Int = availableInputBuffers.removeFirst()
            Pair(index, videoFrame)
          }
      // The codec is called outside the lock, so the callback thread is not blocked while a buffer
      // is filled.
      submit(pair.first, pair.second)
    }
  }

  private fun submit(index: Int, frame: VideoFrame) {
    try {
      VideoDecoderBufferHandler.onInputBuffer(
          frame,
          decoder.getInputBuffer(index),
          index,
          decoder,
          decoderData,
      )
    } catch (e: Throwable) {
      VideoDecoderBufferHandler.onEnqueueError(e, decoderData)
      try {
        // An empty buffer is queued so the codec gets the index back after a failed fill.
        decoder.queueInputBuffer(index, 0, 0, 0, 0)
      } catch (e: Throwable) {
      }
    }
  }

  inner class Processor : MediaCodec.Callback() {
    override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {
      logConcatenated("Processor.onError: ", e.message, TAG)
      decoderData.onDecoderFault.invoke()
    }

    override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {
      synchronized(availableInputBuffers) { availableInputBuffers += index }
      feedInputBuffers()
    }

    override fun onOutputBufferAvailable(
        codec: MediaCodec,
        index: Int,
        info: MediaCodec.BufferInfo,
    ) {
      try {
        // While the decoder is inactive, output is released without rendering.
        if (!decoderData.active) {
          codec.releaseOutputBuffer(/* index= */ index, /* render= */ false)
          return
        }
        val buffer: ByteBuffer? = codec.getOutputBuffer(index)
        VideoDecoderBufferHandler.onOutputBuffer(
            codec,
            index,
            buffer,
            info,
            decoderData,
        )
      } catch (e: Throwable) {
        try {
          VideoDecoderBufferHandler.onDequeueError(e, decoderData)
        } finally {
          // The buffer is released even when the error handler itself throws.
          try {
            codec.releaseOutputBuffer(/* index= */ index, /* render= */ false)
          } catch (e: Throwable) {}
        }
      }
    }

    override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) {
      Logger2.debug(TAG, "Processor.onOutputFormatChanged: $format")
    }
  }
}
