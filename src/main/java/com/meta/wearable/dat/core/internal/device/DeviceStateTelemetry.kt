/*
 * Turns device-state readings into analytics events through three injected sinks, timed by an
 * injected nanosecond clock. Snapshots share one one-minute throttle, errors get a separate
 * throttle per reason string, and thermal levels are emitted only when they differ from the
 * previous call's level. Each record method checks and updates its state inside a lock on this
 * instance, then calls its sink after the lock is released, turning enums into lowercase strings
 * with the private wire() helpers.
 */
package com.meta.wearable.dat.core.internal.device

import com.meta.wearable.dat.core.types.ChargingState
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DonState
import com.meta.wearable.dat.core.types.HingeState
import com.meta.wearable.dat.core.types.ThermalLevel
import java.util.concurrent.TimeUnit

/**
 * Emits client-side telemetry for device-state updates received from the glasses: throttled
 * snapshots (battery, charging, don/doff, hinge, thermal), thermal-level changes and per-reason
 * errors.
 *
 * The clock and sinks are injected. Defaults use `System.nanoTime()` and the `Analytics`
 * singleton.
 */
internal class DeviceStateTelemetry(
    private val deviceIdentifier: DeviceIdentifier,
    private val nowNanos: () -> Long = SystemNanoClock,
    private val emitSnapshot:
        (DeviceIdentifier, SnapshotFields) -> Unit =
        SnapshotAnalytics,
    private val emitThermalChange: (DeviceIdentifier, String) -> Unit =
        ThermalChangeAnalytics,
    private val emitError: (DeviceIdentifier, String) -> Unit =
        ErrorAnalytics,
) {
  /**
   * Payload for the snapshot sink; every state is already a wire string, and batteryLevel passes
   * through unchanged, null included.
   */
  data class SnapshotFields(
      val batteryLevel: Int?,
      val chargingState: String,
      val donState: String,
      val hingeState: String,
      val thermalLevel: String,
  )

  /**
   * Null until the first recordThermalChange, so the first call always emits, whatever its level.
   */
  private var lastThermal: ThermalLevel? = null
  private var lastSnapshotEmittedNanos: Long? = null
  /**
   * Holds one timestamp per distinct reason string; entries are never removed.
   */
  private val lastEmittedNanosByReason = HashMap<String, Long>()

  /** Emit a DEVICE_STATE_SNAPSHOT event, throttled to one per THROTTLE_WINDOW_NANOS. */
  fun recordSnapshot(
      batteryLevel: Int?,
      chargingState: ChargingState,
      donState: DonState,
      hingeState: HingeState,
      thermalLevel: ThermalLevel,
  ) {
    synchronized(this) {
      val now = nowNanos()
      val last = lastSnapshotEmittedNanos
      // The timestamp moves only on emission, so the window counts from the last emitted snapshot:
      // emitted at 0 s, a call at 30 s (30e9 < 60e9 ns) is dropped, a call at 60 s is emitted.
      if (last != null && now - last < THROTTLE_WINDOW_NANOS) return
      lastSnapshotEmittedNanos = now
    }
    // The sink runs outside the synchronized block, so it does not hold this instance's monitor.
    emitSnapshot(
        deviceIdentifier,
        SnapshotFields(
            batteryLevel = batteryLevel,
            chargingState = chargingState.wire(),
            donState = donState.wire(),
            hingeState = hingeState.wire(),
            thermalLevel = thermalLevel.wire(),
        ),
    )
  }

  /** Emit a DEVICE_STATE_THERMAL_CHANGED event whenever thermal level moves to a new value. */
  fun recordThermalChange(thermalLevel: ThermalLevel) {
    synchronized(this) {
      // Only the previous value is compared, so NONE, LIGHT, NONE emits three events, while NONE,
      // NONE emits one.
      if (thermalLevel == lastThermal) return
      lastThermal = thermalLevel
    }
    emitThermalChange(deviceIdentifier, thermalLevel.wire())
  }

  /**
   * Emit an ERROR event tagged with [reason]. Throttled per reason to one per
   * THROTTLE_WINDOW_NANOS.
   */
  fun recordError(reason: String) {
    synchronized(this) {
      val now = nowNanos()
      val lastForReason = lastEmittedNanosByReason[reason]
      // Reasons are throttled independently, so an error for one reason does not hold back a
      // different reason within the same minute.
      if (lastForReason != null && now - lastForReason < THROTTLE_WINDOW_NANOS) return
      lastEmittedNanosByReason[reason] = now
    }
    emitError(deviceIdentifier, reason)
  }

  private companion object {
    /**
     * 60,000,000,000 ns, shared by the snapshot and error throttles.
     */
    val THROTTLE_WINDOW_NANOS = TimeUnit.MINUTES.toNanos(1)

    /**
     * These when expressions cover every constant, so a new enum constant will not compile until
     * it is given a string here.
     */
    fun ChargingState.wire(): String =
        when (this) {
          ChargingState.CHARGING -> "charging"
          ChargingState.NOT_CHARGING -> "not_charging"
          ChargingState.UNKNOWN -> "unknown"
        }

    fun DonState.wire(): String =
        when (this) {
          DonState.DONNED -> "donned"
          DonState.DOFFED -> "doffed"
          DonState.UNKNOWN -> "unknown"
        }

    fun HingeState.wire(): String =
        when (this) {
          HingeState.OPEN -> "open"
          HingeState.CLOSED -> "closed"
          HingeState.UNKNOWN -> "unknown"
        }

    fun ThermalLevel.wire(): String =
        when (this) {
          ThermalLevel.NONE -> "none"
          ThermalLevel.LIGHT -> "light"
          ThermalLevel.MODERATE -> "moderate"
          ThermalLevel.SEVERE -> "severe"
          ThermalLevel.CRITICAL -> "critical"
          ThermalLevel.EMERGENCY -> "emergency"
          ThermalLevel.SHUTDOWN -> "shutdown"
          ThermalLevel.UNKNOWN -> "unknown"
        }
  }
}
