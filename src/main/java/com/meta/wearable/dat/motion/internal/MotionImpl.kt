/*
 * Runs one motion-sensor stream over a device session as a small state machine (STOPPED, STARTING,
 * STARTED, PAUSED, STOPPING) and publishes its state, samples and last error as flows. Public
 * calls and session events take lifecycleLock for the whole operation. The shorter transitionLock
 * guards the shared flags and state while the coordinator is called outside it. Each start, pause,
 * stop or reconnect bumps a generation number. Coordinator callbacks capture the number current
 * when they were installed, so callbacks from an earlier cycle are ignored. Session PAUSED and
 * STARTED states drive pause and resume, and a reconnect swaps in a fresh coordinator from the
 * factory.
 */
package com.meta.wearable.dat.motion.internal

import android.annotation.SuppressLint
import android.os.SystemClock
import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.session.Capability
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.motion.Motion
import com.meta.wearable.dat.motion.types.MotionConfiguration
import com.meta.wearable.dat.motion.types.MotionError
import com.meta.wearable.dat.motion.types.MotionSample
import com.meta.wearable.dat.motion.types.MotionState
import com.meta.wearable.dat.motion.types.toProto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The coordinator is a var because onSessionReconnected replaces it; with no coordinatorFactory,
 * reconnects leave everything unchanged.
 */
@SuppressLint("AutoCloseableUse")
internal class MotionImpl(
    parentSession: DeviceSession,
    private var coordinator: MotionEventCoordinator,
    private val configuration: MotionConfiguration,
    dispatcher: CoroutineDispatcher = WearableDispatchers.io(),
    private val coordinatorFactory: (() -> MotionEventCoordinator)? = null,
) : Capability(parentSession), Motion {
  private companion object {
    private const val LOG_TAG = "DAT:Motion:MotionImpl"
  }

  /**
   * These three values are captured once at construction and reused in every analytics call.
   */
  private val deviceIdentifier: DeviceIdentifier = parentSession.device
  private val sessionId: String = parentSession.sessionId
  private val samplingRateName = configuration.samplingRate.name

  private val _state = MutableStateFlow(MotionState.STOPPED)
  override fun getState(): StateFlow<MotionState> = _state.asStateFlow()

  /**
   * tryEmit never suspends here, so a slow collector loses the oldest buffered samples instead of
   * blocking the coordinator's callback.
   */
  private val _samples =
      MutableSharedFlow<MotionSample>(extraBufferCapacity = 256, onBufferOverflow = BufferOverflow.DROP_OLDEST)
  override fun getSamples(): Flow<MotionSample> = _samples.asSharedFlow()

  /**
   * Null means no current error; prepareStartLocked and the first data batch clear it.
   */
  private val _errors = MutableStateFlow<MotionError?>(null)
  override fun getErrors(): StateFlow<MotionError?> = _errors.asStateFlow()

  override fun getConfiguration(): MotionConfiguration = configuration

  /**
   * Lock order is lifecycleLock first, then transitionLock inside it; callbacks take only
   * transitionLock, so they cannot deadlock against a lifecycle call.
   */
  private val transitionLock = Any()
  private val lifecycleLock = Any()
  // Incremented on every transition so callbacks from an earlier cycle are ignored.
  private var generation = 0L
  /**
   * True only once the first data batch of the current cycle has arrived; it gates the
   * stream-duration log.
   */
  private var streamStarted = false
  /**
   * Lets resumeFromSession restart only streams the session paused, not ones the caller stopped.
   */
  private var pausedBySession = false
  /**
   * Set by a disconnect callback so the next reconnect restarts a stream whose state is already
   * STOPPED.
   */
  private var restartAfterSessionReconnect = false
  private var removed = false
  private var streamStartRealtimeMs = 0L
  private var cycleOutcomeLogged = false

  /**
   * Cancelled in onClose, which ends the session-state collection started in init.
   */
  private val sessionScope: CoroutineScope = WearableCoroutineScopes.applicationScopeOf(dispatcher)

  override val capabilityType
    get() = Motion::class

  init {
    logMotionAdd(deviceIdentifier, samplingRateName, sessionId)
    sessionScope.launch {
      parentSession.state.collect { state ->
        when (state) {
          DeviceSessionState.PAUSED -> pauseFromSession()
          DeviceSessionState.STARTED -> resumeFromSession()
          DeviceSessionState.IDLE,
          DeviceSessionState.STARTING,
          DeviceSessionState.STOPPING,
          DeviceSessionState.STOPPED -> Unit
        }
      }
    }
  }

  override fun onSessionReconnected() {
    synchronized(lifecycleLock) {
      val factory: () -> MotionEventCoordinator
      val oldCoordinator: MotionEventCoordinator
      val shouldResume: Boolean
      synchronized(transitionLock) {
        if (removed) return
        // A stream paused by the session yields shouldResume; its coordinator is replaced but not
        // started, and resumeFromSession starts it later.
        shouldResume = pausedBySession && _state.value == MotionState.PAUSED
        val shouldReconnect =
            restartAfterSessionReconnect ||
                _state.value == MotionState.STARTING ||
                _state.value == MotionState.STARTED
        if (!shouldResume && !shouldReconnect) return
        factory = coordinatorFactory ?: return
        // Detaching callbacks and bumping the generation under the lock stops late events from the
        // old coordinator from reaching the new cycle.
        generation += 1
        oldCoordinator = coordinator
        oldCoordinator.motionDataCallback = null
        oldCoordinator.responseCallback = null
        oldCoordinator.disconnectCallback = null
        restartAfterSessionReconnect = false
      }
      // terminate and the factory run outside transitionLock, so callbacks taking that lock are
      // not blocked meanwhile.
      oldCoordinator.terminate()
      val replacement = factory()
      var restartGeneration: Long? = null
      synchronized(transitionLock) {
        coordinator = replacement
        // A stream paused by the session stays paused until the session resumes it.
        if (!shouldResume) {
          restartGeneration = prepareStartLocked()
        }
      }
      restartGeneration?.let { startGeneration ->
        Logger.info(LOG_TAG, "Restarting motion after session reconnect")
        beginStreaming(startGeneration)
      }
    }
  }

  override fun start() {
    synchronized(lifecycleLock) {
      val startGeneration: Long
      synchronized(transitionLock) {
        if (removed) {
          _errors.value = MotionError.CAPABILITY_CLOSED
          return
        }
        // Repeated start calls while STARTING, STARTED or PAUSED are ignored without an error.
        if (_state.value != MotionState.STOPPED) return
        startGeneration = prepareStartLocked()
      }
      beginStreaming(startGeneration)
    }
  }

  override fun stop() {
    synchronized(lifecycleLock) {
      // prepareStop clears the reconnect-restart flag even when already STOPPED, so a caller's
      // stop cancels a pending restart after disconnect.
      val stopPlan = prepareStop() ?: return
      coordinator.stopStreaming()
      // STOPPING is published before stopStreaming and STOPPED only after it returns.
      synchronized(transitionLock) { _state.value = MotionState.STOPPED }
      stopPlan.durationSeconds?.let { logMotionStop(deviceIdentifier, it, sessionId) }
    }
  }

  /**
   * The removed flag makes a second close return at once. Closing stops an active stream, cancels
   * the session collector, detaches callbacks and terminates the coordinator.
   */
  override fun onClose() {
    synchronized(lifecycleLock) {
      val closePlan: StopPlan? =
          synchronized(transitionLock) {
            if (removed) return
            removed = true
            restartAfterSessionReconnect = false
            // PAUSED counts as active here, so closing a paused stream clears its pause flag
            // through prepareStopLocked.
            if (_state.value != MotionState.STOPPED && _state.value != MotionState.STOPPING) {
              prepareStopLocked()
            } else {
              null
            }
          }
      if (closePlan != null) {
        coordinator.stopStreaming()
      }
      sessionScope.cancel()
      coordinator.motionDataCallback = null
      coordinator.responseCallback = null
      coordinator.disconnectCallback = null
      coordinator.terminate()
      synchronized(transitionLock) { _state.value = MotionState.STOPPED }
      closePlan?.durationSeconds?.let { logMotionStop(deviceIdentifier, it, sessionId) }
    }
  }

  /**
   * The generation bump drops callbacks still in flight for the paused cycle. The duration is
   * logged as for a stop, but the state ends at PAUSED.
   */
  internal fun pauseFromSession() {
    synchronized(lifecycleLock) {
      val pausePlan =
          synchronized(transitionLock) {
            if (removed ||
                (_state.value != MotionState.STARTING && _state.value != MotionState.STARTED)) {
              return
            }
            pausedBySession = true
            generation += 1
            val durationSeconds =
                if (streamStarted && claimCycleOutcome()) {
                  ((SystemClock.elapsedRealtime() - streamStartRealtimeMs) / 1_000L).toInt()
                } else {
                  null
                }
            streamStarted = false
            _state.value = MotionState.PAUSED
            StopPlan(durationSeconds = durationSeconds)
          }
      coordinator.stopStreaming()
      pausePlan.durationSeconds?.let { logMotionStop(deviceIdentifier, it, sessionId) }
    }
  }

  internal fun resumeFromSession() {
    synchronized(lifecycleLock) {
      val startGeneration =
          synchronized(transitionLock) {
            if (removed || !pausedBySession || _state.value != MotionState.PAUSED) return
            pausedBySession = false
            prepareStartLocked()
          }
      beginStreaming(startGeneration)
    }
  }

  /**
   * Caller must hold transitionLock. The returned generation is the one the new callbacks capture,
   * and cycleOutcomeLogged is reset so the new cycle can report one outcome.
   */
  private fun prepareStartLocked(): Long {
    generation += 1
    streamStarted = false
    cycleOutcomeLogged = false
    _errors.value = null
    _state.value = MotionState.STARTING
    return generation
  }

  private fun prepareStop(): StopPlan? =
      synchronized(transitionLock) {
        restartAfterSessionReconnect = false
        if (_state.value == MotionState.STOPPED || _state.value == MotionState.STOPPING) {
          null
        } else {
          prepareStopLocked()
        }
      }

  /**
   * Caller must hold transitionLock. Duration is null if no data ever arrived or the cycle's
   * outcome was already claimed.
   */
  private fun prepareStopLocked(): StopPlan {
    pausedBySession = false
    restartAfterSessionReconnect = false
    _state.value = MotionState.STOPPING
    generation += 1
    val durationSeconds =
        if (streamStarted && claimCycleOutcome()) {
          ((SystemClock.elapsedRealtime() - streamStartRealtimeMs) / 1_000L).toInt()
        } else {
          null
        }
    return StopPlan(durationSeconds = durationSeconds)
  }

  private fun beginStreaming(startGeneration: Long) {
    // Callbacks are installed before startStreaming so that an immediate response or data batch is
    // not missed.
    installCallbacks(startGeneration)
    val accepted = coordinator.startStreaming(configuration.samplingRate.toProto())
    if (!accepted) {
      val notify =
          synchronized(transitionLock) {
            // A rejection is reported only if no pause, stop or reconnect replaced this cycle
            // while startStreaming ran.
            if (generation != startGeneration || _state.value != MotionState.STARTING) {
              false
            } else {
              _errors.value = MotionError.CAPABILITY_CLOSED
              _state.value = MotionState.STOPPED
              claimCycleOutcome()
            }
          }
      // claimCycleOutcome decides logging, so a cycle already ended by a callback logs no second
      // error.
      if (notify) {
        logError(MotionError.CAPABILITY_CLOSED)
      }
    }
  }

  private fun installCallbacks(startGeneration: Long) {
    coordinator.motionDataCallback = { events ->
      handleMotionData(generation = startGeneration, events = events)
    }
    coordinator.responseCallback = { success ->
      handleResponse(generation = startGeneration, success = success)
    }
    coordinator.disconnectCallback = { handleDisconnect(generation = startGeneration) }
  }

  /**
   * The first batch in STARTING moves the stream to STARTED and records its start time. Samples
   * are emitted outside the lock, and batches from a stale generation are dropped.
   */
  private fun handleMotionData(generation: Long, events: List<MotionSample>) {
    var transitionedToStarted = false
    val shouldEmit =
        synchronized(transitionLock) {
          if (removed || this.generation != generation) return
          if (_state.value == MotionState.STARTING) {
            _errors.value = null
            _state.value = MotionState.STARTED
            streamStartRealtimeMs = SystemClock.elapsedRealtime()
            streamStarted = true
            transitionedToStarted = true
          }
          _state.value == MotionState.STARTED
        }
    if (transitionedToStarted) {
      logMotionStart(deviceIdentifier, samplingRateName, sessionId)
    }
    if (shouldEmit) {
      events.forEach(_samples::tryEmit)
    }
  }

  /**
   * A successful response is ignored; the stream becomes STARTED only when data arrives.
   */
  private fun handleResponse(generation: Long, success: Boolean) {
    if (!success) {
      val notify =
          synchronized(transitionLock) {
            // A failure after data has started flowing is ignored because the state is no longer
            // STARTING.
            if (removed || this.generation != generation || _state.value != MotionState.STARTING) {
              false
            } else {
              _errors.value = MotionError.SENSOR_UNAVAILABLE
              _state.value = MotionState.STOPPED
              claimCycleOutcome()
            }
          }
      if (notify) {
        Logger.error(
            LOG_TAG,
            "Motion capability activation failed, surfacing SENSOR_UNAVAILABLE",
        )
        logError(MotionError.SENSOR_UNAVAILABLE)
      }
    }
  }

  /**
   * A disconnect during STARTING or STARTED stops the stream and marks it for restart on the next
   * session reconnect.
   */
  private fun handleDisconnect(generation: Long) {
    val notify =
        synchronized(transitionLock) {
          if (removed ||
              this.generation != generation ||
              (_state.value != MotionState.STARTING && _state.value != MotionState.STARTED)) {
            false
          } else {
            restartAfterSessionReconnect = true
            _errors.value = MotionError.DEVICE_DISCONNECTED
            _state.value = MotionState.STOPPED
            claimCycleOutcome()
          }
        }
    if (!notify) return
    Logger.warn(LOG_TAG, "Device disconnected via coordinator callback")
    logError(MotionError.DEVICE_DISCONNECTED)
  }

  private fun logError(error: MotionError) {
    logMotionError(deviceIdentifier, DatErrorAnalytics.fromDatError(error), sessionId)
  }

  // Only the first terminal outcome of a start cycle is reported.
  private fun claimCycleOutcome(): Boolean {
    // All callers hold transitionLock, so the check and set cannot race.
    if (cycleOutcomeLogged) return false
    cycleOutcomeLogged = true
    return true
  }

  /**
   * Carries the duration computed under the lock so it can be logged after the lock is released.
   */
  data class StopPlan(val durationSeconds: Int?)
}
