/*
 * Runs the inputs lifecycle over one InputEventCoordinator at a time. Construction starts the
 * coordinator, and its callbacks move the state from ACTIVATING to ACTIVE and forward events.
 * Activation failure, channel close or channel error instead move the state to INACTIVE with an
 * error. Close, doffing and reconnect take lifecycleLock; reconnect stops the old coordinator and
 * starts one from coordinatorFactory. Each callback checks that its coordinator is still current,
 * so late callbacks from a replaced one are ignored. Analytics gets one start per run and at most
 * one terminal stop or error.
 */
package com.meta.wearable.dat.inputs.internal

import android.annotation.SuppressLint
import android.os.SystemClock
import com.meta.wearable.dat.core.session.Capability
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.inputs.Inputs
import com.meta.wearable.dat.inputs.types.InputEvent
import com.meta.wearable.dat.inputs.types.InputsConfiguration
import com.meta.wearable.dat.inputs.types.InputsError
import com.meta.wearable.dat.inputs.types.InputsState
import com.meta.wearable.dat.inputs.types.toProto
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.reflect.KClass
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import logging.Logger

@SuppressLint("AutoCloseableUse")
internal class InputsImpl(
    parentSession: DeviceSession,
    @Volatile private var coordinator: InputEventCoordinator,
    private val configuration: InputsConfiguration,
    private val analytics: InputsAnalytics,
    private val coordinatorFactory: (() -> InputEventCoordinator)?,
) : Capability(parentSession), Inputs {
  private val sessionId: String = parentSession.sessionId
  /**
   * Sorted, comma-joined source names: sources B and A give "A,B", so the analytics string does
   * not depend on configuration order.
   */
  private val requestedSources: String =
      configuration.sources.map { it.name }.sorted().joinToString(",")
  /**
   * Set by the first logError or logStopped of a run, so only one terminal analytics record is
   * sent; reconnect clears it.
   */
  private val terminalLogged = AtomicBoolean(false)
  private val eventCount = AtomicInteger(0)
  /**
   * Elapsed-realtime milliseconds when the run reached ACTIVE, or -1 when no run is being timed.
   */
  private val startElapsedMs = AtomicLong(-1)
  private val lifecycleLock = Any()

  private val _state = MutableStateFlow(InputsState.INACTIVE)

  private val _errors = MutableStateFlow<InputsError?>(null)
  /**
   * Nothing is replayed; up to 64 events wait for slow collectors, then the oldest are dropped, so
   * tryEmit does not fail.
   */
  private val _events =
      MutableSharedFlow<InputEvent>(
          replay = 0,
          extraBufferCapacity = 64,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )

  override fun getState(): StateFlow<InputsState> = _state.asStateFlow()
  override fun getErrors(): StateFlow<InputsError?> = _errors.asStateFlow()
  override fun getEvents(): Flow<InputEvent> = _events.asSharedFlow()

  override fun getConfiguration(): InputsConfiguration = configuration

  /**
   * A constructed instance is therefore already ACTIVATING; if starting throws, the exception
   * leaves the constructor.
   */
  init {
    startCoordinator(coordinator)
  }

  override fun onClose() {
    performCleanStop()
  }

  override val capabilityType: KClass<*>
    get() = Inputs::class

  private fun clearCallbacks(coordinator: InputEventCoordinator) {
    coordinator.inputEventsCallback = null
    coordinator.activationSuccessCallback = null
    coordinator.activationFailureCallback = null
    coordinator.channelClosedCallback = null
    coordinator.channelErrorCallback = null
  }

  /**
   * Reads and resets the start time, so only the first caller gets a duration: started at 1000 and
   * read at 4500 gives 3500, clamped to the Int range.
   */
  private fun consumeDurationMs(): Int? {
    val startMs = startElapsedMs.getAndSet(-1)
    if (startMs < 0) return null
    return (SystemClock.elapsedRealtime() - startMs).coerceIn(0, Int.MAX_VALUE.toLong()).toInt()
  }

  private fun logError(error: InputsError) {
    if (terminalLogged.compareAndSet(false, true)) {
      analytics.onError(error, sessionId, consumeDurationMs(), eventCount.get())
    }
  }

  private fun logStopped() {
    if (terminalLogged.compareAndSet(false, true)) {
      analytics.onStopped(sessionId, consumeDurationMs(), eventCount.get())
    }
  }

  /**
   * The atomic check-and-set lets only one concurrent caller see ACTIVATING, so the timer and
   * onActive fire once per run.
   */
  private fun markActiveIfActivating() {
    val previousState =
        _state.getAndUpdate { current ->
          if (current == InputsState.ACTIVATING) InputsState.ACTIVE else current
        }
    if (previousState == InputsState.ACTIVATING) {
      startElapsedMs.set(SystemClock.elapsedRealtime())
      analytics.onActive(sessionId)
    }
  }

  /**
   * Returns false, recording no error, when the state was already DEACTIVATING or INACTIVE, which
   * makes repeated stops harmless.
   */
  private fun moveToDeactivating(error: InputsError?): Boolean {
    val previousState =
        _state.getAndUpdate { current ->
          if (current == InputsState.ACTIVATING || current == InputsState.ACTIVE) {
            InputsState.DEACTIVATING
          } else {
            current
          }
        }
    if (previousState != InputsState.ACTIVATING && previousState != InputsState.ACTIVE) {
      return false
    }
    error?.let { _errors.value = it }
    return true
  }

  private fun moveToStopped(error: InputsError?): Boolean {
    if (!moveToDeactivating(error)) return false
    _state.value = InputsState.INACTIVE
    // Stopping on an error releases the coordinator's resources.
    if (error != null) {
      coordinator.terminate()
    }
    return true
  }

  /**
   * Callbacks are cleared before stop and terminate, so nothing either raises afterwards reaches
   * this instance.
   */
  private fun performCleanStop(): Boolean {
    synchronized(lifecycleLock) {
      if (!moveToDeactivating(null)) return false
      clearCallbacks(coordinator)
      coordinator.stop()
      coordinator.terminate()
      _state.value = InputsState.INACTIVE
      logStopped()
      return true
    }
  }

  private fun startCoordinator(coordinator: InputEventCoordinator) {
    coordinator.activationSuccessCallback = setActivationSuccessCallback@{
      // Identity comparison makes callbacks from a coordinator replaced by reconnect do nothing.
      if (this@InputsImpl.coordinator !== coordinator) return@setActivationSuccessCallback
      markActiveIfActivating()
    }

    coordinator.inputEventsCallback = setInputEventsCallback@{ events ->
      if (this@InputsImpl.coordinator !== coordinator) return@setInputEventsCallback
      markActiveIfActivating()
      // Events arriving while DEACTIVATING or INACTIVE are dropped and not counted.
      if (_state.value == InputsState.ACTIVE) {
        for (event in events) {
          eventCount.incrementAndGet()
          _events.tryEmit(event)
        }
      }
    }

    coordinator.activationFailureCallback = setActivationFailureCallback@{ error ->
      if (this@InputsImpl.coordinator !== coordinator) return@setActivationFailureCallback
      Logger.warn(TAG, "Inputs activation failed: ${error.description}")
      // Only the caller that actually ended the run logs, so a failure arriving after a stop is
      // not reported.
      if (moveToStopped(error)) logError(error)
    }

    coordinator.channelClosedCallback = setChannelClosedCallback@{
      if (this@InputsImpl.coordinator !== coordinator) return@setChannelClosedCallback
      Logger.debug(TAG, "Inputs channel closed")
      if (moveToStopped(InputsError.DEVICE_DISCONNECTED)) {
        logError(InputsError.DEVICE_DISCONNECTED)
      }
    }

    coordinator.channelErrorCallback = setChannelErrorCallback@{ error ->
      if (this@InputsImpl.coordinator !== coordinator) return@setChannelErrorCallback
      Logger.error(TAG, "Inputs channel error", error)
      if (moveToStopped(InputsError.CONNECTION_CLOSED)) {
        logError(InputsError.CONNECTION_CLOSED)
      }
    }

    // Set before start, so an activation callback fired during start finds ACTIVATING.
    _state.value = InputsState.ACTIVATING
    analytics.onStart(sessionId, requestedSources, configuration.consumeBack)
    try {
      coordinator.start(
          configuration.sources.map { it.toProto() },
          consumeBack = configuration.consumeBack,
      )
    } catch (e: Throwable) {
      // A throwing start counts as COMMUNICATION_ERROR, which also terminates this coordinator;
      // the exception still propagates.
      if (moveToStopped(InputsError.COMMUNICATION_ERROR)) {
        logError(InputsError.COMMUNICATION_ERROR)
      }
      throw e
    }

    // Taking off the glasses performs the same locked clean stop as close.
    coordinator.observeDonState(parentSession.deviceInfo) {
      if (this@InputsImpl.coordinator !== coordinator) return@observeDonState
      val stopped = performCleanStop()
      if (stopped) {
        Logger.info(TAG, "Inputs stopped: glasses doffed")
      }
    }
  }

  override fun onSessionReconnected() {
    // Replaces the coordinator with a fresh one from coordinatorFactory and restarts inputs.
    synchronized(lifecycleLock) {
      // Nothing is restarted once the capability is terminated.
      if (isTerminated) return
      val factory = coordinatorFactory ?: return
      // The new coordinator is built before the old one is touched, so a throwing factory leaves
      // the old one in place.
      val newCoordinator = factory()
      val oldCoordinator = coordinator

      // Mark stopped before clearing callbacks and tearing down the old coordinator.
      val wasStoppedBySwap = moveToStopped(null)
      // Logged only if the run was still ACTIVATING or ACTIVE; a run ended earlier has already
      // logged its terminal event.
      if (wasStoppedBySwap) {
        logStopped()
      }

      clearCallbacks(oldCoordinator)
      oldCoordinator.stop()
      oldCoordinator.terminate()

      // Swap now that the old coordinator is fully stopped and terminated.
      coordinator = newCoordinator
      // Counters, timer and error are reset so the new run reports its own analytics.
      terminalLogged.set(false)
      startElapsedMs.set(-1)
      eventCount.set(0)
      _errors.value = null
      Logger.info(TAG, "Restarting inputs after session reconnect")
      // If this start throws, the new coordinator stays installed but stopped with
      // COMMUNICATION_ERROR.
      startCoordinator(newCoordinator)
    }
  }

  private companion object {
    private const val TAG = "DAT:Inputs:InputsImpl"
  }
}
