/*
 * Holds the live state of one device session: a StateFlow of DeviceSessionState, a buffered error
 * stream, the reported DWA version and the set of attached capability SessionHandles. State
 * updates are accepted only for the current session id, and each accepted update logs an analytics
 * event with the new and previous states, firmware info and any known DWA version. A terminal
 * error stops every attached handle and forces STOPPED. resetSessionId returns the session to IDLE
 * under a new id, so later updates for the old id are ignored.
 */
package com.meta.wearable.dat.core.internal.session

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKSessionEvent
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DeviceIdentifier
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.CopyOnWriteArraySet
import logging.Logger

internal class DATSession(
    private val deviceManager: DeviceManager,
    initialId: String,
    val device: DeviceIdentifier,
) {
  companion object {
    private const val TAG = "DAT:CORE:DATSession"
  }

  @Volatile
  var id: String = initialId
    private set

  private val _state = MutableStateFlow(DeviceSessionState.IDLE)
  val state: StateFlow<DeviceSessionState> = _state.asStateFlow()

  /**
   * Keeps up to 16 unread errors; tryEmit never suspends, and the oldest error is dropped when
   * collectors fall behind.
   */
  private val _errors =
      MutableSharedFlow<SessionError>(
          extraBufferCapacity = 16,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )
  val errors: SharedFlow<SessionError> = _errors.asSharedFlow()

  private val _dwaVersionName = MutableStateFlow<String?>(null)
  val dwaVersionName: StateFlow<String?> = _dwaVersionName.asStateFlow()

  private val _dwaVersionCode = MutableStateFlow<Long>(0)
  val dwaVersionCode: StateFlow<Long> = _dwaVersionCode.asStateFlow()

  private val sessionHandles = CopyOnWriteArraySet<SessionHandle>()

  /**
   * Returns true only for the first handle, which lets the caller detect the change from no
   * capabilities to some.
   */
  internal fun addCapabilitySession(sessionHandle: SessionHandle): Boolean {
    val wasEmpty = sessionHandles.isEmpty()
    sessionHandles.add(sessionHandle)
    return wasEmpty
  }

  internal fun emitError(error: SessionError) {
    Logger.i(TAG, "Session channel non-terminal error: $error")
    _errors.tryEmit(error)
  }

  internal fun onDwaVersionReceived(name: String, code: Long) {
    _dwaVersionName.value = name
    _dwaVersionCode.value = code
  }

  internal fun onStateUpdate(sessionId: String, state: DeviceSessionState) {
    // Late updates for an id replaced by resetSessionId are dropped here.
    if (sessionId != id) {
      Logger.w(TAG, "Ignoring state update for mismatched session $sessionId")
      return
    }
    val previousState = _state.value
    _state.value = state
    val analyticsState = sessionStateToAnalyticsState(state)
    val analyticsPreviousState = sessionStateToAnalyticsState(previousState)
    val firmwareInfo = deviceManager.getDeviceMetadata(device)?.firmwareInfo
    val sessionEvent =
        WearablesSDKSessionEvent(device.identifier, analyticsState, Analytics)
            .setSessionId(id)
            .setPreviousSessionState(analyticsPreviousState)
            .setDeviceSocBuildVersion(firmwareInfo)
    _dwaVersionName.value
        ?.takeIf { it.isNotEmpty() }
        ?.let { dwaName -> sessionEvent.setDwaVersionName(dwaName) }
    // Zero is the initial value and is treated as unset. For example, a code of 3000000000 is
    // logged as 2147483647.
    if (_dwaVersionCode.value != 0L) {
      // setDwaVersionCode takes an Int; clamp instead of truncating.
      val versionCode =
          _dwaVersionCode.value.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
      sessionEvent.setDwaVersionCode(versionCode)
    }
    sessionEvent.log()
  }

  internal fun processError(error: SessionError) {
    Logger.e(TAG, "Session channel error: $error")
    _errors.tryEmit(error)
    // Handles are stopped before STOPPED is published. This path sets the state directly, so
    // unlike stopSession it logs no analytics event.
    sessionHandles.forEach { it.stop() }
    _state.value = DeviceSessionState.STOPPED
  }

  /**
   * Returns true once the last handle is gone; removing an absent handle still reports whether the
   * set is empty.
   */
  internal fun removeCapabilitySession(sessionHandle: SessionHandle): Boolean {
    sessionHandles.remove(sessionHandle)
    return sessionHandles.isEmpty()
  }

  internal fun resetSessionId(newId: String) {
    if (_state.value != DeviceSessionState.STOPPED && _state.value != DeviceSessionState.IDLE) {
      Logger.i(TAG, "Resetting session ID from a stale active state: ${_state.value}")
    }
    // No analytics event is logged for this move to IDLE.
    _state.value = DeviceSessionState.IDLE
    id = newId
  }

  internal fun stopSession() {
    onStateUpdate(id, DeviceSessionState.STOPPED)
  }
}
