/*
 * Turns a fake linked device into a MockDevice. Power, wear, charging, thermal and battery changes
 * are written to a shared DeviceStateTracker. Power changes then copy the new state onto the fake
 * device's radio levels, so the tracker update must come before applyRadioSupply. Power and wear
 * changes also log an analytics event.
 */
package com.meta.wearable.dat.mockdevice.internal

import com.meta.wearable.acdc.sdk.fake.api.FakeLinkedDevice
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockDeviceEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockDeviceEventType
import com.meta.wearable.dat.core.types.ChargingState
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.ThermalLevel
import com.meta.wearable.dat.mockdevice.api.MockDevice
import com.meta.wearable.dat.mockdevice.internal.devicestate.DeviceStateTracker

internal class MockDeviceImpl(
    private val fakeLinkedDevice: FakeLinkedDevice,
    private val deviceStateTracker: DeviceStateTracker,
) : MockDevice {

  /**
   * Built once from the fake device's stable ID. It is reused by getDeviceIdentifier and by every
   * analytics event.
   */
  private val deviceIdentifier: DeviceIdentifier = DeviceIdentifier(fakeLinkedDevice.metadata.deviceStableId)

  override fun getDeviceIdentifier(): DeviceIdentifier = deviceIdentifier

  /**
   * Applies the current device state to the fake device's radio levels.
   * Low and High follow the powered-on state; Medium additionally requires the device to be
   * unfolded.
   */
  internal fun applyRadioSupply() {
    // Reads the tracker's current value, so callers must update the tracker first. For example,
    // powered on but folded gives Low and High true and Medium false.
    val s = deviceStateTracker.state.value
    fakeLinkedDevice.simulateLow(s.isPoweredOn)
    fakeLinkedDevice.simulateMedium(s.isPoweredOn && s.isUnfolded)
    fakeLinkedDevice.simulateHigh(s.isPoweredOn)
  }

  override fun powerOff() {
    deviceStateTracker.update { it.copy(isPoweredOn = false) }
    // Runs after the update so that all three radio levels turn off, whatever the fold state.
    applyRadioSupply()
    WearablesSDKMockDeviceEvent(Analytics)
        .setDeviceIdentifier(deviceIdentifier.toString())
        .setDeviceType(fakeLinkedDevice.metadata.deviceType)
        .setEventType(WearablesSDKMockDeviceEventType.POWER_OFF)
        .log()
  }

  override fun powerOn() {
    deviceStateTracker.update { it.copy(isPoweredOn = true) }
    applyRadioSupply()
    WearablesSDKMockDeviceEvent(Analytics)
        .setDeviceIdentifier(deviceIdentifier.toString())
        .setDeviceType(fakeLinkedDevice.metadata.deviceType)
        .setEventType(WearablesSDKMockDeviceEventType.POWER_ON)
        .log()
  }

  override fun doff() {
    // Wear state has no effect on the radio levels, so there is no applyRadioSupply call here.
    deviceStateTracker.update { it.copy(isDonned = false) }
    WearablesSDKMockDeviceEvent(Analytics)
        .setDeviceIdentifier(deviceIdentifier.toString())
        .setDeviceType(fakeLinkedDevice.metadata.deviceType)
        .setEventType(WearablesSDKMockDeviceEventType.DOFF)
        .log()
  }

  override fun don() {
    deviceStateTracker.update { it.copy(isDonned = true) }
    WearablesSDKMockDeviceEvent(Analytics)
        .setDeviceIdentifier(deviceIdentifier.toString())
        .setDeviceType(fakeLinkedDevice.metadata.deviceType)
        .setEventType(WearablesSDKMockDeviceEventType.DON)
        .log()
  }

  /**
   * Charging and thermal changes only update the tracker and log no analytics event.
   */
  override fun setChargingState(chargingState: ChargingState) {
    deviceStateTracker.update { it.copy(chargingState = chargingState) }
  }

  override fun setThermalLevel(thermalLevel: ThermalLevel) {
    deviceStateTracker.update { it.copy(thermalLevel = thermalLevel) }
  }

  override fun setBatteryLevel(level: Int) {
    // Clamps out-of-range input before storing it: 150 becomes 100 and -5 becomes 0.
    deviceStateTracker.update { it.copy(batteryLevel = level.coerceIn(0, 100)) }
  }
}
