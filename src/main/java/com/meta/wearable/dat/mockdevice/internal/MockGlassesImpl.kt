/*
 * Mock glasses that pass all generic MockDevice behaviour to a MockDeviceImpl and add folding on
 * top. The delegate and this class share one DeviceStateTracker, so the isUnfolded flag written
 * here lives in the same state the delegate works with. Fold and unfold each update that flag,
 * then have the delegate reapply radio supply, then log an analytics event. Donning runs unfold
 * first, so a donned device always ends up unfolded.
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
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import com.meta.wearable.dat.mockdevice.api.MockGlassesServices
import com.meta.wearable.dat.mockdevice.internal.devicestate.DeviceStateTracker

/**
 * The default delegate is built on the same tracker passed here, which keeps both views of the
 * device state in one place.
 */
internal class MockGlassesImpl(
    private val fakeLinkedDevice: FakeLinkedDevice,
    override val services: MockGlassesServices,
    private val deviceStateTracker: DeviceStateTracker = DeviceStateTracker(),
    private val mockDeviceDelegate: MockDeviceImpl =
        MockDeviceImpl(fakeLinkedDevice, deviceStateTracker),
) : MockDevice by mockDeviceDelegate, MockGlasses {

  override fun fold() {
    // Folding doffs the glasses and re-applies the radio supply for the folded state.
    mockDeviceDelegate.doff()
    // The flag must be written before applyRadioSupply so that call sees the folded state.
    deviceStateTracker.update { it.copy(isUnfolded = false) }
    mockDeviceDelegate.applyRadioSupply()
    WearablesSDKMockDeviceEvent(Analytics)
        .setDeviceIdentifier(deviceIdentifier.toString())
        .setDeviceType(fakeLinkedDevice.metadata.deviceType)
        .setEventType(WearablesSDKMockDeviceEventType.FOLD)
        .log()
  }

  override fun unfold() {
    // Unfolding re-applies the radio supply for the unfolded state.
    deviceStateTracker.update { it.copy(isUnfolded = true) }
    mockDeviceDelegate.applyRadioSupply()
    WearablesSDKMockDeviceEvent(Analytics)
        .setDeviceIdentifier(deviceIdentifier.toString())
        .setDeviceType(fakeLinkedDevice.metadata.deviceType)
        .setEventType(WearablesSDKMockDeviceEventType.UNFOLD)
        .log()
  }

  override fun don() {
    // Donning unfolds the glasses first.
    unfold()
    // Going through unfold means every don logs an UNFOLD event, even when the glasses were
    // already unfolded.
    mockDeviceDelegate.don()
  }

  /**
   * Doffing does not fold, so isUnfolded keeps its current value.
   */
  override fun doff() = mockDeviceDelegate.doff()
}
