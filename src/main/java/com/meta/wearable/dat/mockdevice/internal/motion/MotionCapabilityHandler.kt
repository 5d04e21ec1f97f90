/*
 * Serves IMU capability requests by decoding a MotionRequestPayload and starting or stopping
 * either the live source or the replay source. Every flag is read and written under one lock.
 * Sources are started inside the lock but stopped after it is released, so other calls can change
 * state while a stop is in progress. A generation counter records each start and end of streaming,
 * which lets a replay hot-swap detect that state changed while the old source was stopping. Each
 * event a source emits is wrapped in a MotionEventPayload and passed to sendMotionEvent.
 */
package com.meta.wearable.dat.mockdevice.internal.motion

import logging.Logger2
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.ImuDataEvent
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.ImuSamplingRate
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionEventPayload
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionRequestPayload
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionResponsePayload
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionSample
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionStartResponse
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionStopResponse
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorInfo
import com.meta.wearable.dat.dwa.protos.ResponseStatus

/**
 * Handler for the Motion capability. Starts and stops IMU streaming from either the live source or
 * the configured replay source and forwards each event through [sendMotionEvent].
 *
 * Wire format: MotionRequestPayload (MotionStart | MotionStop).
 */
internal class MotionCapabilityHandler(
    private val liveSource: MotionSource,
    private val replaySource: ReplayMotionSource,
    private val sendMotionEvent: (ByteArray) -> Unit,
) : CapabilityHandler {

  private val lock = Any()
  private var streaming = false
  /**
   * Only activate sets this and only resetState clears it; it is kept apart from whether a stream
   * is running.
   */
  private var active: Boolean = false
  private var currentRate: ImuSamplingRate? = null
  /**
   * Incremented on every start and on every end of streaming. If a saved value still matches
   * later, no start or stop happened in between.
   */
  private var streamingGeneration = 0L
  /**
   * Within this class this only ever becomes true, so after the first setMotionFeed every later
   * start and availability check uses the replay source.
   */
  private var replayConfigured = false

  override fun getCapability(): Capability = Capability.CAPABILITY_IMU
  override fun getMinVersion(): Int = 1
  override fun getMaxVersion(): Int = 1

  override fun getRequiredPermissions(): Set<String> = setOf("android.permission.IMU")
  override fun isActive(): Boolean = synchronized(lock) { active }
  override fun isAvailable(): Boolean = synchronized(lock) { getSelectedSource().isAvailable }

  val isStreaming: Boolean
    get() = synchronized(lock) { streaming }

  override fun activate() {
    synchronized(lock) { active = true }
  }

  override fun deactivate() {
    resetState()
  }

  /**
   * A null payload is parsed as empty bytes, which decodes to a default payload with neither start
   * nor stop set and so gets an unsupported response instead of a parse error.
   */
  override fun handle(request: DwaRequest, decryptedBytes: ByteArray?): DwaApiResponse {
    val requestId = request.header.messageId
    val payload =
        try {
          MotionRequestPayload.parseFrom(decryptedBytes ?: ByteArray(0))
        } catch (e: Exception) {
          Logger2.error(TAG, "Failed to parse MotionRequestPayload", e)
          return errorResponse(
              requestId,
              ErrorCode.ERROR_CODE_INVALID_REQUEST,
              "Invalid Motion request",
          )
        }
    return when {
      payload.hasMotionStart() -> handleStart(requestId, payload.motionStart.samplingRate)
      payload.hasMotionStop() -> handleStop(requestId)
      else -> unsupportedResponse(requestId)
    }
  }

  /**
   * Always clears the active flag and the rate. The generation is bumped and the source is stopped
   * only if a stream was running, and the stop happens outside the lock.
   */
  fun resetState() {
    val sourceToStop =
        synchronized(lock) {
          active = false
          currentRate = null
          if (!streaming) return@synchronized null
          streamingGeneration += 1
          streaming = false
          getSelectedSource()
        }
    sourceToStop?.stop()
  }

  /**
   * The recording is always stored. When nothing is streaming, this only switches later starts to
   * replay. When a stream is running, the old source is stopped and replay is restarted at the
   * same rate. Example: a stream runs at rate R with generation 3, and a stop request arrives
   * while the old source is stopping. The generation becomes 4 and streaming turns false, so the
   * second block returns without starting replay.
   */
  fun setMotionFeed(samples: List<MotionSample>, loop: Boolean = false) {
    val rate: ImuSamplingRate
    val generation: Long
    val previousSource: MotionSource?
    synchronized(lock) {
      replaySource.setRecording(samples, loop)
      if (!streaming) {
        replayConfigured = true
        return
      }
      val activeRate = currentRate
      if (activeRate == null) {
        Logger2.info(TAG, "Ignoring Motion replay hot-swap because no sampling rate is active")
        replayConfigured = true
        return
      }
      rate = activeRate
      generation = streamingGeneration
      // This is chosen before replayConfigured is set, so it can still be the live source being
      // replaced.
      previousSource = getSelectedSource()
      replayConfigured = true
    }

    previousSource?.stop()

    synchronized(lock) {
      // Only restart if no start/stop happened while the previous source was being stopped.
      if (!streaming || currentRate != rate || streamingGeneration != generation) {
        return
      }
      // If replay refuses to start, streaming is ended here with no response sent, and the
      // generation is bumped as it is for any other end of a stream.
      if (!replaySource.start(rate) { forwardMotionEvent(it) }) {
        Logger2.info(TAG, "Motion replay could not start; streaming has ended")
        streamingGeneration += 1
        streaming = false
        currentRate = null
      }
    }
  }

  /**
   * A second start while a stream is running is rejected. Streaming state changes only after the
   * selected source agrees to start.
   */
  private fun handleStart(requestId: String, rate: ImuSamplingRate): DwaApiResponse {
    synchronized(lock) {
      if (streaming) {
        return errorResponse(
            requestId,
            ErrorCode.ERROR_CODE_IMU_ALREADY_ACTIVE,
            "Motion streaming is already active",
        )
      }
      if (!getSelectedSource().start(rate) { forwardMotionEvent(it) }) {
        return errorResponse(
            requestId,
            ErrorCode.ERROR_CODE_IMU_SENSOR_UNAVAILABLE,
            "No accelerometer sensor available",
        )
      }
      streamingGeneration += 1
      currentRate = rate
      streaming = true
    }
    val responsePayload =
        MotionResponsePayload.newBuilder()
            .setMotionStartResponse(MotionStartResponse.getDefaultInstance())
            .build()
    return capabilityResponse(requestId, responsePayload)
  }

  /**
   * A stop with nothing running still clears the rate and returns OK, so repeated stops are
   * harmless.
   */
  private fun handleStop(requestId: String): DwaApiResponse {
    var sourceToStop: MotionSource? = null
    synchronized(lock) {
      currentRate = null
      if (streaming) {
        streamingGeneration += 1
        streaming = false
        sourceToStop = getSelectedSource()
      }
    }
    sourceToStop?.stop()
    val responsePayload =
        MotionResponsePayload.newBuilder()
            .setMotionStopResponse(MotionStopResponse.getDefaultInstance())
            .build()
    return capabilityResponse(requestId, responsePayload)
  }

  private fun forwardMotionEvent(event: ImuDataEvent) {
    sendMotionEvent(wrap(event))
  }

  /** Serializes the event as a MotionEventPayload carrying the IMU data. */
  private fun wrap(event: ImuDataEvent): ByteArray =
      MotionEventPayload.newBuilder()
          .setImuData(event)
          .build()
          .toByteArray()

  /**
   * This reads replayConfigured, so it is only called while the lock is held.
   */
  private fun getSelectedSource(): MotionSource =
      if (replayConfigured) replaySource else liveSource

  private fun capabilityResponse(
      requestId: String,
      payload: MotionResponsePayload,
  ): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(requestId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
          .setCapabilityResponsePayload(payload.toByteString())
          .build()

  /**
   * Every error built here is marked non-recoverable.
   */
  private fun errorResponse(requestId: String, code: ErrorCode, message: String): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(requestId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
          .setError(
              ErrorInfo.newBuilder()
                  .setCode(code)
                  .setMessage(message)
                  .setRecoverable(false)
                  .build()
          )
          .build()

  /**
   * This uses the UNSUPPORTED status instead of ERROR, for payloads that decode but carry no known
   * request.
   */
  private fun unsupportedResponse(requestId: String): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(requestId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_UNSUPPORTED)
          .setError(
              ErrorInfo.newBuilder()
                  .setCode(ErrorCode.ERROR_CODE_CAPABILITY_UNSUPPORTED)
                  .setMessage("Unsupported Motion request type")
                  .setRecoverable(false)
                  .build()
          )
          .build()

  companion object {
    private const val TAG = "MotionCapabilityHandler"
  }
}
