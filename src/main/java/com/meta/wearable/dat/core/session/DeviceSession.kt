/*
 * Runs one device connection through IDLE, STARTING, STARTED or PAUSED, STOPPING and STOPPED, and
 * publishes that state and user-facing errors as flows. start() runs pre-flight checks under the
 * lock and then launches connectToDevice on the session's coroutine scope. connectToDevice opens a
 * SessionHandle and starts collectors for the handle's state, the handle's errors and the device's
 * thermal level. Every way the session can end (stop(), external termination, a STOPPED handle
 * state, a thermal shutdown or a failed start) calls beginStopLocked while holding `lock`, then
 * calls finishStop after releasing it. Capabilities are kept at most one per KClass in a map
 * guarded by the same lock, and all of them are closed when the session stops.
 */
package com.meta.wearable.dat.core.session

import android.annotation.SuppressLint
import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.core.internal.session.ConnectionTelemetry
import com.meta.wearable.dat.core.internal.session.DwaCapabilityChannel
import com.meta.wearable.dat.core.internal.session.DwaHeartbeatMonitor
import com.meta.wearable.dat.core.internal.session.SessionError
import com.meta.wearable.dat.core.internal.session.SessionHandle
import com.meta.wearable.dat.core.internal.session.SessionManager
import com.meta.wearable.dat.core.internal.session.logSessionError
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DeviceSessionError
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.core.types.ThermalLevel
import java.io.Closeable
import java.io.IOException
import java.util.UUID
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import logging.Logger

/**
 * Device-bound wearable session
 *
 * Each instance maps to a specific device via DeviceIdentifier
 */
class DeviceSession internal constructor(
    internal val device: DeviceIdentifier,
    internal val sessionId: String,
    private val coroutineScope: CoroutineScope,
    internal val sessionManager: SessionManager,
    private val onStopped: (DeviceIdentifier) -> Unit,
    private val connectionTelemetry: ConnectionTelemetry = ConnectionTelemetry(device),
    val deviceInfo: StateFlow<Device> = MutableStateFlow(Device("")),
) {

  /**
   * Builds a session with a random UUID as sessionId and a coroutine scope from
   * WearableCoroutineScopes on the IO dispatcher; beginStopLocked cancels this scope when the
   * session stops.
   */
  internal constructor(
      device: DeviceIdentifier,
      sessionManager: SessionManager,
      onStopped: (DeviceIdentifier) -> Unit,
      connectionTelemetry: ConnectionTelemetry = ConnectionTelemetry(device),
      deviceInfo: StateFlow<Device> = MutableStateFlow(Device("")),
  ) : this(
      device,
      UUID.randomUUID().toString(),
      WearableCoroutineScopes.applicationScope(WearableDispatchers.io()),
      sessionManager,
      onStopped,
      connectionTelemetry,
      deviceInfo,
  )

  /**
   * Second half of teardown, called without the lock with the pair from beginStopLocked. A
   * capability whose close() throws is only logged, so the remaining capabilities and the handle
   * are still shut down.
   */
  private fun finishStop(stopResult: Pair<List<Closeable>, SessionHandle?>) {
    val (capabilitiesToClose, handle) = stopResult

    for (capability in capabilitiesToClose) {
      try {
        capability.close()
      } catch (e: Exception) {
        Logger.error(TAG, "Error closing capability: ${e.message}")
      }
    }

    // The handle is null if the session stopped before connectToDevice stored one.
    handle?.stop()
  }

  /**
   * Wired as the termination callback in startSession. Returning early when the session is already
   * stopping or stopped keeps a late or repeated termination from emitting a second error or
   * running teardown twice.
   */
  private fun handleExternalTermination() {
    val stopResult: Pair<List<Closeable>, SessionHandle?>
    synchronized(lock) {
      if (_state.value == DeviceSessionState.STOPPED ||
          _state.value == DeviceSessionState.STOPPING) {
        return
      }

      Logger.info(TAG, "Session externally terminated for device $device")
      // If a terminal channel error was already forwarded, it is the reported cause, so no second
      // generic error is emitted.
      if (!hasTerminalChannelError) {
        _errors.tryEmit(DeviceSessionError.SESSION_ENDED_BY_DEVICE)
      }
      stopResult = beginStopLocked()
    }
    finishStop(stopResult)
  }

  /**
   * Called by the [SessionManager] after the session reconnects; lets each active [Capability]
   * restore itself.
   */
  @SuppressLint("AutoCloseableUse")
  private fun handleSessionReconnected() {
    // Takes a snapshot under the lock; the capability callbacks then run after the lock is
    // released. A session that is PAUSED, STARTING or stopping skips restoration entirely.
    val activeCapabilities = synchronized(lock) {
      if (_state.value != DeviceSessionState.STARTED) return
      // Only entries that are Capability receive the callback; other Closeables in the map are
      // skipped.
      capabilities.values.filterIsInstance<Capability>()
    }

    for (capability in activeCapabilities) {
      try {
        // A failure in one capability is logged, and the loop goes on to restore the rest.
        capability.onSessionReconnected()
      } catch (e: Exception) {
        Logger.errorWithCause(TAG, "Failed to restore capability after session reconnect", e)
      }
    }
  }

  /**
   * Reacts to thermal level changes reported by the device.
   * - [ThermalLevel.CRITICAL]: emits [DeviceSessionError.THERMAL_CRITICAL]
   * - [ThermalLevel.EMERGENCY]: emits [DeviceSessionError.THERMAL_EMERGENCY]
   * - [ThermalLevel.SHUTDOWN]: emits [DeviceSessionError.THERMAL_EMERGENCY] and stops the session automatically
   */
  private fun handleThermalLevel(level: ThermalLevel) {
    // Terminal cleanup runs only after the lock is released.
    val stopResult = synchronized(lock) {
      // Thermal updates can still arrive between teardown and cancellation of the collector; once
      // stopping has begun they are ignored.
      if (_state.value == DeviceSessionState.STOPPED || _state.value == DeviceSessionState.STOPPING) {
        return
      }
      when {
        // Branches are checked from the highest level down, so each level matches one branch only.
        // For example, EMERGENCY emits THERMAL_EMERGENCY without stopping, SHUTDOWN emits
        // THERMAL_EMERGENCY and stops, and any level below CRITICAL emits nothing.
        level >= ThermalLevel.SHUTDOWN -> {
          Logger.warn(
              TAG,
              "Thermal shutdown for $device → stopping session",
          )
          _errors.tryEmit(DeviceSessionError.THERMAL_EMERGENCY)
          // Cancel the open CONNECT pair before beginning stop.
          connectionTelemetry.flowDidCancel(ConnectionTelemetry.Flow.CONNECT)
          connectionTelemetry.flowDidBegin(ConnectionTelemetry.Flow.STOP)
          // The stop pair is the value of this `when`, so only the shutdown branch produces a
          // non-null stopResult.
          beginStopLocked()
        }
        level >= ThermalLevel.EMERGENCY -> {
          _errors.tryEmit(DeviceSessionError.THERMAL_EMERGENCY)
          null
        }
        level >= ThermalLevel.CRITICAL -> {
          _errors.tryEmit(DeviceSessionError.THERMAL_CRITICAL)
          null
        }
        else -> {
          null
        }
      }
    }
    // finishStop runs outside the lock, as on every other stop path.
    stopResult?.let { finishStop(it) }
  }

  /**
   * Must be called while holding `lock`. STOPPING is set first, so any concurrent entry point that
   * checks the state returns early. The collectors and the handle are detached here, but the slow
   * close() and stop() calls are handed back to finishStop.
   */
  private fun beginStopLocked(): Pair<List<Closeable>, SessionHandle?> {
    _state.value = DeviceSessionState.STOPPING
    heartbeatMonitor.stop()
    // The list is copied before clear(), so the returned snapshot still holds every capability.
    val capabilitiesToClose = capabilities.values.toList()
    capabilities.clear()
    if (capabilitiesToClose.isNotEmpty()) {
      connectionTelemetry.markFlowPoint(ConnectionTelemetry.Flow.STOP, "stop_capabilities")
    }
    // This may cancel the very collector that is calling this method. Cancellation is cooperative,
    // and nothing up to finishStop suspends, so that collector still finishes the teardown.
    sessionStateJob?.cancel()
    sessionStateJob = null
    sessionErrorJob?.cancel()
    sessionErrorJob = null
    deviceStateJob?.cancel()
    deviceStateJob = null
    val handleToStop = sessionHandle
    sessionHandle = null

    // The onStopped callback runs while the lock is held and the state is still STOPPING.
    onStopped(device)

    _state.value = DeviceSessionState.STOPPED
    // Clears the flag so it cannot suppress errors on any later path.
    hasTerminalChannelError = false
    // Close the STOP flow.
    connectionTelemetry.flowDidSucceed(ConnectionTelemetry.Flow.STOP)
    // Cancel the session's coroutine scope.
    coroutineScope.cancel()
    return capabilitiesToClose to handleToStop
  }

  /**
   * Receives heartbeats through the callback passed to startSession. It uses the session's scope
   * and is stopped in beginStopLocked.
   */
  internal val heartbeatMonitor = DwaHeartbeatMonitor(coroutineScope)

  /**
   * Returns the failure reason if the device cannot accept a start() attempt; null otherwise.
   */
  private fun connectPreflightFailureReason(): String? {
    // The local `device` shadows the property, so `this.device` is needed to pass the identifier.
    val device = sessionManager.getDeviceMetadata(this.device)
    // The first failing check wins. For example, a device that is both incompatible and
    // disconnected reports "incompatible_device".
    return when {
      device == null -> "no_device"
      device.compatibility != DeviceCompatibility.COMPATIBLE -> "incompatible_device"
      device.linkState != LinkState.CONNECTED -> "device_disconnected"
      else -> null
    }
  }

  /**
   * Runs on the coroutine launched by start(), so the state may already be STOPPING or STOPPED if
   * stop() ran in between.
   */
  private fun connectToDevice() {
    synchronized(lock) {
      if (_state.value != DeviceSessionState.STOPPED &&
          _state.value != DeviceSessionState.STOPPING) {
        // Thermal monitoring starts before the connection attempt, so thermal errors are reported
        // while startSession is still running.
        monitorDeviceState()
      }
    }

    try {
      // Called without the lock, so a concurrent stop() is not blocked while the session is being
      // opened.
      val handle =
          sessionManager.startSession(
              device,
              { handleExternalTermination() },
              { heartbeatEvent -> heartbeatMonitor.onHeartbeatReceived(heartbeatEvent) },
          )

      synchronized(lock) {
        // stop() ran while startSession was in progress. The new handle is stopped here rather
        // than stored, so it is not left open.
        if (_state.value == DeviceSessionState.STOPPED ||
            _state.value == DeviceSessionState.STOPPING) {
          handle.stop()
          return
        }

        // Storing the handle lets beginStopLocked hand it to finishStop later.
        sessionHandle = handle
        // Register with SessionManager so reconnects are reported to handleSessionReconnected.
        sessionManager.registerReconnectHandler(device, handle, ::handleSessionReconnected)
      }

      // The collectors are launched after the lock is released and run on the session scope until
      // beginStopLocked cancels their jobs.
      monitorSessionState(handle)
      monitorDeviceSessionErrors(handle)
    } catch (e: Exception) {
      Logger.error(TAG, "Failed to start session for device $device: ${e.message}")
      // A stop() that ran while startSession was in progress has already stopped the session, so
      // nothing more is reported or stopped here. Otherwise a failed start is treated as final.
      val stopResult =
          synchronized(lock) {
            if (_state.value == DeviceSessionState.STOPPED ||
                _state.value == DeviceSessionState.STOPPING) {
              return
            }
            // Any exception from startSession is reported as UNEXPECTED_ERROR, and telemetry
            // records it with the "start_error_generic" reason.
            _errors.tryEmit(DeviceSessionError.UNEXPECTED_ERROR)
            // Fail the open CONNECT pair, then stop.
            connectionTelemetry.flowDidFail(ConnectionTelemetry.Flow.CONNECT, "start_error_generic")
            beginStopLocked()
          }
      finishStop(stopResult)
    }
  }

  /**
   * For each internal error, this collector maps it to a public error, records whether it is
   * terminal, emits it, logs analytics, and fails the matching telemetry flow. It never stops the
   * session itself; the terminal flag only keeps a later disconnect or termination from adding a
   * generic error.
   */
  private fun monitorDeviceSessionErrors(handle: SessionHandle) {
    sessionErrorJob =
        coroutineScope.launch {
          handle.errors.collect {
            Logger.info(TAG, "Session error received from DATSession: $it")
            // Forward errors from the internal session to external observers, using the existing
            // types
            val publicError = mapToPublicError(it)
            // The flag is set before the emit, so a STOPPED state or termination arriving
            // afterwards sees it and stays silent.
            if (isTerminalChannelError(it)) {
              synchronized(lock) {
                hasTerminalChannelError = true
              }
            }
            _errors.tryEmit(publicError)

            logSessionError(
                deviceIdentifier = device,
                sessionId = sessionId,
                sessionState = _state.value,
                datError = DatErrorAnalytics.fromDatError(publicError).withInternalError("Session channel error: $it"))
            // CONNECT-phase and STOP-phase errors fail the matching flow.
            val (flow, reason) = connectionFailureFor(it) ?: return@collect
            connectionTelemetry.flowDidFail(flow, reason)
          }
        }
  }

  /**
   * Maps device info to its thermal level and drops repeats. For example, the sequence CRITICAL,
   * CRITICAL, EMERGENCY emits THERMAL_CRITICAL once, then THERMAL_EMERGENCY. Because deviceInfo is
   * a StateFlow, the current level is handled as soon as collection starts.
   */
  private fun monitorDeviceState() {
    deviceStateJob =
        coroutineScope.launch {
          deviceInfo.map { it.thermalLevel }.distinctUntilChanged().collect { thermalLevel -> handleThermalLevel(thermalLevel) }
        }
  }

  private fun monitorSessionState(handle: SessionHandle) {
    sessionStateJob =
        coroutineScope.launch {
          // Local to this collector; it stays false until the handle reports STARTED or PAUSED.
          var hasSeenNonStoppedState = false
          handle.state.collect { state ->
            Logger.info(TAG, "Internal session state changed to: $state")

            val stopResult: Pair<List<Closeable>, SessionHandle?>? =
                synchronized(lock) {
                  when (state) {
                    // This branch runs on every STARTED, including a resume after PAUSED, so
                    // CONNECT success is reported each time. Clearing the terminal flag lets a
                    // later disconnect emit DEVICE_DISCONNECTED again. The public state is only
                    // promoted from STARTING or PAUSED, never out of the stopping states.
                    DeviceSessionState.STARTED -> {
                      hasSeenNonStoppedState = true
                      hasTerminalChannelError = false
                      connectionTelemetry.flowDidSucceed(ConnectionTelemetry.Flow.CONNECT)
                      if (_state.value == DeviceSessionState.STARTING ||
                          _state.value == DeviceSessionState.PAUSED) {
                        _state.value = DeviceSessionState.STARTED
                      }
                      null
                    }

                    // The public state only moves to PAUSED from STARTED; any other local state is
                    // left unchanged.
                    DeviceSessionState.PAUSED -> {
                      hasSeenNonStoppedState = true
                      if (_state.value == DeviceSessionState.STARTED) {
                        _state.value = DeviceSessionState.PAUSED
                      }
                      null
                    }

                    // A STOPPED reported after the session was established ends the session.
                    // DEVICE_DISCONNECTED is emitted unless a terminal channel error already
                    // explained the disconnect.
                    DeviceSessionState.STOPPED -> {
                      if (!hasSeenNonStoppedState) {
                        Logger.info(
                            TAG,
                            "Ignoring initial STOPPED state before session is established",
                        )
                        // Skips this value only; collection continues, so a later STARTED is still
                        // handled.
                        return@collect
                      }
                      if (_state.value != DeviceSessionState.STOPPED &&
                          _state.value != DeviceSessionState.STOPPING) {
                        if (!hasTerminalChannelError) {
                          _errors.tryEmit(DeviceSessionError.DEVICE_DISCONNECTED)
                        }
                        beginStopLocked()
                      } else {
                        null
                      }
                    }

                    // These handle states do not change the public state.
                    DeviceSessionState.IDLE,
                    DeviceSessionState.STARTING,
                    DeviceSessionState.STOPPING -> null
                  }
                }

            // Runs outside the lock, on this collector's coroutine, even though beginStopLocked
            // cancelled its job.
            stopResult?.let { finishStop(it) }
          }
        }
  }

  /**
   * Everything except pause and resume failures and DWA_COMPATIBILITY_OUT_OF_STU_RANGE counts as
   * terminal, including START_* and STOP_* errors. The `else` makes any SessionError value not
   * listed here terminal by default.
   */
  private fun isTerminalChannelError(error: SessionError): Boolean =
      when (error) {
        SessionError.PAUSE_ERROR_GENERIC,
        SessionError.PAUSE_ERROR_INVALID_STATE,
        SessionError.PAUSE_ERROR_SESSION_UNAVAILABLE,
        SessionError.RESUME_ERROR_GENERIC,
        SessionError.RESUME_ERROR_INVALID_STATE,
        SessionError.DWA_COMPATIBILITY_OUT_OF_STU_RANGE,
        SessionError.RESUME_ERROR_SESSION_UNAVAILABLE -> false

        else -> true
      }

  /**
   * Maps a [SessionError] from a CONNECT-phase or STOP-phase RPC to the matching canonical
   * `(flow, reason)` coordinate. Returns null for transport-layer errors not attributable to a
   * user-initiated flow.
   */
  private fun connectionFailureFor(error: SessionError): Pair<ConnectionTelemetry.Flow, String>? =
      when (error) {
        // "start_error_generic" is also the reason used when startSession throws in
        // connectToDevice.
        SessionError.START_ERROR_GENERIC ->
            ConnectionTelemetry.Flow.CONNECT to "start_error_generic"
        SessionError.START_ERROR_UNAUTHORIZED ->
            ConnectionTelemetry.Flow.CONNECT to "start_error_unauthorized"
        SessionError.START_ERROR_DEVICE_UNAVAILABLE ->
            ConnectionTelemetry.Flow.CONNECT to "start_error_device_unavailable"
        SessionError.START_ERROR_DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED ->
            ConnectionTelemetry.Flow.CONNECT to
                "dat_app_update_required"
        SessionError.START_ERROR_DWA_UNAVAILABLE ->
            ConnectionTelemetry.Flow.CONNECT to "dwa_unavailable"
        SessionError.START_ERROR_INSUFFICIENT_SDK_VERSION ->
            ConnectionTelemetry.Flow.CONNECT to
                "insufficient_sdk_version"
        SessionError.STOP_ERROR_GENERIC ->
            ConnectionTelemetry.Flow.STOP to "stop_error_generic"
        SessionError.STOP_ERROR_SESSION_UNAVAILABLE ->
            ConnectionTelemetry.Flow.STOP to "stop_error_session_unavailable"
        // Pause/Resume failures don't map to a CONNECT or STOP failure.
        SessionError.PAUSE_ERROR_GENERIC,
        SessionError.PAUSE_ERROR_INVALID_STATE,
        SessionError.PAUSE_ERROR_SESSION_UNAVAILABLE,
        SessionError.RESUME_ERROR_GENERIC,
        SessionError.RESUME_ERROR_INVALID_STATE,
        SessionError.DWA_COMPATIBILITY_OUT_OF_STU_RANGE,
        SessionError.RESUME_ERROR_SESSION_UNAVAILABLE -> null
      }

  /**
   * Several internal failures collapse to UNEXPECTED_ERROR, and every *_SESSION_UNAVAILABLE case
   * becomes SESSION_ENDED_BY_DEVICE. Like connectionFailureFor, this `when` has no `else`, so it
   * must list every SessionError value.
   */
  private fun mapToPublicError(error: SessionError): DeviceSessionError =
      when (error) {
        SessionError.START_ERROR_GENERIC -> DeviceSessionError.UNEXPECTED_ERROR
        SessionError.START_ERROR_UNAUTHORIZED -> DeviceSessionError.CAPABILITY_DENIED
        SessionError.START_ERROR_DEVICE_UNAVAILABLE -> DeviceSessionError.NO_ELIGIBLE_DEVICE
        SessionError.START_ERROR_DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED ->
            DeviceSessionError.DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED
        SessionError.START_ERROR_DWA_UNAVAILABLE -> DeviceSessionError.DWA_UNAVAILABLE
        SessionError.START_ERROR_INSUFFICIENT_SDK_VERSION ->
            DeviceSessionError.INSUFFICIENT_SDK_VERSION

        SessionError.STOP_ERROR_GENERIC -> DeviceSessionError.UNEXPECTED_ERROR
        SessionError.STOP_ERROR_SESSION_UNAVAILABLE ->
            DeviceSessionError.SESSION_ENDED_BY_DEVICE

        SessionError.PAUSE_ERROR_GENERIC -> DeviceSessionError.UNEXPECTED_ERROR
        SessionError.PAUSE_ERROR_INVALID_STATE -> DeviceSessionError.UNEXPECTED_ERROR
        SessionError.PAUSE_ERROR_SESSION_UNAVAILABLE ->
            DeviceSessionError.SESSION_ENDED_BY_DEVICE

        SessionError.RESUME_ERROR_GENERIC -> DeviceSessionError.UNEXPECTED_ERROR
        SessionError.RESUME_ERROR_INVALID_STATE -> DeviceSessionError.UNEXPECTED_ERROR
        SessionError.DWA_COMPATIBILITY_OUT_OF_STU_RANGE ->
            DeviceSessionError.DWA_OUT_OF_STU_RANGE
        SessionError.RESUME_ERROR_SESSION_UNAVAILABLE ->
            DeviceSessionError.SESSION_ENDED_BY_DEVICE
      }

  /**
   * Guarded by `lock`. It is set by the error collector and cleared on STARTED and at stop. While
   * it is true, the generic end-of-session errors are not emitted.
   */
  private var hasTerminalChannelError = false

  /**
   * Creates a capability of [type] with its registered factory and adds it to the session.
   *
   * Fails if the session is not started, if a capability of [type] was already added, or if no
   * factory is registered for [type].
   */
  @Suppress("UNCHECKED_CAST")
  internal fun <T> addCapabilityByType(
      type: KClass<*>,
      config: Any,
  ): DatResult<T, DeviceSessionError> {
    // The state checks run in order. STOPPED gives SESSION_ALREADY_STOPPED, IDLE gives
    // SESSION_IDLE, and any other state that is not STARTED also gives SESSION_ALREADY_STOPPED;
    // for example, a call during STARTING or PAUSED does.
    synchronized(lock) {
      // Check session state first
      if (_state.value == DeviceSessionState.STOPPED) {
        return DatResult.failure(DeviceSessionError.SESSION_ALREADY_STOPPED)
      }

      if (_state.value == DeviceSessionState.IDLE) {
        return DatResult.failure(DeviceSessionError.SESSION_IDLE)
      }

      if (_state.value != DeviceSessionState.STARTED) {
        return DatResult.failure(DeviceSessionError.SESSION_ALREADY_STOPPED)
      }

      // Only one capability per type
      if (capabilities.containsKey(type)) {
        return DatResult.failure(DeviceSessionError.CAPABILITY_ALREADY_ADDED)
      }

      // A type with no registered factory is reported as UNEXPECTED_ERROR.
      val factory =
          capabilityFactories[type]
              ?: return DatResult.failure(DeviceSessionError.UNEXPECTED_ERROR)
      // The factory is stored untyped and cast here, and create() runs while the lock is held.
      val capability = (factory as CapabilityFactory<Any, Any>).create(this, config) as T

      // Teardown can only close Closeables, so a capability that is not one is rejected and never
      // stored.
      val closeableCapability = capability as? Closeable
      if (closeableCapability == null) {
        Logger.error(
            TAG,
            "Factory produced a capability without terminal lifecycle support: $type",
        )
        return DatResult.failure(DeviceSessionError.UNEXPECTED_ERROR)
      }
      capabilities[type] = closeableCapability
      return DatResult.success(capability)
    }
  }

  /** Returns the capability added for [type], or null if there is none. */
  @Suppress("UNCHECKED_CAST")
  internal fun <T> getCapability(type: KClass<*>): T? = synchronized(lock) {
    // Type erasure makes the `as? T` unchecked, so a wrong T is not caught here.
    capabilities[type] as? T
  }

  /** Registers a factory method for creating new capabilities, unless one is already registered. */
  internal fun <T> registerCapabilityFactory(
      type: KClass<*>,
      factory: CapabilityFactory<*, T>,
  ) {
    // The first registration for a type wins; later factories for the same type are ignored.
    if (capabilityFactories[type] == null) {
      capabilityFactories[type] = factory
    }
  }

  /** Removes a capability by type and closes it. */
  @Throws(IOException::class)
  internal fun removeCapabilityByType(
      type: KClass<*>,
  ): DatResult<Unit, DeviceSessionError> {
    // The entry is removed under the lock and closed after the lock is released. This is allowed
    // in any state except STOPPED and IDLE. If close() throws, the exception reaches the caller
    // after the entry is already gone.
    val closeable =
        synchronized(lock) {
          if (_state.value == DeviceSessionState.STOPPED) {
            return DatResult.failure(DeviceSessionError.SESSION_ALREADY_STOPPED)
          }

          if (_state.value == DeviceSessionState.IDLE) {
            return DatResult.failure(DeviceSessionError.SESSION_IDLE)
          }

          val removed =
              capabilities[type]
          if (removed == null) {
            return DatResult.failure(DeviceSessionError.CAPABILITY_NOT_FOUND)
          }

          capabilities.remove(type)
          removed
        }
    closeable.close()
    return DatResult.success(Unit)
  }

  /** Adds an already created capability for [type]. */
  internal fun addCapability(type: KClass<*>, capability: Closeable) {
    // Replaces any existing entry for the type without closing it, and does not check the session
    // state.
    synchronized(lock) { capabilities[type] = capability }
  }

  /** Removes a capability without closing it. */
  internal fun removeCapability(type: KClass<*>) {
    // The caller takes over closing the removed capability.
    synchronized(lock) { capabilities.remove(type) }
  }

  /**
   * Returns the shared data-transport channel for this device, creating it if needed.
   */
  internal fun getOrCreateDwaChannel(): DwaCapabilityChannel? =
      sessionManager.getOrCreateDwaChannel(device)

  /** Starts the device session. */
  fun start() {
    // Only an IDLE session can start. A pre-flight failure returns before the state changes, so
    // the session stays IDLE and start() may be called again.
    synchronized(lock) {
      if (_state.value != DeviceSessionState.IDLE) {
        Logger.info(TAG, "start() called in state ${_state.value}, ignoring")
        return
      }
      // Canonicalise lifecycle: ensure open STOP pair is cancelled before a fresh CONNECT begins.
      connectionTelemetry.flowDidCancel(ConnectionTelemetry.Flow.STOP)
      connectionTelemetry.flowDidBegin(ConnectionTelemetry.Flow.CONNECT)
      // Pre-flight validation runs before any state change.
      connectPreflightFailureReason()?.let { reason ->
        Logger.warn(
            TAG,
            "start() pre-flight failed for device $device: $reason",
        )
        connectionTelemetry.flowDidFail(ConnectionTelemetry.Flow.CONNECT, reason)
        _errors.tryEmit(DeviceSessionError.NO_ELIGIBLE_DEVICE)
        return
      }
      Logger.info(TAG, "Starting session for device $device")
      // STARTING is set under the lock, so a second start() in flight sees a non-IDLE state and is
      // ignored.
      _state.value = DeviceSessionState.STARTING
    }

    // start() returns at once; the connection attempt runs asynchronously on the session scope.
    coroutineScope.launch { connectToDevice() }
  }

  /** Stops the device session. Session cannot be restarted. */
  fun stop() {
    // This works from IDLE, STARTING, STARTED or PAUSED. Because no code ever sets IDLE again, a
    // stopped session stays STOPPED for good.
    val stopResult =
        synchronized(lock) {
          if (_state.value == DeviceSessionState.STOPPED ||
              _state.value == DeviceSessionState.STOPPING) {
            Logger.info(TAG, "stop() called in state ${_state.value}, ignoring")
            return
          }
          Logger.info(TAG, "Stopping session for device $device")
          // Cancel any open CONNECT pair (without counting it as a failure), then begin STOP;
          // beginStopLocked completes it.
          connectionTelemetry.flowDidCancel(ConnectionTelemetry.Flow.CONNECT)
          connectionTelemetry.flowDidBegin(ConnectionTelemetry.Flow.STOP)
          beginStopLocked()
        }
    finishStop(stopResult)
  }

  /**
   * Log tag used by every Logger call in this class.
   */
  private companion object {
    private const val TAG = "DAT:CORE:DeviceSession"
  }

  /**
   * Starts at IDLE, and every transition is written while holding `lock`.
   */
  private val _state = MutableStateFlow(DeviceSessionState.IDLE)

  /**
   * Observable session lifecycle state.
   */
  val state: StateFlow<DeviceSessionState> = _state.asStateFlow()

  /**
   * Guards the state transitions, the capability map, sessionHandle, the three job fields and
   * hasTerminalChannelError.
   */
  private val lock = Any()

  private var sessionHandle: SessionHandle? = null

  /**
   * Holds at most one capability per KClass. All stored values are Closeable, so finishStop can
   * close them.
   */
  private val capabilities = mutableMapOf<KClass<*>, Closeable>()

  /**
   * Factories are stored untyped and cast to CapabilityFactory in addCapabilityByType.
   */
  private val capabilityFactories = mutableMapOf<KClass<*>, Any>()

  /**
   * This and the next two jobs are cancelled and set to null in beginStopLocked.
   */
  private var sessionStateJob: Job? = null

  private var sessionErrorJob: Job? = null

  private var deviceStateJob: Job? = null

  /**
   * Without replay, late subscribers miss earlier errors, and errors emitted while no one is
   * collecting are dropped. With 16 extra slots and DROP_OLDEST, tryEmit never fails: a 17th error
   * that no one has consumed pushes out the oldest one.
   */
  private val _errors = MutableSharedFlow<DeviceSessionError>(
      replay = 0,
      extraBufferCapacity = 16,
      onBufferOverflow = BufferOverflow.DROP_OLDEST,
  )

  /**
   * Public session error flow.
   *
   * Emits user-facing errors produced by this session.
   */
  val errors: SharedFlow<DeviceSessionError> = _errors.asSharedFlow()

}
