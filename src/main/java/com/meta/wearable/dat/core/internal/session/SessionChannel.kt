/*
 * Drives one device's session over a local channel that opens on first send and routes each reply
 * into the shared DATSession. The request methods build a message and pass it to send, which gets
 * the channel from getChannel. Each buffer that arrives goes through handleReceived, which picks a
 * handler by its type code. The channel, the active flag, the shared DWA channel, the heartbeat
 * registration and the lease are all guarded by lock. Teardown has two steps: whichever caller
 * wins tryDeactivateCurrentChannel then calls onDeactivated, so the release work and
 * onSessionClosed run once, and a deactivated instance never sends again.
 */
package com.meta.wearable.dat.core.internal.session

import android.os.SystemClock
import com.facebook.wearable.datax.LocalChannel
import com.facebook.wearable.datax.ProtocolException
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.dwa.protos.HeartbeatEvent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger
import session.AppSessionInfo
import session.BundleSession
import session.DwaCompatibility
import session.DwaStatus
import session.SessionDev
import session.SessionIdMessage
import session.SessionIdRequest
import session.SessionReply
import session.SessionRequest
import session.SessionResponse
import session.SessionResponse2
import session.SessionResult
import session.SessionStatus
import session.SessionStatus2
import session.SessionStatus3
import session.SessionStatusCode

/**
 * The session link to the glasses' remote session service (7009). It sends start, stop, pause and
 * resume requests for one device, turns the answers and the device's own stop, pause and resume
 * messages into [DATSession] state, and hands every other message to [onMessageReceived]. While a
 * session runs it holds a high link lease on the device.
 */
internal class SessionChannel(
    val deviceManager: DeviceManager,
    val deviceIdentifier: DeviceIdentifier,
    val datSession: DATSession,
    private val onMessageReceived: (TypedBuffer) -> Unit,
    private val onSessionReconnected: () -> Unit,
    private val onSessionClosed: () -> Unit,
    private val onHeartbeatEvent: ((HeartbeatEvent) -> Unit)? = null,
    internal val elapsedRealtimeMs: () -> Long = { SystemClock.elapsedRealtime() },
) {
  private val lock = Any()
  // Set only by getChannel. The error and closed callbacks compare their own channel against this
  // field to decide whether they still own the teardown.
  private var channel: LocalChannel? = null
  // Starts true and is only ever set to false, in tryDeactivateCurrentChannel. After that,
  // getChannel and getOrCreateSharedDwaChannel return null for good.
  private var isActive = true
  private var sharedDwaChannel: DwaCapabilityChannel? = null
  private var heartbeatRegistration: java.io.Closeable? = null
  private var sessionLinkLease: Subscription? = null

  /** Whether the channel may still send: false once it was deactivated. */
  internal fun checkActive(): Boolean = synchronized(lock) { isActive }

  /** Closes the session link and the shared DWA channel, and tells the owner it is gone. */
  internal fun onDeactivated() {
    // Every caller in this class calls this only after winning tryDeactivateCurrentChannel.
    // isActive is therefore already false, and no new DWA channel can be opened while this one
    // closes outside the lock.
    val dwa =
        synchronized(lock) {
          heartbeatRegistration?.close()
          heartbeatRegistration = null
          sharedDwaChannel.also { sharedDwaChannel = null }
        }
    dwa?.close()
    releaseSessionLinkLease()
    onSessionClosed()
  }

  /** Deactivates the channel if [source] is still the current one; true if this call did it. */
  internal fun tryDeactivateCurrentChannel(source: LocalChannel?): Boolean {
    val closing =
        synchronized(lock) {
          // A null source deactivates whatever is current. A callback passing a channel that is
          // not the current one gets false and leaves things alone.
          if (!isActive || (source != null && source !== channel)) return false
          isActive = false
          channel.also { channel = null }
        }
    // The channel is closed outside the lock. If closing fires its closed callback, that callback
    // finds isActive false and returns without tearing down a second time.
    closing?.close()
    return true
  }

  /** The DWA channel that the device's capabilities share, opened on first use. */
  internal fun getOrCreateSharedDwaChannel(): DwaCapabilityChannel? {
    // Opening under the lock keeps two concurrent callers from each opening a DWA channel. The one
    // channel is reused until onDeactivated closes it.
    synchronized(lock) {
      if (!isActive) return null
      sharedDwaChannel?.let { return it }
      val dwa = DwaCapabilityChannel(deviceManager, deviceIdentifier)
      dwa.open()
      heartbeatRegistration =
          dwa.registerCallbacks(
              eventCallback = { event -> if (event.hasHeartbeat()) onHeartbeatEvent?.invoke(event.heartbeat) })
      sharedDwaChannel = dwa
      return dwa
    }
  }

  /** Asks DWA for its capabilities once; true when it answers within a second. */
  internal suspend fun attemptDwaReadinessProbe(): Boolean {
    val dwa = getOrCreateSharedDwaChannel() ?: return false
    // Whichever of the response, error or closed callbacks comes first decides the result. Later
    // complete calls on the deferred are ignored.
    val signal = CompletableDeferred<Boolean>()
    val registration =
        dwa.registerCallbacks(
            responseCallback = { signal.complete(true) },
            errorCallback = { signal.complete(false) },
            closedCallback = { signal.complete(false) },
        )
    return try {
      // If the query cannot be sent, this returns false without waiting. A timeout after
      // PROBE_TIMEOUT_MS gives null, which also becomes false. Closing the registration afterwards
      // removes only the probe's callbacks and leaves the shared DWA channel open.
      dwa.sendCapabilityQuery() && (withTimeoutOrNull(PROBE_TIMEOUT_MS) { signal.await() } ?: false)
    } finally {
      registration.close()
    }
  }

  internal fun requestStartSession(
      sessionId: SessionId,
      sessionName: String,
      appId: String,
      isDevMode: Boolean,
      metaAppId: String?,
  ) {
    val request =
        AppSessionInfo.newBuilder()
            .setUserId(appId)
            .setRegion(sessionId.value)
            .setLocale(sessionName)
            .setEnabled(isDevMode)
            .setDeviceId(metaAppId ?: "")
            .setSessionToken(SDK_VERSION)
            .clearSession()
            .clearLocale()
            .build()
    // The high lease is taken before the start request goes out. Calling this again while a lease
    // is already held does nothing.
    reacquireSessionLinkLease()
    if (!send(TYPE_START_REQUEST, request.toByteArray())) {
      datSession.processError(SessionError.START_ERROR_DEVICE_UNAVAILABLE)
    }
  }

  internal fun requestStopSession(sessionId: SessionId) {
    val request = SessionDev.newBuilder().setSessionId(sessionId.value).build()
    // When the stop request cannot be sent, no stop response can come back on this link. The
    // session is therefore stopped locally and the channel torn down here.
    if (!send(TYPE_STOP_REQUEST, request.toByteArray())) {
      datSession.stopSession()
      if (tryDeactivateCurrentChannel(null)) onDeactivated()
    }
  }

  internal fun requestPauseSession(sessionId: SessionId) {
    val request = SessionIdMessage.newBuilder().setSessionId(sessionId.value).build()
    // A pause or resume that cannot be sent only reports an error. The channel and the session
    // state are left as they are.
    if (!send(TYPE_PAUSE_REQUEST, request.toByteArray())) {
      datSession.emitError(SessionError.PAUSE_ERROR_SESSION_UNAVAILABLE)
    }
  }

  internal fun requestResumeSession(sessionId: SessionId) {
    val request = SessionReply.newBuilder().setSessionId(sessionId.value).build()
    if (!send(TYPE_RESUME_REQUEST, request.toByteArray())) {
      datSession.emitError(SessionError.RESUME_ERROR_SESSION_UNAVAILABLE)
    }
  }

  /** Holds a high link lease on the device while the session runs. */
  internal fun reacquireSessionLinkLease() {
    synchronized(lock) {
      // No lease is taken when the device is no longer linked. The lease is kept until
      // releaseSessionLinkLease, which onDeactivated calls.
      if (sessionLinkLease != null) return
      val device = deviceManager.getLinkedDevice(deviceIdentifier) ?: return
      sessionLinkLease =
          device.createLinkLease(LINK_TARGET_HIGH, LEASE_PRIORITY) { state ->
            Logger.debug(TAG, "Session link lease state changed: $state")
          }
    }
  }

  internal fun releaseSessionLinkLease() {
    // The field is swapped to null under the lock and the old lease is disposed outside it. A
    // second call finds null and does nothing.
    synchronized(lock) { sessionLinkLease.also { sessionLinkLease = null } }?.dispose()
  }

  private fun send(type: Int, bytes: ByteArray): Boolean {
    // Returns false when there is no channel or the send throws a ProtocolException; any other
    // exception reaches the caller. Each message is framed as a TypedBuffer holding the type code
    // and the serialized bytes.
    val target = getChannel() ?: return false
    return try {
      target.send(TypedBuffer(type, *bytes))
      true
    } catch (e: ProtocolException) {
      Logger.error(TAG, "Failed to send message $type for $deviceIdentifier", e)
      false
    }
  }

  /** The open session link, opened on first use; null once deactivated or without a device. */
  private fun getChannel(): LocalChannel? {
    // The channel is opened and its callbacks are set under the lock, so only one link per
    // instance is ever opened.
    synchronized(lock) {
      if (!isActive) {
        Logger.warn(TAG, "Cannot send - channel deactivated")
        return null
      }
      channel?.let { return it }
      val connection = deviceManager.getLinkedDevice(deviceIdentifier)?.connection ?: return null
      val opened = connection.openChannel(REMOTE_SESSION_SERVICE)
      opened.setOnReceived { buffer -> handleReceived(buffer) }
      opened.setOnError { error ->
        Logger.error(TAG, "Session channel error for $deviceIdentifier", error)
        // On a link error the channel is torn down. The error is reported as a generic start error
        // unless the session is already STOPPED.
        if (tryDeactivateCurrentChannel(opened)) {
          onDeactivated()
          if (datSession.state.value != DeviceSessionState.STOPPED) {
            datSession.processError(SessionError.START_ERROR_GENERIC)
          }
        }
      }
      opened.setOnClosed {
        // When the remote side closes the link, the session is marked stopped before the teardown
        // runs.
        if (tryDeactivateCurrentChannel(opened)) {
          datSession.stopSession()
          onDeactivated()
        }
      }
      channel = opened
      return opened
    }
  }

  // A parse failure or an exception in any handler is logged and that message is dropped, so one
  // bad buffer leaves the receive callback working. Unknown type codes are passed on unchanged.
  private fun handleReceived(buffer: TypedBuffer) {
    try {
      when (buffer.type) {
        TYPE_START_RESPONSE -> onStartResponse(DwaStatus.parseFromBuffer(buffer.bytes))
        TYPE_STOP_RESPONSE -> {
          val response = SessionResponse.parseFromBuffer(buffer.bytes)
          // A failed stop is reported, but the session still moves to STOPPED and the channel is
          // torn down either way.
          if (response.status != SessionStatus2.SUCCESS) {
            datSession.emitError(SessionError.STOP_ERROR_SESSION_UNAVAILABLE)
          }
          datSession.onStateUpdate(response.sessionId, DeviceSessionState.STOPPED)
          if (tryDeactivateCurrentChannel(null)) onDeactivated()
        }
        TYPE_DEVICE_STOP -> {
          val message = BundleSession.parseFromBuffer(buffer.bytes)
          datSession.onStateUpdate(message.sessionId, DeviceSessionState.STOPPED)
          if (tryDeactivateCurrentChannel(null)) onDeactivated()
        }
        TYPE_DEVICE_PAUSE ->
            datSession.onStateUpdate(
                SessionIdRequest.parseFrom(buffer.bytes).sessionId, DeviceSessionState.PAUSED)
        TYPE_DEVICE_RESUME -> {
          datSession.onStateUpdate(
              SessionRequest.parseFrom(buffer.bytes).sessionId, DeviceSessionState.STARTED)
          // Only a resume sent by the device fires onSessionReconnected. A successful resume
          // response only updates the state.
          onSessionReconnected()
        }
        TYPE_PAUSE_RESPONSE -> {
          val response = SessionResponse2.parseFrom(buffer.bytes)
          // Each status maps to a state or an error, and any status not listed becomes the generic
          // pause error.
          when (response.status) {
            SessionStatus3.SUCCESS ->
                datSession.onStateUpdate(response.sessionId, DeviceSessionState.PAUSED)
            SessionStatus3.ERROR_INVALID_SESSION_STATE ->
                datSession.emitError(SessionError.PAUSE_ERROR_INVALID_STATE)
            SessionStatus3.ERROR_REQUESTED_SESSION_NOT_AVAILABLE ->
                datSession.emitError(SessionError.PAUSE_ERROR_SESSION_UNAVAILABLE)
            else -> datSession.emitError(SessionError.PAUSE_ERROR_GENERIC)
          }
        }
        TYPE_RESUME_RESPONSE -> {
          val response = SessionStatus.parseFrom(buffer.bytes)
          when (response.status) {
            SessionResult.SUCCESS ->
                datSession.onStateUpdate(response.sessionId, DeviceSessionState.STARTED)
            SessionResult.ERROR_INVALID_SESSION_STATE ->
                datSession.emitError(SessionError.RESUME_ERROR_INVALID_STATE)
            SessionResult.ERROR_REQUESTED_SESSION_NOT_AVAILABLE ->
                datSession.emitError(SessionError.RESUME_ERROR_SESSION_UNAVAILABLE)
            else -> datSession.emitError(SessionError.RESUME_ERROR_GENERIC)
          }
        }
        else -> onMessageReceived(buffer)
      }
    } catch (e: Exception) {
      Logger.error(TAG, "Failed to handle session message ${buffer.type}", e)
    }
  }

  private fun onStartResponse(response: DwaStatus) {
    // The DWA version is reported before the status is checked, so it arrives even when the start
    // fails.
    if (response.dwaVersionName.isNotEmpty()) {
      datSession.onDwaVersionReceived(response.dwaVersionName, response.dwaVersionCode)
    }
    val error =
        when (response.status) {
          SessionStatusCode.SUCCESS -> null
          SessionStatusCode.ERROR_UNAUTHORIZED -> SessionError.START_ERROR_UNAUTHORIZED
          SessionStatusCode.ERROR_DEVICE_UNAVAILABLE -> SessionError.START_ERROR_DEVICE_UNAVAILABLE
          SessionStatusCode.ERROR_INSUFFICIENT_SDK_VERSION ->
              SessionError.START_ERROR_INSUFFICIENT_SDK_VERSION
          else -> SessionError.START_ERROR_GENERIC
        }
    // For example, ERROR_UNAUTHORIZED maps to START_ERROR_UNAUTHORIZED. The channel is torn down
    // first and the error is processed after, and the session never reaches STARTED.
    if (error != null) {
      if (tryDeactivateCurrentChannel(null)) onDeactivated()
      datSession.processError(error)
      return
    }
    // An out-of-range compatibility result is emitted as an error, but the session still moves to
    // STARTED.
    if (response.dwaCompatibilityStatus == DwaCompatibility.DWA_COMPATIBILITY_OUT_OF_STU_RANGE) {
      datSession.emitError(SessionError.DWA_COMPATIBILITY_OUT_OF_STU_RANGE)
    }
    datSession.onStateUpdate(response.sessionId, DeviceSessionState.STARTED)
  }

  companion object {
    private const val TAG = "DAT:CORE:SessionChannel"
    const val REMOTE_SESSION_SERVICE = 7009
    private const val SDK_VERSION = "1.0.1.1.0"
    private const val LINK_TARGET_HIGH = 2
    private const val LEASE_PRIORITY = 1
    private const val PROBE_TIMEOUT_MS = 1000L

    /**
     * Requests sent from here are 1, 3, 8 and 9, and their replies are 2, 4, 10 and 11. Types 5 to
     * 7 are stop, pause and resume messages that the device sends on its own.
     */
    private const val TYPE_START_REQUEST = 1
    private const val TYPE_START_RESPONSE = 2
    private const val TYPE_STOP_REQUEST = 3
    private const val TYPE_STOP_RESPONSE = 4
    private const val TYPE_DEVICE_STOP = 5
    private const val TYPE_DEVICE_PAUSE = 6
    private const val TYPE_DEVICE_RESUME = 7
    private const val TYPE_PAUSE_REQUEST = 8
    private const val TYPE_RESUME_REQUEST = 9
    private const val TYPE_PAUSE_RESPONSE = 10
    private const val TYPE_RESUME_RESPONSE = 11
  }
}
