package com.meta.wearable.dat.core.internal.session

import com.meta.wearable.dat.dwa.protos.DonState
import com.meta.wearable.dat.dwa.protos.HeartbeatEvent
import com.meta.wearable.dat.dwa.protos.HingeState
import com.meta.wearable.dat.dwa.protos.SignalQuality
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Tracks DWA heartbeat events from device platforms.
 *
 * Maintains a timeout (5 seconds by default): if no heartbeat arrives within that window, DWA
 * availability is set to [DwaAvailability.Unavailable]. Gaps in the sequence numbers are logged.
 */
internal class DwaHeartbeatMonitor(
    private val scope: CoroutineScope,
    private val timeoutMs: Long = DEFAULT_TIMEOUT_MS,
) {

  /** Overall DWA availability derived from heartbeat freshness. */
  sealed interface DwaAvailability {
    data object Available : DwaAvailability

    data object Unavailable : DwaAvailability
  }

  private val _availability = MutableStateFlow<DwaAvailability>(DwaAvailability.Unavailable)
  internal val availability: StateFlow<DwaAvailability> = _availability.asStateFlow()

  private val _signalQuality = MutableStateFlow(SignalQuality.SIGNAL_QUALITY_UNKNOWN)
  internal val signalQuality: StateFlow<SignalQuality> = _signalQuality.asStateFlow()

  private val _rawSignalStrength = MutableStateFlow(0)
  internal val rawSignalStrength: StateFlow<Int> = _rawSignalStrength.asStateFlow()

  private val _donState = MutableStateFlow(DonState.DON_STATE_UNKNOWN)
  internal val donState: StateFlow<DonState> = _donState.asStateFlow()

  private val _hingeState = MutableStateFlow(HingeState.HINGE_STATE_UNKNOWN)
  internal val hingeState: StateFlow<HingeState> = _hingeState.asStateFlow()

  private val _batteryLevel = MutableStateFlow(0)
  internal val batteryLevel: StateFlow<Int> = _batteryLevel.asStateFlow()

  private val lock = Any()
  private var timeoutJob: Job? = null
  /**
   * -1 means no heartbeat has been seen since construction or the last reset. The gap check skips
   * the first event after that.
   */
  private var lastSequenceNumber: Long = -1L

  /** Called when a [HeartbeatEvent] is received from the device. Resets the availability timeout. */
  internal fun onHeartbeatReceived(event: HeartbeatEvent) {
    Logger.debug(TAG, "Heartbeat received: seq=${event.sequenceNumber} quality=${event.signalQuality}")

    synchronized(lock) {
      // Log any gap in the sequence numbers
      if (lastSequenceNumber >= 0 && event.sequenceNumber != lastSequenceNumber + 1) {
        Logger.warn(
            TAG,
            "Sequence gap: expected ${lastSequenceNumber + 1}, got ${event.sequenceNumber}",
        )
      }
      lastSequenceNumber = event.sequenceNumber
    }

    // Update state flows
    _signalQuality.value = event.signalQuality
    _rawSignalStrength.value = event.rawSignalStrength
    _donState.value = event.donState
    _hingeState.value = event.hingeState
    _batteryLevel.value = event.batteryLevel

    // Mark available on heartbeat received
    synchronized(lock) {
      if (_availability.value is DwaAvailability.Unavailable) {
        _availability.value = DwaAvailability.Available
      }
      resetTimeout()
    }
  }

  /** Reset the monitor to its initial state. */
  internal fun reset() {
    synchronized(lock) {
      timeoutJob?.cancel()
      timeoutJob = null
      // Clearing the sequence means the first heartbeat after a reset is not compared against the
      // old counter.
      lastSequenceNumber = -1L
    }
    _availability.value = DwaAvailability.Unavailable
    _signalQuality.value = SignalQuality.SIGNAL_QUALITY_UNKNOWN
    _rawSignalStrength.value = 0
    _donState.value = DonState.DON_STATE_UNKNOWN
    _hingeState.value = HingeState.HINGE_STATE_UNKNOWN
    _batteryLevel.value = 0
    Logger.debug(TAG, "Monitor reset")
  }

  /** Stop the monitor entirely (cancels timeout coroutine). */
  internal fun stop() {
    // Identical to reset: the scope is not cancelled, so a later heartbeat starts timing again.
    reset()
    Logger.debug(TAG, "Monitor stopped")
  }

  private fun resetTimeout() {
    synchronized(lock) {
      // Each heartbeat cancels the previous timer so only the newest one can fire. Availability
      // therefore drops only after a full timeoutMs with no heartbeat.
      timeoutJob?.cancel()
      timeoutJob =
          scope.launch {
            delay(timeoutMs)
            // Re-checks cancellation after the delay resumes. A timer cancelled by a newer
            // heartbeat or a reset then cannot overwrite the state with Unavailable.
            synchronized(lock) {
              ensureActive()
              Logger.warn(TAG, "Heartbeat timeout (${timeoutMs}ms) — DWA unavailable")
              _availability.value = DwaAvailability.Unavailable
            }
          }
    }
  }

  companion object {
    private const val TAG = "DAT:HeartbeatMonitor"
    const val DEFAULT_TIMEOUT_MS = 5_000L
  }
}
