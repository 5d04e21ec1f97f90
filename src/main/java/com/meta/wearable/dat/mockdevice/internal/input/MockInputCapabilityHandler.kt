/*
 * Simulates the device side of the input capability. DWA requests arriving through handle turn
 * streaming on or off and record which source numbers the client wants and whether it wants back
 * events. injectInputEvent checks each locally injected event against that state, then serializes
 * it and passes it to sendInputEvent. An event is delivered only after activate has run and an
 * InputStart request has arrived. deactivate or resetState restores the initial values, and the
 * four state fields are read and written under lock while both callbacks run outside it.
 */
package com.meta.wearable.dat.mockdevice.internal.input

import logging.Logger
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputDataEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputEventPayload
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputRequestPayload
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputResponsePayload
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputStartResponse
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputStopResponse
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorInfo
import com.meta.wearable.dat.dwa.protos.ResponseStatus

/**
 * DWA capability handler for the Inputs capability.
 *
 * `InputStart` enables streaming and records the requested sources and the `consumeBack`
 * flag; `InputStop` disables streaming. Injected events are filtered against that state.
 */
internal class MockInputCapabilityHandler(
    /** Sends a serialized `InputEventPayload` back to the SDK. */
    private val sendInputEvent: (ByteArray) -> Unit,
    /** Called when the handler is activated or deactivated. */
    private val onActiveChanged: (Boolean) -> Unit,
) : CapabilityHandler {

  override fun getCapability(): Capability = Capability.CAPABILITY_INPUT
  override fun getMinVersion(): Int = 1
  override fun getMaxVersion(): Int = 1
  override fun getRequiredPermissions(): Set<String> = setOf("android.permission.INPUTS")

  private val lock = Any()
  private var active = false
  private var streaming = false
  /**
   * Enum numbers of the sources named in the last InputStart; an empty set turns off source
   * filtering, so events from every source pass.
   */
  private var requestedSources: Set<Int> = emptySet()
  /**
   * Starts true and goes back to true on reset; only an InputStart can set it to false.
   */
  private var consumeBack = true

  override fun isActive(): Boolean = synchronized(lock) { active }

  // The simulated device is always available to be claimed.
  override fun isAvailable(): Boolean = true

  /**
   * Only marks the handler active; injected events are still dropped until an InputStart turns
   * streaming on.
   */
  override fun activate() {
    synchronized(lock) { active = true }
    onActiveChanged(true)
  }

  /**
   * Clears all streaming state, not just the active flag, so a later activate starts with
   * streaming off and no source filter.
   */
  override fun deactivate() {
    resetState()
    onActiveChanged(false)
  }

  /**
   * Parses the payload and dispatches on which request field is set, checking InputStart before
   * InputStop.
   */
  override fun handle(request: DwaRequest, payload: ByteArray?): DwaApiResponse {
    val messageId = request.header.messageId

    val requestPayload =
        try {
          // A null payload is parsed as empty bytes, which gives a default message with neither
          // request set, so it ends in the unsupported response rather than a parse error.
          InputRequestPayload.parseFrom(payload ?: ByteArray(0))
        } catch (e: Exception) {
          Logger.error("MockInputCapabilityHandler", "Failed to parse InputRequestPayload", e)
          // Malformed bytes give an ERROR status with INVALID_REQUEST, marked not recoverable, and
          // leave the streaming state unchanged.
          return errorResponse(messageId, ErrorCode.ERROR_CODE_INVALID_REQUEST, "Invalid input request payload")
        }

    return when {
      requestPayload.hasInputStart() -> handleInputStart(messageId, requestPayload)
      requestPayload.hasInputStop() -> handleInputStop(messageId)
      else -> unsupportedResponse(messageId, "Unsupported input request type")
    }
  }

  private fun handleInputStart(messageId: String, payload: InputRequestPayload): DwaApiResponse {
    val consume: Boolean
    synchronized(lock) {
      streaming = true
      // Stores enum numbers as a set, so duplicates collapse: sources listed as 2, 2, 5 become {2,
      // 5}. An empty list lifts the source filter.
      requestedSources = payload.inputStart.sourcesList.map { it.number }.toSet()
      consumeBack = payload.inputStart.consumeBack
      // Copied inside the lock so the log line reports the value this call stored.
      consume = consumeBack
    }
    Logger.info(
        "MockInputCapabilityHandler",
        "Input streaming started (sources=$requestedSources, consumeBack=$consume)",
    )

    val responsePayload =
        InputResponsePayload.newBuilder()
            .setInputStartResponse(InputStartResponse.getDefaultInstance())
            .build()
    return capabilityResponse(messageId, responsePayload)
  }

  private fun handleInputStop(messageId: String): DwaApiResponse {
    // Only streaming is cleared; the requested sources and consumeBack stay until the next
    // InputStart or a reset.
    synchronized(lock) { streaming = false }
    Logger.info("MockInputCapabilityHandler", "Input streaming stopped")

    val responsePayload =
        InputResponsePayload.newBuilder()
            .setInputStopResponse(InputStopResponse.getDefaultInstance())
            .build()
    return capabilityResponse(messageId, responsePayload)
  }

  /**
   * Injects an input event triggered by the mock control API.
   *
   * Events are only emitted while streaming is active. Events from sources the client did not
   * request are dropped, and `Back` events are dropped unless the client requested `consumeBack`.
   * Returns true if the event was sent.
   */
  fun injectInputEvent(event: InputEvent): Boolean {
    // All three checks run under one lock, so they see a consistent snapshot of the state.
    synchronized(lock) {
      if (!active || !streaming) {
        Logger.info("MockInputCapabilityHandler", "Dropping injected input event — not streaming")
        return false
      }
      // With requested sources {1, 3}, an event from source 3 passes and one from source 2 is
      // dropped; with an empty set this check is skipped.
      if (requestedSources.isNotEmpty() && event.source.number !in requestedSources) {
        Logger.info(
            "MockInputCapabilityHandler",
            "Dropping injected input event — source ${event.source} not requested",
        )
        return false
      }
      // A back event from an accepted source is still dropped when the last InputStart set
      // consumeBack to false.
      if (event.hasBack() && !consumeBack) {
        Logger.info(
            "MockInputCapabilityHandler",
            "Dropping injected back event — consumer did not request consumeBack",
        )
        return false
      }
    }
    val envelope =
        InputEventPayload.newBuilder()
            .setInputData(InputDataEvent.newBuilder().addEvents(event))
            .build()
    // Called after the lock is released, so the callback runs without holding it.
    sendInputEvent(envelope.toByteArray())
    return true
  }

  /** Resets streaming state. */
  fun resetState() {
    synchronized(lock) {
      active = false
      streaming = false
      requestedSources = emptySet()
      consumeBack = true
    }
  }

  private fun capabilityResponse(
      messageId: String,
      payload: InputResponsePayload,
  ): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
          .setCapabilityResponsePayload(payload.toByteString())
          .build()

  /**
   * Uses UNSUPPORTED status with the CAPABILITY_UNSUPPORTED code; like errorResponse, it marks the
   * error as not recoverable.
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

  private fun errorResponse(
      messageId: String,
      code: ErrorCode,
      message: String,
  ): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
          .setError(
              ErrorInfo.newBuilder().setCode(code).setMessage(message).setRecoverable(false).build()
          )
          .build()
}
