/*
 * Acts as a mock display: it parses DisplayRequestPayload requests into DwaApiResponse replies,
 * keeps the last rendered content in a StateFlow, and tracks one MP4 video stream, pushing acks
 * and playback events back through sendDisplayEvent. Every mutable field is guarded by lock. The
 * handle, activate, sendClick and sendVideoPlaybackEvent methods first require the session to be
 * RUNNING, and otherwise clear all display state. The activate method also starts a collector that
 * clears state when the session stops, and resetState cancels that collector. Video requests are
 * expected in the order stream start, data chunks, then stop.
 */
package com.meta.wearable.dat.mockdevice.internal.capability.display

import logging.Logger2
import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.dwa.capability.display.internal.protos.ClickEvent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearResponse
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEvent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEventPayload
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayRequestPayload
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponse
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStartResponse
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayStopResponse
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoCodec
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEvent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEventType
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoStreamAck
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoStreamAckStatus
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorInfo
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import com.meta.wearable.dat.mockdevice.internal.session.SessionState
import com.meta.wearable.dat.mockdevice.internal.session.SessionStateObserver
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class DisplayCapabilityHandler(
    private val sessionStateObserver: SessionStateObserver,
    private val sendDisplayEvent: (ByteArray) -> Unit,
) : CapabilityHandler {

  override fun getCapability(): Capability = Capability.CAPABILITY_DISPLAY
  /**
   * Min and max are equal, so only protocol version 2 is accepted.
   */
  override fun getMinVersion(): Int = 2
  override fun getMaxVersion(): Int = 2
  override fun getRequiredPermissions(): Set<String> = emptySet()

  /**
   * Guards active, sessionStateJob, the three video fields and every write to _renderedContent, so
   * a reset never interleaves with a request half-way through.
   */
  private val lock = Any()
  /**
   * The session collector started in activate runs on this IO scope until its job is cancelled by
   * resetState or replaced by a later activate.
   */
  private val scope = WearableCoroutineScopes.applicationScopeOf(WearableDispatchers.io())

  /**
   * Set only by activate while the session runs, and cleared by clearForStoppedSession and
   * resetState; sendClick and sendVideoPlaybackEvent send nothing while it is false.
   */
  private var active = false
  private var sessionStateJob: Job? = null
  /**
   * True from an accepted MP4 stream start until video stop or a reset; while it is true a second
   * start is refused.
   */
  private var videoStreamActive = false
  /**
   * Running byte total of the current stream, reported in every READY ack sent for a data chunk.
   */
  private var videoBytesReceived = 0L
  /**
   * Ensures the STARTED playback event is sent once per stream, on the first non-empty chunk.
   */
  private var videoPlaybackStarted = false

  /**
   * Null means nothing is rendered; it is replaced on each display content request and nulled by
   * stop, clear and resets.
   */
  private val _renderedContent = MutableStateFlow<ByteArray?>(null)
  val renderedContent: StateFlow<ByteArray?> = _renderedContent.asStateFlow()

  override fun isAvailable(): Boolean = isSessionRunning()

  override fun isActive(): Boolean = synchronized(lock) { active }

  override fun activate() {
    // With no running session the handler stays inactive and any leftover content is dropped
    // instead.
    if (!isSessionRunning()) {
      clearForStoppedSession()
      return
    }
    synchronized(lock) {
      active = true
      // Cancelling the previous collector keeps repeated activate calls from stacking several
      // collectors.
      sessionStateJob?.cancel()
      // Drop all display state as soon as the session stops.
      sessionStateJob =
          scope.launch {
            sessionStateObserver.sessionState.collect { state ->
              if (state == SessionState.STOPPED) {
                // This clears state but leaves this collector running; active stays false until
                // activate is called again.
                clearForStoppedSession()
              }
            }
          }
    }
  }

  override fun deactivate() {
    resetState()
  }

  /**
   * Requests are served whenever the session runs, whether or not activate was called; only the
   * outgoing events depend on active.
   */
  override fun handle(request: DwaRequest, payload: ByteArray?): DwaApiResponse {
    val messageId = request.header.messageId

    if (!isSessionRunning()) {
      clearForStoppedSession()
      return errorResponse(
          messageId,
          ErrorCode.ERROR_CODE_CAPABILITY_UNAVAILABLE,
          "Session is not running",
      )
    }

    val displayRequestPayload =
        try {
          // A null payload is parsed as empty bytes, which yields a message with nothing set and
          // so falls through to the unsupported reply.
          DisplayRequestPayload.parseFrom(payload ?: ByteArray(0))
        } catch (e: Exception) {
          Logger2.error("MockDisplayCapabilityHandler", "Failed to parse DisplayRequestPayload", e)
          return errorResponse(
              messageId,
              ErrorCode.ERROR_CODE_INVALID_REQUEST,
              "Invalid display request payload",
          )
        }

    // The has-checks run in this order and the first match wins.
    return when {
      displayRequestPayload.hasDisplayStart() -> handleDisplayStart(messageId)
      displayRequestPayload.hasDisplayStop() -> handleDisplayStop(messageId)
      displayRequestPayload.hasDisplayContent() ->
          handleDisplayContent(messageId, displayRequestPayload)
      displayRequestPayload.hasDisplayClear() -> handleDisplayClear(messageId)
      displayRequestPayload.hasVideoStreamStart() ->
          handleVideoStreamStart(messageId, displayRequestPayload)
      displayRequestPayload.hasVideoData() -> handleVideoData(messageId, displayRequestPayload)
      displayRequestPayload.hasVideoStop() -> handleVideoStop(messageId)
      else -> unsupportedResponse(messageId, "Unsupported display request type")
    }
  }

  /**
   * Returns false without sending when the session is not running (clearing state as well) or the
   * handler is inactive; otherwise it sends a ClickEvent carrying the identifier and returns true.
   */
  fun sendClick(identifier: String): Boolean {
    if (!isSessionRunning()) {
      clearForStoppedSession()
      return false
    }
    if (!isActive) {
      return false
    }
    val eventPayload =
        DisplayEventPayload.newBuilder()
            .setDisplayEvent(
                DisplayEvent.newBuilder()
                    .setClick(ClickEvent.newBuilder().setIdentifier(identifier).build())
                    .build()
            )
            .build()
    sendDisplayEvent(eventPayload.toByteArray())
    return true
  }

  /**
   * Also used internally for the STARTED and STOPPED events, so those are silently skipped while
   * the handler is inactive.
   */
  fun sendVideoPlaybackEvent(type: VideoPlaybackEventType): Boolean {
    if (!isSessionRunning()) {
      clearForStoppedSession()
      return false
    }
    if (!isActive) {
      return false
    }
    val eventPayload =
        DisplayEventPayload.newBuilder()
            .setVideoEvent(VideoPlaybackEvent.newBuilder().setType(type).build())
            .build()
    sendDisplayEvent(eventPayload.toByteArray())
    return true
  }

  /**
   * Unlike resetState, this leaves sessionStateJob alone, which matters because the session
   * collector itself calls it.
   */
  fun clearForStoppedSession() {
    synchronized(lock) {
      active = false
      videoStreamActive = false
      videoPlaybackStarted = false
      videoBytesReceived = 0L
      _renderedContent.value = null
    }
  }

  /**
   * The job is taken and nulled under the lock but cancelled only after the lock is released;
   * afterwards only activate can start a new collector.
   */
  fun resetState() {
    val jobToCancel: Job?
    synchronized(lock) {
      jobToCancel = sessionStateJob
      sessionStateJob = null
      active = false
      videoStreamActive = false
      videoPlaybackStarted = false
      videoBytesReceived = 0L
      _renderedContent.value = null
    }
    jobToCancel?.cancel()
  }

  /**
   * Any state other than RUNNING counts as not running.
   */
  private fun isSessionRunning(): Boolean =
      sessionStateObserver.sessionState.value == SessionState.RUNNING

  /**
   * Start only acknowledges and changes no state.
   */
  private fun handleDisplayStart(messageId: String): DwaApiResponse {
    val responsePayload =
        DisplayResponsePayload.newBuilder()
            .setDisplayStart(DisplayStartResponse.newBuilder().setStarted(true).build())
            .build()
    return capabilityResponse(messageId, responsePayload)
  }

  private fun handleDisplayStop(messageId: String): DwaApiResponse {
    // Stop drops the rendered content but leaves any video stream state untouched.
    synchronized(lock) { _renderedContent.value = null }
    val responsePayload =
        DisplayResponsePayload.newBuilder()
            .setDisplayStop(DisplayStopResponse.newBuilder().setStopped(true).build())
            .build()
    return capabilityResponse(messageId, responsePayload)
  }

  private fun handleDisplayContent(
      messageId: String,
      requestPayload: DisplayRequestPayload,
  ): DwaApiResponse {
    val payload = requestPayload.displayContent.payload.toByteArray()
    // A display content request whose payload has zero bytes is rejected, and the content already
    // shown stays as it was.
    if (payload.isEmpty()) {
      return errorResponse(
          messageId,
          ErrorCode.ERROR_CODE_INVALID_REQUEST,
          "Display content is missing a payload",
      )
    }
    synchronized(lock) { _renderedContent.value = payload }
    Logger2.info("MockDisplayCapabilityHandler", "Captured display content (${payload.size} bytes)")
    val responsePayload =
        DisplayResponsePayload.newBuilder()
            .setDisplayContent(DisplayResponse.getDefaultInstance())
            .build()
    return capabilityResponse(messageId, responsePayload)
  }

  private fun handleDisplayClear(messageId: String): DwaApiResponse {
    synchronized(lock) { _renderedContent.value = null }
    val responsePayload =
        DisplayResponsePayload.newBuilder()
            .setDisplayClear(DisplayClearResponse.getDefaultInstance())
            .build()
    return capabilityResponse(messageId, responsePayload)
  }

  private fun handleVideoStreamStart(
      messageId: String,
      requestPayload: DisplayRequestPayload,
  ): DwaApiResponse {
    // The codec is checked before any state changes; a non-MP4 start sends an ERROR ack with 0
    // bytes and leaves a running stream untouched.
    if (requestPayload.videoStreamStart.codec != VideoCodec.VIDEO_CODEC_MP4) {
      sendVideoStreamAck(
          VideoStreamAckStatus.VIDEO_STREAM_ACK_STATUS_ERROR,
          bytesReceived = 0L,
          errorMessage = "Unsupported codec",
      )
      return errorResponse(
          messageId,
          ErrorCode.ERROR_CODE_INVALID_REQUEST,
          "Unsupported video codec",
      )
    }
    // Checking and setting under one lock lets only one of two concurrent starts win; the loser
    // gets an ERROR ack and an INTERNAL_ERROR reply.
    val canStart =
        synchronized(lock) {
          if (videoStreamActive) {
            false
          } else {
            videoStreamActive = true
            videoPlaybackStarted = false
            videoBytesReceived = 0L
            true
          }
        }
    if (!canStart) {
      sendVideoStreamAck(
          VideoStreamAckStatus.VIDEO_STREAM_ACK_STATUS_ERROR,
          bytesReceived = 0L,
          errorMessage = "Video is already playing",
      )
      return errorResponse(
          messageId,
          ErrorCode.ERROR_CODE_INTERNAL_ERROR,
          "Video is already playing",
      )
    }
    // Sends a READY ack with zero bytes once the new stream has been accepted.
    sendVideoStreamAck(
        VideoStreamAckStatus.VIDEO_STREAM_ACK_STATUS_READY,
        bytesReceived = 0L,
    )
    return capabilityResponse(messageId, DisplayResponsePayload.getDefaultInstance())
  }

  private fun handleVideoData(
      messageId: String,
      requestPayload: DisplayRequestPayload,
  ): DwaApiResponse {
    // Example: after a start, chunks of 1000 and 500 bytes send READY acks for 1000 then 1500
    // bytes, and STARTED follows only the first; an empty first chunk adds 0 and does not start
    // playback.
    val videoData = requestPayload.videoData
    val ackState =
        synchronized(lock) {
          if (!videoStreamActive) {
            // Returns null from the lock block to mark that no stream is active.
            return@synchronized null
          }
          videoBytesReceived += videoData.data.size().toLong()
          val shouldStartPlayback = !videoPlaybackStarted && videoData.data.size() > 0
          if (shouldStartPlayback) {
            videoPlaybackStarted = true
          }
          videoBytesReceived to shouldStartPlayback
        }
    if (ackState == null) {
      // Data that arrives without an active stream is answered OK but sends no ack.
      return capabilityResponse(messageId, DisplayResponsePayload.getDefaultInstance())
    }

    val (bytesReceived, startedPlayback) = ackState
    sendVideoStreamAck(VideoStreamAckStatus.VIDEO_STREAM_ACK_STATUS_READY, bytesReceived)
    if (startedPlayback) {
      sendVideoPlaybackEvent(VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_STARTED)
    }
    return capabilityResponse(messageId, DisplayResponsePayload.getDefaultInstance())
  }

  private fun handleVideoStop(messageId: String): DwaApiResponse {
    synchronized(lock) {
      // Stop resets the stream even when none was active, and it still sends STOPPED if the
      // handler is active.
      videoStreamActive = false
      videoPlaybackStarted = false
      videoBytesReceived = 0L
    }
    sendVideoPlaybackEvent(VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_STOPPED)
    return capabilityResponse(messageId, DisplayResponsePayload.getDefaultInstance())
  }

  /**
   * errorMessage stays empty for READY acks and is set only for ERROR acks.
   */
  private fun sendVideoStreamAck(
      status: VideoStreamAckStatus,
      bytesReceived: Long,
      errorMessage: String = "",
  ) {
    val eventPayload =
        DisplayEventPayload.newBuilder()
            .setVideoStreamAck(
                VideoStreamAck.newBuilder()
                    .setStatus(status)
                    .setBytesReceived(bytesReceived)
                    .setErrorMessage(errorMessage)
                    .build()
            )
            .build()
    sendDisplayEvent(eventPayload.toByteArray())
  }

  /**
   * The response payload is serialized into the capability response bytes together with an OK
   * status.
   */
  private fun capabilityResponse(
      messageId: String,
      payload: DisplayResponsePayload,
  ): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
          .setCapabilityResponsePayload(payload.toByteString())
          .build()

  /**
   * Every error built here is marked not recoverable.
   */
  private fun errorResponse(
      messageId: String,
      code: ErrorCode,
      message: String,
  ): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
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
   * Uses the UNSUPPORTED status and the CAPABILITY_UNSUPPORTED code, unlike errorResponse, which
   * uses the ERROR status.
   */
  private fun unsupportedResponse(
      messageId: String,
      message: String,
  ): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_UNSUPPORTED)
          .setError(
              ErrorInfo.newBuilder()
                  .setCode(ErrorCode.ERROR_CODE_CAPABILITY_UNSUPPORTED)
                  .setMessage(message)
                  .setRecoverable(false)
                  .build()
          )
          .build()
}
