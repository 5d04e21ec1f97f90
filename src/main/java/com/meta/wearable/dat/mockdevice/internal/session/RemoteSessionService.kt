/*
 * Simulates the device side of a session endpoint. Incoming typed buffers are routed by type to
 * handlers that start, stop, pause or resume one session, or that manage one device-state
 * subscriber channel, and each handler replies with a protobuf message. Local controls (pause,
 * resume, togglePause, stop, sendSessionInput) send the same kinds of messages outward, so a test
 * can drive the session from the device side. Session id, session channel, subscriber channel and
 * the state flow all change under stateLock. Two coroutines started at construction follow the
 * device-state tracker and must be cancelled through onUnregister.
 */
package com.meta.wearable.dat.mockdevice.internal.session

import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.internal.version.VersionData
import com.meta.wearable.dat.core.types.ChargingState
import com.meta.wearable.dat.core.types.ThermalLevel
import com.meta.wearable.dat.mockdevice.internal.MockDeviceError
import com.meta.wearable.dat.mockdevice.internal.devicestate.DeviceStateTracker
import com.meta.wearable.dat.mockdevice.internal.transport.log
import com.meta.wearable.dat.mockdevice.internal.transport.trySend
import input.InputActuator
import input.InputGesture
import input.InputSource
import input.SessionInput
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger
import session.AppSessionInfo
import session.BundleSession
import session.ChargingState2
import session.DeviceState
import session.DeviceStateWrapper
import session.DonState2 as DonState
import session.DwaCompatibility
import session.DwaLaunchState
import session.DwaStatus
import session.EmptyMessage
import session.EmptyResponse
import session.HingeState2 as HingeState
import session.SessionDev
import session.SessionIdMessage
import session.SessionIdRequest
import session.SessionReply
import session.SessionRequest
import session.SessionResponse
import session.SessionResponse2
import session.SessionStatus
import session.SessionStatusCode
import session.ThermalLevel2

/**
 * Mock session endpoint registered as service 7009. It tracks at most one session, bound to the
 * channel that started it (the device-state subscriber opens its own channel to this service), and
 * guards channel, session id and session state with stateLock.
 */
internal class RemoteSessionService(
    private val deviceStateObserver: DeviceStateTracker = DeviceStateTracker(),
) : Service(7009), SessionStateObserver {
  companion object {
    private const val MOCK_DWA_VERSION_CODE = 1L
    private const val TAG = "RemoteSessionMockService"

    /**
     * Accepts only non-blank strings whose dot-separated parts all parse as Int. For example,
     * "0.7" and "7" pass, while "0.7a" and "1..2" fail because the empty middle part gives null.
     */
    private fun isNumericDottedVersion(s: String): Boolean {
      if (s.isBlank()) return false
      val parts = s.split(".")
      return parts.all { it.toIntOrNull() != null }
    }
  }

  /**
   * Only this class writes the state; observers get the read-only view below. STOPPED is the
   * starting state and also the state after every stop, disconnect or failed start.
   */
  private val _sessionState = MutableStateFlow(SessionState.STOPPED)
  private val sessionState: StateFlow<SessionState> = _sessionState.asStateFlow()

  override fun getSessionState(): StateFlow<SessionState> = sessionState

  /**
   * Set only by a start that did not report a version mismatch. Pause, resume, input and the local
   * stop all send on this channel. It is not necessarily the channel a request arrived on.
   */
  private var currentChannel: RemoteChannel? = null
  private var activeSessionId: String? = null
  /**
   * Holds one subscriber at a time. A later subscribe replaces it, and pushDeviceStateUpdate sends
   * only here.
   */
  private var deviceStateChannel: RemoteChannel? = null
  private val stateLock = Any()
  /**
   * Both jobs below are launched from property initializers. Collection therefore starts as soon
   * as the object is constructed, on the IO dispatcher.
   */
  private val scope = WearableCoroutineScopes.applicationScopeOf(WearableDispatchers.io())

  /**
   * Copied into every start response, including the not-donned failure. Volatile so that a value
   * set from another thread is seen by the handler thread.
   */
  @Volatile internal var dwaLaunchStatus: DwaLaunchState = DwaLaunchState.DWA_NOT_REQUESTED

  @Volatile
  internal var dwaVersionName: String = VersionData.MIN_DWA_VERSION
    set(value) {
      // An invalid value is logged and dropped, and the previous version name stays in place.
      if (!isNumericDottedVersion(value)) {
        Logger.warning(
            TAG,
            "Ignoring invalid dwa_version_name \"$value\"; expected a numeric/dotted value like \"0.7\"",
        )
        return
      }
      field = value
    }

  /**
   * Read with get, never reset after a start. The configured status therefore applies to every
   * later start until it is set again.
   */
  private val nextStartResponseStatus = AtomicReference(SessionStatusCode.SUCCESS)
  private val nextStartResponseDwaCompatibility =
      AtomicReference(DwaCompatibility.DWA_COMPATIBILITY_IN_RANGE)

  private val teardownJob =
      scope.launch {
        // The flag is true when the device is both doffed and folded, or when it is powered off.
        // For example, doffed but unfolded and powered on gives false. distinctUntilChanged calls
        // stop only when the flag first arrives or flips to true. stop then just warns if no
        // session is active.
        deviceStateObserver.state
            .map { (!it.isDonned && !it.isUnfolded) || !it.isPoweredOn }
            .distinctUntilChanged()
            .collect { shouldTeardown: Boolean ->
              if (shouldTeardown) {
                stop()
              }
            }
      }

  private val deviceStatePushJob =
      scope.launch {
        // Data-class equality on the projection below decides what counts as a change. A
        // power-state change alone is filtered out here, although the teardown job reacts to it.
        deviceStateObserver.state
            .map {
              CoreUxDeviceState(
                  it.isDonned,
                  it.isUnfolded,
                  it.batteryLevel,
                  it.chargingState,
                  it.thermalLevel,
              )
            }
            .distinctUntilChanged()
            .collect { _: CoreUxDeviceState ->
              // Any relevant CoreUX state change pushes a fresh snapshot.
              pushDeviceStateUpdate()
            }
      }

  override fun onConnected(channel: RemoteChannel) {
    Logger.info(TAG, "New connection. Channel id=${channel.id}")
    log(true, WearablesSDKMockServiceEventType.SERVICE_CONNECT)
  }

  override fun onDisconnected(channel: RemoteChannel) {
    Logger.info(TAG, "Channel disconnected. Channel id=${channel.id}")
    // One channel can be both the subscriber and the session channel, so both checks run. Nothing
    // is sent, because the peer is gone; the session is only marked STOPPED locally.
    synchronized(stateLock) {
      if (deviceStateChannel == channel) deviceStateChannel = null
      if (currentChannel == channel) {
        currentChannel = null
        _sessionState.value = SessionState.STOPPED
        activeSessionId = null
      }
    }
    log(true, WearablesSDKMockServiceEventType.SERVICE_DISCONNECT)
  }

  override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
    handleMessage(channel, buffer)
  }

  override fun onUnregister() {
    // Without these cancels, the collectors would keep running in the application scope after the
    // service is removed.
    teardownJob.cancel()
    deviceStatePushJob.cancel()
  }

  /** Pause the active session and send SESSION_PAUSE to the client. */
  fun pause() {
    // The id is read under the lock, but transitionWithWire checks it again under the lock. A
    // session that stops or changes in between then makes the call fail instead of pausing the
    // wrong session.
    val sessionId = synchronized(stateLock) { activeSessionId }
    if (sessionId == null) {
      Logger.warning(TAG, "Cannot pause - no active session")
      return
    }

    val bytes =
        SessionIdRequest.newBuilder()
            .apply { setSessionId(sessionId) }
            .build()
            .toByteArray()

    // Succeeds only from RUNNING. If the state is PAUSED or STOPPED, a warning is logged and
    // nothing is sent.
    if (transitionWithWire(
        sessionId, SessionState.RUNNING, SessionState.PAUSED, kind = 6, bytes)) {
      Logger.info("RemoteSessionMockService", "Sent SESSION_PAUSE for session: $sessionId")
    }
  }

  /** Resume a paused session and send SESSION_RESUME to the client. */
  fun resume() {
    val sessionId = synchronized(stateLock) { activeSessionId }
    if (sessionId == null) {
      Logger.warning(TAG, "Cannot resume - no active session")
      return
    }

    val bytes =
        SessionRequest.newBuilder()
            .apply { setSessionId(sessionId) }
            .build()
            .toByteArray()

    // The mirror of pause: only a PAUSED session moves back to RUNNING.
    if (transitionWithWire(
        sessionId, SessionState.PAUSED, SessionState.RUNNING, kind = 7, bytes)) {
      Logger.info("RemoteSessionMockService", "Sent SESSION_RESUME for session: $sessionId")
    }
  }

  fun togglePause() {
    val shouldPause =
        synchronized(stateLock) {
          // The return inside the inline synchronized block exits togglePause itself. The decision
          // is made under the lock, but the lock is released before pause or resume runs, so the
          // expected-state check inside them guards against a change in between.
          when (_sessionState.value) {
            SessionState.RUNNING -> true
            SessionState.PAUSED -> false
            SessionState.STOPPED -> {
              Logger.warning(TAG, "Cannot togglePause - session is stopped")
              return
            }
          }
        }
    if (shouldPause) pause() else resume()
  }

  /**
   * Send SESSION_INPUT event to the client to simulate user input in a DWA session.
   *
   * @param source The input source
   * @param gesture The gesture or user action
   * @param actuator The input actuator
   */
  fun sendSessionInput(source: InputSource, gesture: InputGesture, actuator: InputActuator) {
    val channel: RemoteChannel =
        synchronized(stateLock) {
          val ch = currentChannel
          // Input is allowed while RUNNING or PAUSED. The send happens outside the lock, on the
          // channel captured here.
          if (ch == null || _sessionState.value == SessionState.STOPPED) {
            Logger.warning(TAG, "Cannot send session input - no active session or channel")
            return
          }
          ch
        }

    val sessionInput =
        SessionInput.newBuilder()
            .apply {
              this.source = source
              this.gesture = gesture
              this.actuator = actuator
              // Wall-clock milliseconds at the moment of sending, not at the moment the gesture
              // was requested.
              this.timestamp = System.currentTimeMillis()
            }
            .build()

    channel.trySend(TypedBuffer(1, *sessionInput.toByteArray()))
    Logger.info(
        TAG,
        "Sent SESSION_INPUT: source=$source, gesture=$gesture, actuator=$actuator",
    )
    log(true, WearablesSDKMockServiceEventType.HANDLE_MESSAGE)
  }

  /** Configure the next SESSION_START_RESPONSE dwa_compatibility_status. */
  internal fun setNextStartResponseDwaCompatibility(status: DwaCompatibility) {
    nextStartResponseDwaCompatibility.set(status)
  }

  /**
   * Configure the status for the next SESSION_START_RESPONSE.
   *
   * When the device is not donned, ERROR_DEVICE_UNAVAILABLE is returned instead (the device check
   * takes precedence). The default is SUCCESS.
   */
  internal fun setNextStartResponseStatus(status: SessionStatusCode) {
    nextStartResponseStatus.set(status)
  }

  private fun handleMessage(channel: RemoteChannel, buffer: TypedBuffer) {
    // Unknown types get an Error.UnknownType reply on the requesting channel, plus a failed
    // analytics event. Known types are only logged here before being handed off.
    when (buffer.type) {
      14 -> {
        Logger.info(TAG, "Received DEVICE_STATE_SUBSCRIBE_REQUEST")
        handleDeviceStateSubscribeRequest(channel, buffer)
      }
      15 -> {
        Logger.info(TAG, "Received DEVICE_STATE_UNSUBSCRIBE_REQUEST")
        handleDeviceStateUnsubscribeRequest(channel, buffer)
      }
      3 -> {
        Logger.info(TAG, "Received SESSION_STOP_REQUEST")
        handleSessionStopRequest(channel, buffer)
      }
      8 -> {
        Logger.info(TAG, "Received SESSION_PAUSE_REQUEST")
        handleSessionPauseRequest(buffer)
      }
      9 -> {
        Logger.info(TAG, "Received SESSION_RESUME_REQUEST")
        handleSessionResumeRequest(buffer)
      }
      1 -> {
        Logger.info(TAG, "Received SESSION_START_REQUEST")
        handleSessionStartRequest(channel, buffer)
      }
      else -> {
        val message = "Unsupported message type: ${buffer.type}"
        Logger.info(TAG, message)
        channel.trySend(Error.UnknownType)

        log(
            false,
            WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
            DatErrorAnalytics.fromDatError(MockDeviceError.REMOTE_SESSION_UNSUPPORTED_MESSAGE_TYPE)
                .withInternalError(message),
            message,
        )
      }
    }
  }

  private fun handleSessionStartRequest(channel: RemoteChannel, buffer: TypedBuffer) {
    val requestMessage = AppSessionInfo.parseFromBuffer(buffer.bytes)
    Logger.info(
        TAG,
        "Starting session - app: ${requestMessage.appId}, sessionId: ${requestMessage.sessionId}, name: ${requestMessage.sessionName}",
    )

    // The donned check runs before the configured status. A doffed device therefore always gets
    // ERROR_DEVICE_UNAVAILABLE, and the session state and bound channel stay unchanged.
    val isDonned = synchronized(stateLock) { deviceStateObserver.isDonned }
    if (!isDonned) {
      val message = "Device not worn - donned=${deviceStateObserver.isDonned}"
      Logger.warning(TAG, message)

      val responseBytes =
          DwaStatus.newBuilder()
              .apply {
                setStatus(SessionStatusCode.ERROR_DEVICE_UNAVAILABLE)
                setSessionId(requestMessage.sessionId)
                setDwaLaunchStatus(this@RemoteSessionService.dwaLaunchStatus)
              }
              .build()
              .toByteArray()

      channel.trySend(TypedBuffer(2, *responseBytes))
      log(
          false,
          WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
          DatErrorAnalytics.fromDatError(MockDeviceError.REMOTE_SESSION_DEVICE_NOT_READY)
              .withInternalError(message),
          message,
      )
      return
    }

    // Both configured values are read once, before the lock, so the response and the state change
    // agree even if a setter runs concurrently.
    val status = nextStartResponseStatus.get()
    val dwaCompatibilityStatus = nextStartResponseDwaCompatibility.get()
    val isVersionMismatch = status == SessionStatusCode.ERROR_INSUFFICIENT_SDK_VERSION

    synchronized(stateLock) {
      // Only ERROR_INSUFFICIENT_SDK_VERSION leaves the session stopped. Any other status,
      // including other error codes, marks it RUNNING and binds this channel. A start during an
      // active session replaces the old id and channel without sending a stop for the old one.
      if (isVersionMismatch) {
        _sessionState.value = SessionState.STOPPED
        activeSessionId = null
      } else {
        _sessionState.value = SessionState.RUNNING
        activeSessionId = requestMessage.sessionId
        currentChannel = channel
      }
    }

    val response =
        DwaStatus.newBuilder()
            .apply {
              setStatus(status)
              setSessionId(requestMessage.sessionId)
              setDwaLaunchStatus(this@RemoteSessionService.dwaLaunchStatus)
              setDwaCompatibilityStatus(dwaCompatibilityStatus)
              // The version name is added only when the request sets usesDam and the start was not
              // rejected for SDK version.
              if (requestMessage.usesDam && !isVersionMismatch) {
                setDwaVersionName(this@RemoteSessionService.dwaVersionName)
                // The builder's reset sets the version code to MOCK_DWA_VERSION_CODE (1).
                resetDwaVersionCode()
              }
            }
            .build()

    channel.trySend(TypedBuffer(2, *response.toByteArray()))
    Logger.info(
        TAG,
        "Sent SESSION_START_RESPONSE with status=${response.status} for session: ${requestMessage.sessionId}",
    )
  }

  private fun handleSessionStopRequest(channel: RemoteChannel, buffer: TypedBuffer) {
    // The id must equal the active one. A mismatch, including when no session is active, is logged
    // and gets no reply at all.
    val sessionIdMessage = SessionDev.parseFromBuffer(buffer.bytes)
    Logger.info(TAG, "Stopping session: ${sessionIdMessage.sessionId}")

    synchronized(stateLock) {
      val currentSessionId = activeSessionId
      if (currentSessionId != sessionIdMessage.sessionId) {
        val message =
            "Session ID mismatch: ${sessionIdMessage.sessionId} != $currentSessionId"
        Logger.warning(TAG, message)
        log(
            false,
            WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
            DatErrorAnalytics.fromDatError(MockDeviceError.REMOTE_SESSION_ID_MISMATCH)
                .withInternalError(message),
            message,
        )
        return
      }

      val responseBytes =
          SessionResponse.newBuilder().apply { setSessionId(sessionIdMessage.sessionId) }.build()
      // The reply goes to the requesting channel, and it is sent under the lock before the state
      // changes, so no other transition can slip in between. currentChannel is left bound.
      channel.trySend(TypedBuffer(4, *responseBytes.toByteArray()))

      _sessionState.value = SessionState.STOPPED
      activeSessionId = null
    }

    Logger.info(
        TAG,
        "Sent SESSION_STOP_RESPONSE for session: ${sessionIdMessage.sessionId}",
    )
  }

  private fun handleSessionPauseRequest(buffer: TypedBuffer) {
    val sessionIdMessage = SessionIdMessage.parseFrom(buffer.bytes)
    Logger.info(TAG, "Pause requested for session: ${sessionIdMessage.sessionId}")

    // The response is built before any check. It is sent only if transitionWithWire accepts the id
    // and the RUNNING state, and it goes out on currentChannel rather than the requesting channel.
    val bytes =
        SessionResponse2.newBuilder()
            .apply {
              setSessionId(sessionIdMessage.sessionId)
              // A cleared status is SUCCESS.
              clearStatus()
            }
            .build()
            .toByteArray()

    if (transitionWithWire(
        sessionIdMessage.sessionId,
        SessionState.RUNNING,
        SessionState.PAUSED,
        10,
        bytes)) {
      Logger.info(
          "RemoteSessionMockService",
          "Sent SESSION_PAUSE_RESPONSE for session: ${sessionIdMessage.sessionId}",
      )
    }
  }

  private fun handleSessionResumeRequest(buffer: TypedBuffer) {
    val sessionIdMessage = SessionReply.parseFrom(buffer.bytes)
    Logger.info(TAG, "Resume requested for session: ${sessionIdMessage.sessionId}")

    // Built the same way as the pause reply. It is sent only if the session is PAUSED and the id
    // matches.
    val bytes =
        SessionStatus.newBuilder()
            .apply {
              setSessionId(sessionIdMessage.sessionId)
              // A cleared status is SUCCESS.
              clearStatus()
            }
            .build()
            .toByteArray()

    if (transitionWithWire(
        sessionIdMessage.sessionId,
        SessionState.PAUSED,
        SessionState.RUNNING,
        11,
        bytes)) {
      Logger.info(
          "RemoteSessionMockService",
          "Sent SESSION_RESUME_RESPONSE for session: ${sessionIdMessage.sessionId}",
      )
    }
  }

  private fun transitionWithWire(
      sessionId: String,
      expectedFrom: SessionState,
      to: SessionState,
      kind: Int,
      bytes: ByteArray,
  ): Boolean {
    // Three checks run in order: matching id, expected current state, bound channel. A missing
    // channel returns false without logging. The send and the state change share the lock, so
    // observers never see the new state without the message having been sent.
    synchronized(stateLock) {
      if (activeSessionId != sessionId) {
        val message = "Session ID mismatch: $sessionId != $activeSessionId"
        Logger.warning(TAG, message)
        log(
            false,
            WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
            DatErrorAnalytics.fromDatError(MockDeviceError.REMOTE_SESSION_ID_MISMATCH)
                .withInternalError(message),
            message,
        )
        return false
      }
      if (_sessionState.value != expectedFrom) {
        Logger.warning(
            TAG,
            "Cannot transition from ${_sessionState.value} (expected $expectedFrom)",
        )
        return false
      }
      val ch = currentChannel ?: return false
      ch.trySend(TypedBuffer(kind, *bytes))
      _sessionState.value = to
      return true
    }
  }

  /**
   * Each field is read separately from the tracker, so a concurrent tracker update can mix values
   * from two moments. Booleans become the don and hinge enums: donned maps to DONNED, unfolded
   * maps to OPEN.
   */
  private fun currentDeviceState(): DeviceState =
      DeviceState.newBuilder()
          .apply {
            setBatteryLevel(deviceStateObserver.batteryLevel)
            setChargingState(deviceStateObserver.chargingState.toProtoChargingState())
            setDonState(
                if (deviceStateObserver.isDonned) DonState.DON_STATE_DONNED
                else DonState.DON_STATE_DOFFED)
            setHingeState(
                if (deviceStateObserver.isUnfolded) HingeState.HINGE_STATE_OPEN
                else HingeState.HINGE_STATE_CLOSED)
            setThermalLevel(deviceStateObserver.thermalLevel.toProtoThermalLevel())
          }
          .build()

  private fun handleDeviceStateSubscribeRequest(channel: RemoteChannel, buffer: TypedBuffer) {
    // The body is parsed only for its type and then discarded.
    EmptyMessage.parseFromBuffer(buffer.bytes)
    synchronized(stateLock) { deviceStateChannel = channel }
    // Pushed immediately, so a new subscriber gets the current snapshot without waiting for a
    // state change.
    pushDeviceStateUpdate()
    Logger.info(TAG, "Device-state subscription enabled")
  }

  private fun handleDeviceStateUnsubscribeRequest(channel: RemoteChannel, buffer: TypedBuffer) {
    EmptyResponse.parseFromBuffer(buffer.bytes)
    synchronized(stateLock) {
      // An unsubscribe from any channel other than the current subscriber is ignored.
      if (deviceStateChannel != channel) return
      deviceStateChannel = null
    }
    Logger.info(TAG, "Device-state subscription disabled")
  }

  private fun pushDeviceStateUpdate() {
    // With no subscriber this is a no-op. It is called from both the subscribe handler and the
    // push job.
    val ch = synchronized(stateLock) { deviceStateChannel } ?: return
    val bytes =
        DeviceStateWrapper.newBuilder().apply { setDeviceState(currentDeviceState()) }.build()
    ch.trySend(TypedBuffer(16, *bytes.toByteArray()))
  }

  private fun ChargingState.toProtoChargingState(): ChargingState2 =
      when (this) {
        ChargingState.CHARGING -> ChargingState2.CHARGING_STATE_CHARGING
        ChargingState.NOT_CHARGING -> ChargingState2.CHARGING_STATE_NOT_CHARGING
        ChargingState.UNKNOWN -> ChargingState2.CHARGING_STATE_UNKNOWN
      }

  private fun ThermalLevel.toProtoThermalLevel(): ThermalLevel2 =
      when (this) {
        ThermalLevel.NONE -> ThermalLevel2.THERMAL_LEVEL_NONE
        ThermalLevel.LIGHT -> ThermalLevel2.THERMAL_LEVEL_LIGHT
        ThermalLevel.MODERATE -> ThermalLevel2.THERMAL_LEVEL_MODERATE
        ThermalLevel.SEVERE -> ThermalLevel2.THERMAL_LEVEL_SEVERE
        ThermalLevel.CRITICAL -> ThermalLevel2.THERMAL_LEVEL_CRITICAL
        ThermalLevel.EMERGENCY -> ThermalLevel2.THERMAL_LEVEL_EMERGENCY
        ThermalLevel.SHUTDOWN -> ThermalLevel2.THERMAL_LEVEL_SHUTDOWN
        ThermalLevel.UNKNOWN -> ThermalLevel2.THERMAL_LEVEL_UNKNOWN
      }

  /**
   * User-initiated stop that tears down the session immediately.
   *
   * Sends SESSION_STOP to the client and transitions to STOPPED without waiting for a reply.
   */
  fun stop() {
    // Also reached from the teardown job. Everything, including the send, runs under the lock.
    // Unlike a client stop request, this does not wait for a reply, and currentChannel stays
    // bound.
    synchronized(stateLock) {
      val channel = currentChannel
      val sessionId = activeSessionId
      if (channel == null || sessionId == null || _sessionState.value == SessionState.STOPPED) {
        Logger.warning(TAG, "Cannot stop - no active session or channel")
        return
      }
      Logger.info(TAG, "User-initiated stop: ${_sessionState.value} -> STOPPED")

      val bytes =
          BundleSession.newBuilder()
              .apply { setSessionId(sessionId) }
              .build()
              .toByteArray()

      channel.trySend(TypedBuffer(5, *bytes))

      _sessionState.value = SessionState.STOPPED
      activeSessionId = null
      Logger.info(TAG, "Sent SESSION_STOP (user-initiated) for session: $sessionId")
    }
  }

  /**
   * The projection compared by the push job's distinctUntilChanged. For example, battery moving
   * from 80 to 79 yields an unequal value and a push, while an unchanged snapshot pushes nothing.
   */
  data class CoreUxDeviceState(
      val isDonned: Boolean,
      val isUnfolded: Boolean,
      val batteryLevel: Int,
      val chargingState: ChargingState,
      val thermalLevel: ThermalLevel,
  )
}
