/*
 * Drives photo capture over a shared DWA channel. It registers callbacks on the channel and sends
 * add-capability, get-image and remove-capability requests, each tagged with a generated message
 * id. Each response is routed back by that id to a handler, which updates state and reports
 * through the response callback. State flags change under one lock, so a stop that arrives while
 * an add is in flight is held until the add response and then becomes a remove. Channel errors and
 * closes go to a bootstrap retry helper; otherwise teardown runs once, releasing this
 * coordinator's link lease and restoring the session lease.
 */
package com.meta.wearable.dat.camera.photo.internal

import android.annotation.SuppressLint
import android.util.Log
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.dat.camera.photo.types.PhotoQuality
import com.meta.wearable.dat.camera.photo.types.PhotoResolution
import com.meta.wearable.dat.camera.photo.types.toProto
import com.meta.wearable.dat.core.internal.device.LeaseAuditTracker
import com.meta.wearable.dat.core.internal.session.CapabilityBootstrapRetry
import com.meta.wearable.dat.core.internal.session.DwaCapabilityChannel
import com.meta.wearable.dat.core.internal.session.SessionManager
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.dwa.capability.capture.internal.protos.CaptureRequestPayload
import com.meta.wearable.dat.dwa.capability.capture.internal.protos.GetImageRequest
import com.meta.wearable.dat.dwa.capability.capture.internal.protos.ImageProperties
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaRequestBody
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import java.io.Closeable
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Owns capture capability registration on top of the shared DWA channel.
 */
@SuppressLint(
    "AutoCloseableUse",
    "AvoidCreatingCoroutineScopesOnWearables",
    "AvoidVanillaCoroutineDispatcherOnWearables",
    "SingletonFieldNotNullifiedOnClear",
)
/**
 * Construction immediately swaps the session link lease for this coordinator's own lease. The
 * session lease comes back only through releaseMediumLinkLease, called from terminate or a
 * terminal channel-down.
 */
internal open class PhotoEventCoordinator(
    val device: LinkedDevice,
    private val sharedChannel: DwaCapabilityChannel,
    private val deviceId: DeviceIdentifier,
    private val sessionManager: SessionManager,
    private val namespace: String = "dat",
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
  companion object {
    private const val TAG = "DAT:CAPTURE:PhotoEventCoordinator"
  }
  /**
   * A SupervisorJob keeps one failing child from cancelling its siblings. The scope is handed to
   * bootstrapRetry and cancelled on teardown.
   */
  private val coroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

  /**
   * Eight characters of a random UUID, embedded in every request id this instance generates.
   */
  private val instanceId = UUID.randomUUID().toString().take(8)
  private val bootstrapRetry = CapabilityBootstrapRetry(coroutineScope)
  /**
   * Maps message id to request type. Entries are added under the lock, removed when a response
   * arrives or a send fails, and cleared on close or reattempt. Responses with no entry are
   * ignored.
   */
  private val outstandingRequests = mutableMapOf<String, RequestType>()

  // Guards mutations of [callbackRegistration], [addCapabilityInFlight], [capabilityActive],
  // and [closed].
  private val lock = Any()

  // Guard against double connection using internal capability callbacks.
  private var callbackRegistration: Closeable? = null
  /**
   * Becomes true only after an OK add response that no pending remove cancelled.
   */
  private var capabilityActive = false
  private var closed = false
  /**
   * Volatile because the setters may run on any thread while the callbacks are read outside the
   * lock.
   */
  @Volatile private var disconnectCallback: (() -> Unit)? = null
  @Volatile private var responseCallback: ((DwaCaptureResponse) -> Unit)? = null
  /**
   * True from startCapture's decision to send an add until its response, a send failure or close.
   * It is also the canReattempt signal passed to bootstrapRetry.
   */
  private var addCapabilityInFlight = false
  /**
   * Decides whether AddCapabilitySuccess is emitted when the in-flight add succeeds.
   */
  private var pendingStartAfterActivation = false
  /**
   * Set when stopCapture arrives during an in-flight add. The add response then sends a remove
   * instead of activating.
   */
  private var pendingRemoveAfterActivation = false

  // Hold a 'medium' LinkLease for the lifetime of this coordinator.
  private var linkLease: Subscription? = acquireMediumLinkLease()

  /**
   * Releases the session lease first, then creates a one-second, priority-1 lease through the
   * audit tracker. On any failure it reacquires the session lease before rethrowing, so a failed
   * construction leaves the session lease in place.
   */
  private fun acquireMediumLinkLease(): Subscription {
      sessionManager.releaseSessionLinkLease(deviceId)
      try {
          return LeaseAuditTracker.trackedCreateLinkLease(
            device,
            leaseDurationSeconds = 1,
            priority = 1,
            caller = "PhotoEventCoordinator.medium",
          ) { state ->
            Log.i(TAG, "created LinkLease: linkStateChanged: $state")
          }
      } catch (t: Throwable) {
          // Give back the session lease released above before rethrowing.
          sessionManager.reacquireSessionLinkLease(deviceId)
          throw t
      }
  }

  /**
   * If the capability is already active, success is reported at once with no request sent.
   * Otherwise a pending start is recorded and an add is sent only if none is in flight. For
   * example, calling start twice during one add sends one request and emits one
   * AddCapabilitySuccess when the OK arrives.
   */
  open fun startCapture() {
    Log.i(TAG, "startCapture()")
    val shouldSendAddCapability = synchronized(lock) {
      if (closed) {
        Log.w(TAG, "startCapture after channel down; ignoring")
        return
      }
      if (capabilityActive) {
        false
      } else {
        pendingStartAfterActivation = true
        // A start after a deferred stop cancels that stop, so the in-flight add ends with the
        // capability active.
        pendingRemoveAfterActivation = false
        if (addCapabilityInFlight) {
          return
        }
        addCapabilityInFlight = true
        true
      }
    }
    if (!shouldSendAddCapability) {
      responseCallback?.invoke(DwaCaptureResponse.AddCapabilitySuccess)
      return
    }
    // Returns false when connect failed (teardown already ran) or a bootstrap reattempt is
    // pending. addCapabilityInFlight stays true so the reattempt path can send the add.
    if (!ensureConnected()) {
      return
    }
    sendAddCapabilityRequest()
  }

  /**
   * When active, marks the capability inactive and sends a remove now. When an add is in flight,
   * defers the remove to the add response. Otherwise nothing is sent and no callback fires.
   */
  open fun stopCapture() {
    Log.i(TAG, "stopCapture()")
    val shouldSendRemoveCapability = synchronized(lock) {
      if (closed) {
        return
      }
      pendingStartAfterActivation = false
      when {
        capabilityActive -> {
          capabilityActive = false
          true
        }
        addCapabilityInFlight -> {
          pendingRemoveAfterActivation = true
          false
        }
        else -> false
      }
    }
    if (shouldSendRemoveCapability) {
      sendRemoveCapabilityRequest()
    }
  }

  /**
   * A remove deferred on an in-flight add is sent here before closing; markClosed then clears
   * outstanding requests, so its response is ignored. The disconnect callback is not invoked.
   * Because closed is set, a later channel-down finds wasFirstTransition false and does nothing.
   */
  open fun terminate() {
    Log.i(TAG, "terminate")
    bootstrapRetry.reset()
    val removeRequestId = synchronized(lock) {
      if (!closed &&
          addCapabilityInFlight &&
          pendingRemoveAfterActivation) {
        pendingRemoveAfterActivation = false
        registerRequestLocked(RequestType.REMOVE_CAPABILITY)
      } else {
        null
      }
    }
    removeRequestId?.let { requestId -> sendRemoveCapabilityRequest(requestId) }
    coroutineScope.cancel()
    val registration = markClosed().registration
    registration?.close()
    releaseMediumLinkLease()
  }

  fun setResponseCallback(responseCallback: ((DwaCaptureResponse) -> Unit)?) {
    this.responseCallback = responseCallback
  }

  fun setDisconnectCallback(disconnectCallback: (() -> Unit)?) {
    this.disconnectCallback = disconnectCallback
  }

  /**
   * Success needs both the addCapability field and an OK status. With a pending remove, the
   * capability never becomes active and a remove is sent instead of AddCapabilitySuccess. Any
   * failure clears all pending flags and reports the error.
   */
  private fun handleAddCapabilityResponse(message: DwaApiResponse) {
    // A routed response shows the channel came up, so retry state is cleared.
    bootstrapRetry.reset()
    if (message.hasAddCapability() && message.status == ResponseStatus.RESPONSE_STATUS_OK) {
      var emitAddCapabilitySuccess = false
      val deferredRequest = synchronized(lock) {
        addCapabilityInFlight = false
        if (pendingRemoveAfterActivation) {
          pendingRemoveAfterActivation = false
          pendingStartAfterActivation = false
          capabilityActive = false
          registerRequestLocked(RequestType.REMOVE_CAPABILITY)
        } else {
          capabilityActive = true
          emitAddCapabilitySuccess = pendingStartAfterActivation
          pendingStartAfterActivation = false
          null
        }
      }
      // Sent after the lock is released, like every channel call in this class.
      deferredRequest?.let { sendRemoveCapabilityRequest(it) }
      if (emitAddCapabilitySuccess) {
        responseCallback?.invoke(DwaCaptureResponse.AddCapabilitySuccess)
      }
    } else {
      synchronized(lock) {
        addCapabilityInFlight = false
        pendingStartAfterActivation = false
        pendingRemoveAfterActivation = false
      }
      notifyResponseError(message)
    }
  }

  /**
   * The retry helper may treat the close as recoverable only while an add is in flight. A false
   * return means the channel is down for good. No reattempt lambda is passed here, unlike
   * handleChannelError.
   */
  private fun handleChannelClosed() {
    Log.i(TAG, "Shared channel closed")
    val channelDown = !bootstrapRetry.onChannelClosed(
        canReattempt = synchronized(lock) { addCapabilityInFlight },
    )
    if (channelDown) {
      bootstrapRetry.reset()
      handleTerminalChannelDown()
    }
  }

  /**
   * Supplies reattemptBootstrap so the helper can reconnect and resend the in-flight add.
   */
  private fun handleChannelError(exception: Exception) {
    Log.e(TAG, "Shared channel error", exception)
    val channelDown = !bootstrapRetry.onChannelError(
        error = exception,
        canReattempt = synchronized(lock) { addCapabilityInFlight },
        reattempt = { reattemptBootstrap() },
    )
    if (channelDown) {
      bootstrapRetry.reset()
      handleTerminalChannelDown()
    }
  }

  /**
   * An empty or unknown message id is ignored. Removing the entry under the lock means each
   * request's response is handled at most once.
   */
  private fun handleDwaResponse(response: DwaApiResponse) {
    val requestType = synchronized(lock) {
      val requestMessageId = response.requestMessageId.takeIf(String::isNotEmpty)
          ?: return@synchronized null
      outstandingRequests.remove(requestMessageId)
    }
    if (requestType == null) {
      Log.d(TAG, "Ignoring response for unknown request: ${response.requestMessageId}")
      return
    }
    when (requestType) {
      RequestType.ADD_CAPABILITY -> handleAddCapabilityResponse(response)
      RequestType.REMOVE_CAPABILITY -> handleRemoveCapabilityResponse(response)
      RequestType.GET_IMAGE -> handleGetImageResponse(response)
    }
  }

  private fun handleGetImageResponse(message: DwaApiResponse) {
    if (message.status == ResponseStatus.RESPONSE_STATUS_OK) {
      responseCallback?.invoke(DwaCaptureResponse.GetImageSuccess)
    } else {
      notifyResponseError(message)
    }
  }

  /**
   * Clears capabilityActive whatever the status, so a failed remove still leaves the capability
   * marked inactive.
   */
  private fun handleRemoveCapabilityResponse(message: DwaApiResponse) {
    synchronized(lock) { capabilityActive = false }
    if (message.hasRemoveCapability() && message.status == ResponseStatus.RESPONSE_STATUS_OK) {
      responseCallback?.invoke(DwaCaptureResponse.RemoveCapabilitySuccess)
    } else {
      notifyResponseError(message)
    }
  }

  /**
   * Only the first transition to closed does work, so racing close, error and connect-failure
   * paths release the registration, scope and lease once. The disconnect callback fires only here.
   */
  private fun handleTerminalChannelDown() {
    val teardown = markClosed()
    if (!teardown.wasFirstTransition) return
    teardown.registration?.close()
    coroutineScope.cancel()
    releaseMediumLinkLease()
    disconnectCallback?.invoke()
  }

  /**
   * Returns the registration instead of closing it, so callers close it outside the lock.
   */
  private fun markClosed(): Teardown =
      synchronized(lock) {
        if (closed) {
          Teardown(wasFirstTransition = false, registration = null)
        } else {
          closed = true
          capabilityActive = false
          addCapabilityInFlight = false
          pendingStartAfterActivation = false
          pendingRemoveAfterActivation = false
          outstandingRequests.clear()
          Teardown(wasFirstTransition = true, registration = callbackRegistration)
            .also { callbackRegistration = null }
        }
      }

  /**
   * connect does nothing when already closed or registered. The result is true only if the
   * coordinator is still open and the retry helper has no pending reattempt.
   */
  private fun ensureConnected(): Boolean {
    try {
      connect()
    } catch (t: Throwable) {
      Log.e(TAG, "Failed to connect shared channel", t)
      handleTerminalChannelDown()
      return false
    }
    val inFlight = synchronized(lock) { addCapabilityInFlight }
    val isClosed = synchronized(lock) { closed }
    return !isClosed && !bootstrapRetry.hasPendingReattempt(canReattempt = inFlight)
  }

  /**
   * Stops early if closed or the add is no longer in flight. Clearing outstanding requests makes
   * any reply to the old add be ignored. It then closes the old registration, reconnects and
   * resends the add only if a new registration exists. Any throw is terminal, and endReattempt
   * always runs.
   */
  private fun reattemptBootstrap() {
    bootstrapRetry.beginReattempt()
    try {
      val previousRegistration =
          synchronized(lock) {
            if (closed || !addCapabilityInFlight) return
            outstandingRequests.clear()
            callbackRegistration.also { callbackRegistration = null }
          }
      previousRegistration?.close()
      connect()
      val inFlight = synchronized(lock) { addCapabilityInFlight }
      val connected = synchronized(lock) { !closed && callbackRegistration != null }
      val shouldSendRequest =
          connected && !bootstrapRetry.hasPendingReattempt(canReattempt = inFlight)
      if (shouldSendRequest) {
        sendAddCapabilityRequest()
      }
    } catch (t: Throwable) {
      Log.e(TAG, "Capability bootstrap retry failed", t)
      handleTerminalChannelDown()
    } finally {
      bootstrapRetry.endReattempt()
    }
  }

  /**
   * Ids look like "dat-photo-" plus instanceId plus a full random UUID. The check fails fast if a
   * caller does not hold the lock.
   */
  private fun registerRequestLocked(requestType: RequestType): String {
    check(Thread.holdsLock(lock)) { "registerRequestLocked must be called under lock" }
    val requestId = "dat-photo-$instanceId-${UUID.randomUUID()}"
    outstandingRequests[requestId] = requestType
    return requestId
  }

  /**
   * Returns null once closed, so callers send nothing after teardown.
   */
  private fun registerRequestUnlessOpen(requestType: RequestType): String? =
      synchronized(lock) {
        if (closed) null else registerRequestLocked(requestType)
      }

  /**
   * The returned Closeable is kept in callbackRegistration and closed on teardown or reattempt.
   */
  private fun registerSharedChannelCallbacks(): Closeable =
      sharedChannel.registerCallbacks(
          responseCallback = { response -> handleDwaResponse(response) },
          errorCallback = { t -> handleChannelError(t) },
          closedCallback = { handleChannelClosed() },
      )

  /**
   * Taking and nulling the lease under the lock makes a second call return early. The session
   * lease is reacquired in finally, even if dispose throws.
   */
  private fun releaseMediumLinkLease() {
    val lease =
        synchronized(lock) {
          linkLease.also { linkLease = null }
        } ?: return
    try {
      lease.dispose()
    } finally {
      sessionManager.reacquireSessionLinkLease(deviceId)
    }
  }

  /**
   * On a failed send the id is dropped. If a reattempt is pending, the add stays in flight for
   * reattemptBootstrap to resend; otherwise all flags are cleared and a recoverable error is
   * reported.
   */
  private fun sendAddCapabilityRequest() {
    registerRequestUnlessOpen(RequestType.ADD_CAPABILITY)?.let { requestId ->
      if (!sharedChannel.sendAddCapability(Capability.CAPABILITY_CAPTURE, messageId = requestId)) {
        synchronized(lock) {
          outstandingRequests.remove(requestId)
        }
        val bootstrapPending =
            bootstrapRetry.hasPendingReattempt(
                canReattempt = synchronized(lock) { addCapabilityInFlight })
        if (!bootstrapPending) {
          bootstrapRetry.reset()
          synchronized(lock) {
            addCapabilityInFlight = false
            pendingStartAfterActivation = false
            pendingRemoveAfterActivation = false
          }
          notifySendFailure("AddCapability")
        }
      }
    }
  }

  private fun sendRemoveCapabilityRequest() {
    registerRequestUnlessOpen(RequestType.REMOVE_CAPABILITY)?.let { requestId ->
      sendRemoveCapabilityRequest(requestId)
    }
  }

  /**
   * Registration and open happen under the lock, so at most one registration is kept. closed is
   * checked again after registerSharedChannelCallbacks returns; if it is set by then, the new
   * registration is returned for closing.
   */
  private fun connect() {
    val rejectedRegistration =
        synchronized(lock) {
          if (closed || callbackRegistration != null) return
          val registration = registerSharedChannelCallbacks()
          if (closed) {
            registration
          } else {
            callbackRegistration = registration
            sharedChannel.open()
            null
          }
        }
    // Closed while registering: drop the new registration outside the lock.
    rejectedRegistration?.close()
  }

  /**
   * capabilityActive is already false at this point, so a failed send only drops the id and
   * reports the error.
   */
  private fun sendRemoveCapabilityRequest(requestId: String) {
    if (!sharedChannel.sendRemoveCapability(Capability.CAPABILITY_CAPTURE, messageId = requestId)) {
      synchronized(lock) {
        outstandingRequests.remove(requestId)
      }
      notifySendFailure("RemoveCapability")
    }
  }

  /**
   * Copies the proto error's numeric code, message and recoverable flag into the callback.
   */
  private fun notifyResponseError(response: DwaApiResponse) {
    responseCallback?.invoke(
        DwaCaptureResponse.Error(
            code = response.error.code.number,
            message = response.error.message,
            recoverable = response.error.recoverable,
        )
    )
  }

  /**
   * Local send failures use code 0 and are always marked recoverable.
   */
  private fun notifySendFailure(operation: String) {
    Log.e(TAG, "$operation send returned false")
    responseCallback?.invoke(
        DwaCaptureResponse.Error(
            code = 0,
            message = "Failed to send $operation request",
            recoverable = true,
        )
    )
  }

  /**
   * Only a closed coordinator blocks the request; capabilityActive is not checked. The properties
   * enable dewarp and carry the namespace, wrapped in a GetImage payload serialized into the
   * request body. The outcome arrives later as GetImageSuccess or Error.
   */
  open fun sendCaptureCommand(resolution: PhotoResolution, quality: PhotoQuality) {
    Log.i(TAG, "sendCaptureCommand(resolution=$resolution, quality=$quality)")
    val properties =
        ImageProperties.newBuilder()
            .setSnapshotSize(resolution.toProto())
            .setSnapshotQuality(quality.toProto())
            .setDewarpEnabled(true)
            .setNameSpace(namespace)
            .build()
    val capturePayload =
        CaptureRequestPayload.newBuilder()
            .setGetImage(
                GetImageRequest.newBuilder()
                    .setProperties(properties),
            )
            .build()
    val body = DwaRequestBody.newBuilder()
        .setCapabilityPayload(capturePayload.toByteString())
        .build()
    // When closed, reports a send failure rather than returning silently.
    val requestId = registerRequestUnlessOpen(RequestType.GET_IMAGE) ?: run {
      notifySendFailure("GetImage")
      return
    }
    val sent = sharedChannel.sendCapabilityRequest(
        Capability.CAPABILITY_CAPTURE,
        body,
        messageId = requestId,
    )
    if (!sent) {
      synchronized(lock) {
        outstandingRequests.remove(requestId)
      }
      notifySendFailure("GetImage")
    }
  }

  /**
   * Stored per request id so handleDwaResponse can pick the handler.
   */
  private enum class RequestType {
    ADD_CAPABILITY,
    REMOVE_CAPABILITY,
    GET_IMAGE,
  }

  /**
   * wasFirstTransition tells callers whether they own the teardown. registration is non-null only
   * when one was held at that moment.
   */
  private data class Teardown(
      val wasFirstTransition: Boolean,
      val registration: Closeable?,
  )
}
