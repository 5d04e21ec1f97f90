/*
 * Activates the display capability on a shared DWA channel, sends display and video requests
 * through it, and turns the channel's replies and events into callbacks. connect registers
 * filtered callbacks, opens the channel and sends an AddCapabilityRequest. While that bootstrap is
 * pending, channel errors and closes go first to CapabilityBootstrapRetry, which may re-register,
 * reopen and resend. Replies are routed by message ID: IDs made here start with "display-", and
 * the stored AddCapability ID tells activation failures apart from content failures. A lock guards
 * the bootstrap flag, the pending ID and the callback registration, whose presence the send
 * methods treat as being connected; terminate sends a RemoveCapabilityRequest and then clears all
 * of this.
 */
package com.meta.wearable.dat.display.internal

import android.annotation.SuppressLint
import android.util.Log
import com.google.protobuf.ByteString
import com.meta.wearable.dat.core.internal.session.BootstrapRetryPermit
import com.meta.wearable.dat.core.internal.session.CapabilityBootstrapRetry
import com.meta.wearable.dat.core.internal.session.DwaCapabilityChannel
import com.meta.wearable.dat.display.internal.types.DisplayEvent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayClearRequest
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayEventPayload
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayRequest
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayRequestPayload
import com.meta.wearable.dat.dwa.capability.display.internal.protos.DisplayResponsePayload
import com.meta.wearable.dat.dwa.capability.display.internal.protos.Video
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEvent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoStopRequest
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoStreamAck
import com.meta.wearable.dat.dwa.protos.AddCapabilityRequest
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaEvent
import com.meta.wearable.dat.dwa.protos.DwaRequestBody
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.RemoveCapabilityRequest
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import java.io.Closeable
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope

/**
 * Coordinates display capability communication over the shared DWA capability channel.
 *
 * Uses [DwaCapabilityChannel] for transport. Subscribes to the channel's capability streams for
 * responses and events; sends [DwaRequestBody] with [DisplayRequestPayload] via the channel.
 */
@SuppressLint("AutoCloseableUse")
internal class DisplayEventCoordinator(
    private val sharedChannel: DwaCapabilityChannel,
    private val coroutineScope: CoroutineScope,
) {
  /**
   * Counter appended to every generated message ID, so two IDs made in the same millisecond still
   * differ.
   */
  private val messageIdCounter = AtomicLong(0)
  /**
   * Handle returned by sharedChannel.registerCallbacks. Non-null means connected, and
   * sendDisplayPayloadRequest refuses to send while it is null. Each teardown path swaps it to
   * null under the lock and closes it outside the lock.
   */
  private var callbackRegistration: Closeable? = null
  /**
   * Guards bootstrapInProgress, addCapabilityMessageId and callbackRegistration. Channel open and
   * send calls and the callback invocations run outside it.
   */
  private val lock = Any()

  // State tracking for display capability bootstrap
  @SuppressLint("MissingGuardedByAnnotation") private var addCapabilityMessageId: String? = null
  /**
   * addCapabilityMessageId holds the ID of the latest AddCapabilityRequest so an error reply can
   * be matched to it. bootstrapInProgress is set by connect and cleared by clearBootstrapState or
   * terminate; it also decides whether retry reattempts proceed.
   */
  @SuppressLint("MissingGuardedByAnnotation") private var bootstrapInProgress = false
  /**
   * handleChannelError and handleChannelClosed ask this helper first whether a failure during
   * bootstrap is taken over by a retry. It is reset whenever bootstrap starts or ends.
   */
  private val bootstrapRetry = CapabilityBootstrapRetry(coroutineScope)

  /**
   * Ends the bootstrap phase. Afterwards, channel errors and closes are reported straight to the
   * callbacks, and an error reply can no longer match the AddCapability ID. The retry helper is
   * reset outside the lock.
   */
  private fun clearBootstrapState() {
    synchronized(lock) {
      bootstrapInProgress = false
      addCapabilityMessageId = null
    }
    bootstrapRetry.reset()
  }

  /**
   * IDs take the form "display-<millis>-<n>", such as "display-<millis>-1" and then
   * "display-<millis>-2". isDisplayResponse relies on the "display-" prefix to route replies to
   * these requests back here.
   */
  @SuppressLint("WallClockDetector")
  private fun generateMessageId(): String =
      "display-${System.currentTimeMillis()}-${messageIdCounter.incrementAndGet()}"

  /**
   * Invoked when the channel closes outside a retry, on a forced-shutdown event, or on capability
   * denial.
   */
  internal var channelClosedCallback: (() -> Unit)? = null
  /**
   * Invoked for channel errors the retry helper does not handle, and for AddCapability permission
   * or activation failures.
   */
  internal var channelErrorCallback: ((Exception) -> Unit)? = null

  private fun handleChannelClosed() {
    Log.i(LOG_TAG, "On Closed")
    val inProgress = synchronized(lock) { bootstrapInProgress }
    // When the retry helper reports that it handled the close during bootstrap, the registration
    // is kept and no listener is told. Otherwise the coordinator disconnects and notifies.
    if (bootstrapRetry.onChannelClosed(inProgress)) return
    bootstrapRetry.reset()
    // Swapping under the lock means only one caller gets a given registration to close; the close
    // itself runs outside the lock.
    val registration = synchronized(lock) { callbackRegistration.also { callbackRegistration = null } }
    registration?.close()
    channelClosedCallback?.invoke()
  }

  private fun handleChannelError(error: Exception) {
    val inProgress = synchronized(lock) { bootstrapInProgress }
    // The lambda lets the retry helper start runBootstrapReattempt with a permit. When the error
    // is handled this way, it is neither logged as fatal nor passed to channelErrorCallback.
    val handled =
        bootstrapRetry.onChannelError(error, inProgress) { permit ->
          runBootstrapReattempt(permit)
        }
    if (handled) return
    Log.e(LOG_TAG, "Shared channel error", error)
    channelErrorCallback?.invoke(error)
  }

  private fun handleDwaEvent(event: DwaEvent) {
    if (event.hasCapabilityEventPayload()) {
      // Only events that passed the filter in registerSharedChannelCallbacks arrive here. The
      // inner bytes are parsed as a display-specific payload.
      val payload =
          DisplayEventPayload.parseFrom(event.capabilityEventPayload.toByteArray())
      if (payload.hasDisplayEvent()) {
        val displayEvent = payload.displayEvent

        Log.i(LOG_TAG, "Received display event")
        // Handle different types of display events
        when {
          // The branches are tried in order and only the first match fires: click before error.
          displayEvent.hasClick() -> {
            Log.i(LOG_TAG, "Received click event: identifier=${displayEvent.click.identifier}")
            displayEventCallback?.invoke(DisplayEvent.ClickEvent(displayEvent.click.identifier))
          }
          displayEvent.hasError() -> {
            Log.w(LOG_TAG, "Received display error event: code=${displayEvent.error.code}")
            // A device-side display error reaches both listeners. The content-response copy is
            // passed with an empty string as its message ID instead of a request's ID.
            displayEventCallback?.invoke(DisplayEvent.ErrorEvent(displayEvent.error.code.name))
            // Also surface as a content-response error
            displayContentResponseCallback?.invoke(
                DisplayContentResponse.Error("Display error: ${displayEvent.error.code.name}"),
                "",
            )
          }
          else -> {
            Log.d(LOG_TAG, "Received unknown display event type")
          }
        }
      } else if (payload.hasVideoEvent()) {
        val videoEvent = payload.videoEvent
        Log.i(LOG_TAG, "Received video playback event: type=${videoEvent.type}")
        // Video events and stream acks are forwarded as the raw protobuf messages, without
        // conversion.
        videoEventCallback?.invoke(videoEvent)
      } else if (payload.hasVideoStreamAck()) {
        val ack = payload.videoStreamAck
        Log.i(LOG_TAG, "Received video stream ack: status=${ack.status}")
        videoStreamAckCallback?.invoke(ack)
      } else {
        Log.d(LOG_TAG, "Received unknown display event payload type")
      }
    } else if (event.hasDeviceHealthEvent()) {
      // Device health is only logged and reaches no callback.
      Log.i(LOG_TAG, "Received device health event: thermal=${event.deviceHealthEvent.thermalLevel}")
    } else if (event.hasForcedShutdown()) {
      Log.w(LOG_TAG, "Received forced shutdown event: reason=${event.forcedShutdown.reason}")
      // Forced shutdowns are accepted from any capability by the event filter and reported through
      // channelClosedCallback. Unlike handleChannelClosed, this path does not consult the retry
      // helper.
      notifyChannelClosed()
    } else {
      Log.d(LOG_TAG, "Received unhandled DWA event type")
    }
  }

  private fun handleDwaResponse(response: DwaApiResponse) {
    val requestMessageId = response.requestMessageId

    // Handle error responses
    if (response.status == ResponseStatus.RESPONSE_STATUS_ERROR) {
      val errorCode = response.error?.code ?: ErrorCode.ERROR_CODE_UNKNOWN
      val errorMessage = response.error?.message ?: "Unknown error"
      Log.w(LOG_TAG, "DWA response error: code=$errorCode, message=$errorMessage")

      // Permission denial is checked before the message-ID match, so it is treated as a bootstrap
      // failure whichever request it answers.
      if (errorCode == ErrorCode.ERROR_CODE_PERMISSION_DENIED) {
        clearBootstrapState()
        addCapabilityResponseCallback?.invoke(false)
        channelErrorCallback?.invoke(
            IllegalStateException("Display capability denied by device"),
        )
        return
      }

      // Handle error based on request type
      if (synchronized(lock) { requestMessageId == addCapabilityMessageId }) {
        // The error answers the pending AddCapabilityRequest, so bootstrap ends with a false
        // result and an activation error.
        clearBootstrapState()
        addCapabilityResponseCallback?.invoke(false)
        channelErrorCallback?.invoke(
            IllegalStateException(
                "Display capability activation failed: $errorCode - $errorMessage",
            ),
        )
      } else {
        // Any other error counts as a failed display request. It is returned with the request's
        // message ID, so callers can pair it with the ID a send method returned.
        displayContentResponseCallback?.invoke(
            DisplayContentResponse.Error("DWA error: $errorCode - $errorMessage"),
            requestMessageId,
        )
      }
      return
    }

    // Handle success responses based on response type
    when {
      // A success reply with active=false still ends the bootstrap, and the caller receives the
      // flag unchanged.
      response.hasAddCapability() -> {
        val active = response.addCapability.active
        Log.i(LOG_TAG, "AddCapability response: active=$active")
        clearBootstrapState()
        addCapabilityResponseCallback?.invoke(active)
      }
      response.hasRemoveCapability() -> {
        // Removal is only logged and changes no state.
        val removed = response.removeCapability.removed
        Log.i(LOG_TAG, "RemoveCapability response: removed=$removed")
      }
      response.hasCapabilityDenied() -> {
        val capabilityDenied = response.capabilityDenied
        Log.w(LOG_TAG, "Capability denied: reason=${capabilityDenied.reason}")
        // The flag is read before clearBootstrapState resets it, so addCapabilityResponseCallback
        // fires only when the denial interrupted a bootstrap.
        val wasBootstrapping = synchronized(lock) { bootstrapInProgress }
        clearBootstrapState()
        // After a denial the registration is released, so later sends see the coordinator as not
        // connected until connect runs again.
        val registration = synchronized(lock) { callbackRegistration.also { callbackRegistration = null } }
        registration?.close()
        if (wasBootstrapping) addCapabilityResponseCallback?.invoke(false)
        // Capability was denied - treat as channel closed
        notifyChannelClosed()
      }
      response.hasCapabilityResponsePayload() -> {
        Log.d(LOG_TAG, "Received capability response payload")
        // Parse capability response payload to get display response
        val payloadBytes = response.capabilityResponsePayload
        // The reply's requestMessageId is passed through so content and clear acks can be matched
        // to the send that produced them.
        handleDisplayResponsePayload(payloadBytes, requestMessageId)
      }
      else -> {
        Log.d(LOG_TAG, "Received unhandled DWA response type")
      }
    }
  }

  internal var displayEventCallback: ((DisplayEvent) -> Unit)? = null
  internal var videoEventCallback: ((VideoPlaybackEvent) -> Unit)? = null
  internal var videoStreamAckCallback: ((VideoStreamAck) -> Unit)? = null

  /** Parses a [DisplayResponsePayload] and dispatches to the content-response callback. */
  private fun handleDisplayResponsePayload(payloadBytes: ByteString, messageId: String) {
    try {
      val displayResponse = DisplayResponsePayload.parseFrom(payloadBytes)
      when {
        // Content and clear acks both map to Success; start and stop replies are only logged and
        // reach no callback.
        displayResponse.hasDisplayContent() -> {
          Log.i(LOG_TAG, "Display content ack received for messageId=$messageId")
          displayContentResponseCallback?.invoke(
              DisplayContentResponse.Success,
              messageId,
          )
        }
        displayResponse.hasDisplayClear() -> {
          Log.i(LOG_TAG, "Display clear ack received for messageId=$messageId")
          displayContentResponseCallback?.invoke(
              DisplayContentResponse.Success,
              messageId,
          )
        }
        displayResponse.hasDisplayStart() -> {
          Log.d(LOG_TAG, "Display start response received")
        }
        displayResponse.hasDisplayStop() -> {
          Log.d(LOG_TAG, "Display stop response received")
        }
        else -> {
          Log.d(LOG_TAG, "Unknown display response payload type")
        }
      }
    } catch (e: Exception) {
      // A payload that fails to parse is reported as an Error against the same message ID, instead
      // of propagating out of the channel's response callback.
      Log.e(LOG_TAG, "Error parsing DisplayResponsePayload", e)
      displayContentResponseCallback?.invoke(
          DisplayContentResponse.Error("Failed to parse display response"),
          messageId,
      )
    }
  }

  /** Checks whether [response] is a response the display capability channel should handle. */
  private fun isDisplayResponse(response: DwaApiResponse): Boolean {
    // Responses to our own requests carry a "display-" message ID
    if (response.requestMessageId.startsWith("display-")) {
      // Any reply whose request ID carries the prefix from generateMessageId is accepted whatever
      // its capability field. Otherwise only display-capability replies carrying a capability
      // payload are accepted, so an AddCapability reply for another capability is ignored.
      return true
    }
    // Otherwise accept display capability response payloads
    return response.capability == Capability.CAPABILITY_DISPLAY &&
        response.hasCapabilityResponsePayload()
  }

  private fun notifyChannelClosed() {
    Log.i(
        LOG_TAG,
        "Notifying listeners that the display capability is no longer available",
    )
    // Only invokes the callback; the caller decides what state to clear first.
    channelClosedCallback?.invoke()
  }

  /**
   * Each call creates a new registration, and every caller stores the result in
   * callbackRegistration under the lock. Events pass if they belong to display or are forced
   * shutdowns; errors and closes pass unfiltered.
   */
  private fun registerSharedChannelCallbacks(): Closeable =
      sharedChannel.registerCallbacks(
          responseCallback = { response ->
            if (isDisplayResponse(response)) {
              handleDwaResponse(response)
            }
          },
          eventCallback = { event ->
            if (
                event.capability == Capability.CAPABILITY_DISPLAY ||
                    event.hasForcedShutdown()
            ) {
              handleDwaEvent(event)
            }
          },
          errorCallback = { error -> handleChannelError(error) },
          closedCallback = { handleChannelClosed() },
      )

  @SuppressLint("AutoCloseableUse")
  private fun runBootstrapReattempt(permit: BootstrapRetryPermit) {
    val staleRegistration =
        synchronized(lock) {
          // If the bootstrap ended after the retry was scheduled (reply, denial or terminate), the
          // reattempt does nothing.
          if (!bootstrapInProgress) return
          callbackRegistration.also { callbackRegistration = null }
        }
    // The stale registration is closed outside the lock before a fresh one is created.
    staleRegistration?.close()

    val shouldReopen =
        synchronized(lock) {
          // Re-checked because another thread may have ended the bootstrap or registered between
          // the two locked sections; only then is a new registration made.
          if (bootstrapInProgress && callbackRegistration == null) {
            callbackRegistration = registerSharedChannelCallbacks()
            true
          } else {
            false
          }
        }
    if (!shouldReopen) return
    // Opening happens outside the lock, as in connect.
    sharedChannel.open()

    // Stop if this retry attempt was superseded while opening.
    if (!permit.isCurrent()) return

    // After the open, the state is checked again so an AddCapabilityRequest is resent only while
    // the bootstrap is still pending and registered.
    val canSend =
        synchronized(lock) { bootstrapInProgress && callbackRegistration != null }
    if (canSend) sendAddCapabilityRequest()
  }

  private fun sendAddCapabilityRequest() {
    Log.i(LOG_TAG, "Sending AddCapabilityRequest for CAPABILITY_DISPLAY")
    val messageId = generateMessageId()
    val capability = Capability.CAPABILITY_DISPLAY
    val addCapabilityRequest =
        AddCapabilityRequest.newBuilder().setCapability(capability).build()

    // The ID is recorded before sending, so an error reply that arrives quickly can already be
    // matched in handleDwaResponse.
    synchronized(lock) { addCapabilityMessageId = messageId }

    val requestBody =
        DwaRequestBody.newBuilder().setAddCapability(addCapabilityRequest).build()
    sharedChannel.sendCapabilityRequest(capability, requestBody, messageId)
    Log.i(LOG_TAG, "AddCapabilityRequest sent successfully")
  }

  @SuppressLint("AutoCloseableUse")
  private fun sendDisplayPayloadRequest(
      payload: DisplayRequestPayload,
      description: String,
  ): String? {
    Log.i(LOG_TAG, "Sending $description")
    // Connection is judged only by the registration. When it is null, nothing is sent, no ID is
    // generated, and null is returned.
    if (synchronized(lock) { callbackRegistration } == null) {
      Log.e(LOG_TAG, "Display coordinator is not connected")
      return null
    }
    val messageId = generateMessageId()
    val capability = Capability.CAPABILITY_DISPLAY
    val requestBody =
        DwaRequestBody.newBuilder().setCapabilityPayload(payload.toByteString()).build()
    sharedChannel.sendCapabilityRequest(
        capability,
        requestBody,
        messageId,
    )
    Log.i(LOG_TAG, "$description sent successfully with messageId=$messageId")
    // This ID comes back to displayContentResponseCallback with the matching ack or error.
    return messageId
  }

  /**
   * Connects to the shared DWA capability channel and sends AddCapabilityRequest to activate the
   * display capability.
   */
  fun connect() {
    synchronized(lock) {
      // Repeat calls while connected do nothing; in particular they do not resend
      // AddCapabilityRequest.
      if (callbackRegistration != null) {
        Log.i(LOG_TAG, "Display coordinator already connected")
        return
      }
      // Bootstrap state and callbacks are set up before open, so replies and events reaching the
      // registration after open are handled. Retry state is reset for a fresh attempt.
      bootstrapInProgress = true
      bootstrapRetry.reset()
      callbackRegistration = registerSharedChannelCallbacks()
    }
    // Open and send run outside the lock; the AddCapability ID is recorded inside
    // sendAddCapabilityRequest.
    sharedChannel.open()
    sendAddCapabilityRequest()
  }

  /**
   * Send a display content update to the device.
   *
   * @param bloksPayload Serialized Bloks payload
   * @return messageId of the request, or null if not connected
   */
  fun sendBloksDisplayRequest(bloksPayload: ByteArray): String? =
      sendDisplayPayloadRequest(
          DisplayRequestPayload.newBuilder()
              .setDisplayContent(
                  DisplayRequest.newBuilder()
                      .setPayload(ByteString.copyFrom(bloksPayload)),
              )
              .build(),
          "bloks display request",
      )

  /**
   * Clears all display content.
   *
   * @return messageId of the request, or null if not connected
   */
  fun sendDisplayClearRequest(): String? =
      sendDisplayPayloadRequest(
          DisplayRequestPayload.newBuilder()
              .setDisplayClear(DisplayClearRequest.newBuilder().build())
              .build(),
          "display clear request",
      )

  /**
   * Sends a web preview display request.
   *
   * @param webPreviewPayload Serialized web preview payload
   * @return messageId of the request, or null if not connected
   */
  fun sendWebPreviewDisplayRequest(webPreviewPayload: ByteArray): String? =
      sendDisplayPayloadRequest(
          DisplayRequestPayload.newBuilder()
              .setDisplayContent(
                  DisplayRequest.newBuilder()
                      .setPayload(ByteString.copyFrom(webPreviewPayload)),
              )
              .build(),
          "web preview display request",
      )

  fun sendVideoStop() {
    Log.i(LOG_TAG, "Sending video stop request")
    // Same connection check as sendDisplayPayloadRequest, but the generated ID is not returned, so
    // the caller cannot pair a reply with this request.
    if (callbackRegistration == null) {
      Log.e(LOG_TAG, "Display coordinator is not connected")
      return
    }
    val videoStopRequest = VideoStopRequest.newBuilder().build()
    val displayPayload = DisplayRequestPayload.newBuilder().setVideoStop(videoStopRequest).build()
    val requestBody =
        DwaRequestBody.newBuilder().setCapabilityPayload(displayPayload.toByteString()).build()
    sharedChannel.sendCapabilityRequest(
        Capability.CAPABILITY_DISPLAY,
        requestBody,
        generateMessageId(),
    )
    Log.i(LOG_TAG, "Video stop request sent successfully")
  }

  // --- Video ---

  fun sendVideoView(url: String) {
    Log.i(LOG_TAG, "Sending video view request")
    if (callbackRegistration == null) {
      Log.e(LOG_TAG, "Display coordinator is not connected")
      return
    }
    // The URL is carried in the Video message's uri field inside the display payload.
    val videoRequest = Video.newBuilder().setUri(url).build()
    val displayPayload = DisplayRequestPayload.newBuilder().setVideoView(videoRequest).build()
    val requestBody =
        DwaRequestBody.newBuilder().setCapabilityPayload(displayPayload.toByteString()).build()
    sharedChannel.sendCapabilityRequest(
        Capability.CAPABILITY_DISPLAY,
        requestBody,
        generateMessageId(),
    )
    Log.i(LOG_TAG, "Video view request sent successfully")
  }

  // --- Callback setters ---

  internal var addCapabilityResponseCallback: ((Boolean) -> Unit)? = null
  /**
   * Receives Success or Error together with the message ID of the request it answers.
   */
  internal var displayContentResponseCallback: ((DisplayContentResponse, String) -> Unit)? = null

  /**
   * The setters only assign fields. A callback set later sees only the replies and events that
   * arrive after it is set.
   */
  fun setAddCapabilityResponseCallback(callback: (Boolean) -> Unit) {
    addCapabilityResponseCallback = callback
  }

  fun setChannelClosedCallback(callback: () -> Unit) {
    channelClosedCallback = callback
  }

  fun setChannelErrorCallback(callback: (Exception) -> Unit) {
    channelErrorCallback = callback
  }

  fun setDisplayContentResponseCallback(callback: (DisplayContentResponse, String) -> Unit) {
    displayContentResponseCallback = callback
  }

  fun setDisplayEventCallback(callback: (DisplayEvent) -> Unit) {
    displayEventCallback = callback
  }

  fun setVideoEventCallback(callback: (VideoPlaybackEvent) -> Unit) {
    videoEventCallback = callback
  }

  fun setVideoStreamAckCallback(callback: (VideoStreamAck) -> Unit) {
    videoStreamAckCallback = callback
  }

  @SuppressLint("AutoCloseableUse", "WallClockDetector")
  fun terminate() {
    Log.i(LOG_TAG, "terminate")

    // Send RemoveCapabilityRequest before tearing down.
    try {
      // The removal request goes out first, while the registration is still held; a send failure
      // is logged and teardown continues.
      val removeRequest =
          RemoveCapabilityRequest.newBuilder()
              .setCapability(Capability.CAPABILITY_DISPLAY)
              .build()
      val requestBody =
          DwaRequestBody.newBuilder().setRemoveCapability(removeRequest).build()
      sharedChannel.sendCapabilityRequest(
          Capability.CAPABILITY_DISPLAY,
          requestBody,
          generateMessageId(),
      )
      Log.i(LOG_TAG, "Sent RemoveCapabilityRequest for CAPABILITY_DISPLAY")
    } catch (e: Exception) {
      Log.w(LOG_TAG, "Failed to send RemoveCapabilityRequest", e)
    }

    // Clear bootstrap state and release the callback registration.
    val registration =
        synchronized(lock) {
          // Clearing both bootstrap fields and the registration in one locked section makes any
          // pending runBootstrapReattempt return early, because it checks bootstrapInProgress
          // first.
          bootstrapInProgress = false
          addCapabilityMessageId = null
          callbackRegistration.also { callbackRegistration = null }
        }
    // Closed outside the lock, then the retry helper is reset so nothing from the old bootstrap
    // stays pending.
    registration?.close()
    bootstrapRetry.reset()
  }

  private companion object {
    private const val LOG_TAG = "DAT:Display:DisplayEventCoordinator"
  }
}
