/*
 * Serves a mock device's stream capability. It parses start and stop requests, answers each with
 * an OK, error or unsupported response, and sends a started or stopped event through
 * sendStreamEvent. activate launches a coroutine that watches the session state. When the state
 * moves into STOPPED while a stream is active, it sends an unrequested stopped event. One lock
 * guards active, streamActive and the watcher job, while events are sent outside that lock.
 * deactivate cancels the watcher and clears both flags.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.stream

import logging.Logger
import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamEventPayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartedEvent
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopResponse
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStoppedEvent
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
import kotlinx.coroutines.launch

internal class StreamCapabilityHandler(
    private val sessionStateObserver: SessionStateObserver,
    private val isPermissionGranted: (String) -> Boolean,
    private val sendStreamEvent: (ByteArray) -> Unit,
) : CapabilityHandler {
  private companion object {
    private const val TAG = "StreamCapabilityHandler"
  }

  override fun getCapability(): Capability = Capability.CAPABILITY_STREAM
  /**
   * Minimum and maximum are both 1, so only version 1 is accepted.
   */
  override fun getMinVersion(): Int = 1
  override fun getMaxVersion(): Int = 1
  override fun getRequiredPermissions(): Set<String> =
      setOf(Permission.CAMERA.androidPermissionName)

  /**
   * Guards active, streamActive and sessionStateJob, which are touched from request threads and
   * from the watcher coroutine.
   */
  private val lock = Any()
  /**
   * Application-wide IO scope. deactivate cancels only sessionStateJob, never the scope itself.
   */
  private val scope = WearableCoroutineScopes.applicationScopeOf(WearableDispatchers.io())
  /**
   * Set by activate and cleared by resetState. It is only reported by isActive and is not checked
   * by handle.
   */
  private var active = false
  private var sessionStateJob: Job? = null
  /**
   * True from an accepted start until a stop request, a proactive stop or resetState.
   */
  private var streamActive = false

  override fun activate() {
    synchronized(lock) {
      active = true
      // Cancelling any earlier watcher keeps repeated activate calls to a single collector.
      sessionStateJob?.cancel()
      sessionStateJob =
          scope.launch {
            // Seeding previous with the current value means only a change into STOPPED counts. For
            // example, RUNNING then STOPPED emits an event, but STOPPED then STOPPED does not.
            var previous = sessionStateObserver.sessionState.value
            sessionStateObserver.sessionState.collect { current ->
              if (previous != SessionState.STOPPED && current == SessionState.STOPPED) {
                sendProactiveStreamStopped()
              }
              previous = current
            }
          }
    }
  }

  override fun deactivate() {
    synchronized(lock) {
      sessionStateJob?.cancel()
      sessionStateJob = null
    }
    // resetState takes the lock itself after this block. A stream still active at this point is
    // cleared without sending a stopped event.
    resetState()
  }

  override fun handle(request: DwaRequest, payload: ByteArray?): DwaApiResponse {
    val messageId = request.header.messageId
    val streamRequest =
        try {
          // A null payload is parsed as empty bytes. The resulting message has neither start nor
          // stop set, so it falls through to the unsupported response.
          StreamRequestPayload.parseFrom(payload ?: ByteArray(0))
        } catch (e: Exception) {
          Logger.errorWithCause(TAG, "Failed to parse StreamRequestPayload", e)
          // This return leaves handle directly from inside the try expression.
          return errorResponse(
              messageId,
              ErrorCode.ERROR_CODE_INVALID_REQUEST,
              "Invalid stream request payload",
          )
        }

    return when {
      streamRequest.hasStreamStart() -> handleStreamStart(messageId)
      streamRequest.hasStreamStop() -> handleStreamStop(messageId)
      else ->
          unsupportedResponse(
              messageId,
              "Unsupported stream request type",
          )
    }
  }

  override fun isActive(): Boolean = synchronized(lock) { active }

  override fun isAvailable(): Boolean = true

  fun resetState() {
    synchronized(lock) {
      active = false
      streamActive = false
    }
  }

  /**
   * Checks run in this order: already active, then permission, then session. For example, an
   * active stream with the permission revoked still gets ALREADY_ACTIVE.
   */
  private fun handleStreamStart(messageId: String): DwaApiResponse {
    synchronized(lock) {
      if (streamActive) {
        return errorResponse(
            messageId,
            ErrorCode.ERROR_CODE_CAPABILITY_ALREADY_ACTIVE,
            "Stream is already active",
        )
      }
      if (!isPermissionGranted(Permission.CAMERA.androidPermissionName)) {
        return errorResponse(messageId, ErrorCode.ERROR_CODE_PERMISSION_DENIED, "Camera permission denied")
      }
      if (!isSessionReady()) {
        return errorResponse(
            messageId,
            ErrorCode.ERROR_CODE_CAPABILITY_UNAVAILABLE,
            "Session is not running",
        )
      }
      // The flag is set under the lock before the event is sent, so a concurrent start is refused
      // as already active.
      streamActive = true
    }

    val event =
        StreamEventPayload.newBuilder().setStreamStarted(StreamStartedEvent.getDefaultInstance()).build()
    // The started event goes out before the response is returned, and outside the lock, so
    // sendStreamEvent never runs while the lock is held.
    emit(event)

    val response =
        StreamResponsePayload.newBuilder()
            .setStreamStart(StreamStartResponse.newBuilder().setStarted(true).build())
            .build()
    return capabilityResponse(messageId, response)
  }

  private fun handleStreamStop(messageId: String): DwaApiResponse {
    synchronized(lock) {
      if (!streamActive) {
        return errorResponse(
            messageId,
            ErrorCode.ERROR_CODE_CAPABILITY_NOT_ACTIVE,
            "Stream is not active",
        )
      }
      // The flag is cleared under the lock, so of two concurrent stops only one emits an event and
      // the other gets NOT_ACTIVE.
      streamActive = false
    }

    val event =
        StreamEventPayload.newBuilder().setStreamStopped(StreamStoppedEvent.getDefaultInstance()).build()
    emit(event)

    val response =
        StreamResponsePayload.newBuilder()
            .setStreamStop(StreamStopResponse.newBuilder().setStopped(true).build())
            .build()
    return capabilityResponse(messageId, response)
  }

  private fun isSessionReady(): Boolean {
    val state = sessionStateObserver.sessionState.value
    // Any state other than RUNNING, including any starting state, refuses a start.
    return state == SessionState.RUNNING
  }

  private fun sendProactiveStreamStopped() {
    synchronized(lock) {
      // Check-and-clear under the lock means a stop request and this proactive stop never both
      // emit for the same stream.
      if (!streamActive) return
      streamActive = false
    }
    Logger.info(TAG, "Proactive stream stop because the session stopped")
    val event =
        StreamEventPayload.newBuilder().setStreamStopped(StreamStoppedEvent.getDefaultInstance()).build()
    emit(event)
  }

  /**
   * Runs sendStreamEvent on the caller's thread, which for a proactive stop is the IO coroutine.
   */
  private fun emit(event: StreamEventPayload) {
    val bytes = event.toByteArray()
    sendStreamEvent(bytes)
  }

  /**
   * The stream response is carried as serialized bytes in the generic capability payload.
   */
  private fun capabilityResponse(messageId: String, payload: StreamResponsePayload): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
          .setCapabilityResponsePayload(payload.toByteString())
          .build()

  /**
   * Every error built here is marked non-recoverable.
   */
  private fun errorResponse(
      messageId: String,
      code: ErrorCode,
      message: String,
  ): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
          .setError(ErrorInfo.newBuilder().setCode(code).setMessage(message).setRecoverable(false).build())
          .build()

  /**
   * Sets both the UNSUPPORTED status and the CAPABILITY_UNSUPPORTED error code.
   */
  private fun unsupportedResponse(messageId: String, message: String): DwaApiResponse =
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
