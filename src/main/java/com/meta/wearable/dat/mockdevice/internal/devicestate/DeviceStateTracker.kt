/*
 * Holds the mock device's power, wear, fold, battery, charging and thermal state as one immutable
 * Snapshot in a StateFlow. Readers use state or the getters, which read the current value. Writers
 * go through update, which swaps in the whole snapshot at once, so observers never see a partly
 * applied change.
 */
package com.meta.wearable.dat.mockdevice.internal.devicestate

import com.meta.wearable.dat.core.types.ChargingState
import com.meta.wearable.dat.core.types.ThermalLevel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Authoritative source for the mock device's mutable state (POWERED_ON, DONNED/DOFFED, charging,
 * thermal).
 */
internal class DeviceStateTracker {

  /**
   * A new tracker starts powered off, not donned, not unfolded, at battery 100, not charging, with
   * thermal level NONE.
   */
  data class Snapshot(
      val isPoweredOn: Boolean = false,
      val isDonned: Boolean = false,
      val isUnfolded: Boolean = false,
      val batteryLevel: Int = 100,
      val chargingState: ChargingState = ChargingState.NOT_CHARGING,
      val thermalLevel: ThermalLevel = ThermalLevel.NONE,
  )

  private val _state = MutableStateFlow(Snapshot())

  val state: StateFlow<Snapshot> = _state.asStateFlow()

  val batteryLevel: Int
    get() = _state.value.batteryLevel

  val chargingState: ChargingState
    get() = _state.value.chargingState

  val thermalLevel: ThermalLevel
    get() = _state.value.thermalLevel

  val isDonned: Boolean
    get() = _state.value.isDonned

  val isUnfolded: Boolean
    get() = _state.value.isUnfolded

  /**
   * MutableStateFlow.update may call transform more than once when writers contend, so transform
   * should have no side effects.
   */
  fun update(transform: (Snapshot) -> Snapshot) {
    _state.update(transform)
  }
}
