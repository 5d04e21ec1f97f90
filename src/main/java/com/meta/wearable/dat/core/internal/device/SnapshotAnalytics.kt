/*
 * Default snapshot sink for DeviceStateTelemetry: each call builds one DEVICE_STATE_SNAPSHOT event
 * on Analytics, copies the device's identifier string and all five SnapshotFields values into it,
 * and logs it. batteryLevel reaches setBatteryLevel as the nullable Int it arrives as, and the
 * states arrive already as lowercase strings.
 */
package com.meta.wearable.dat.core.internal.device

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKDeviceAnalyticsEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKDeviceAnalyticsEventType
import com.meta.wearable.dat.core.types.DeviceIdentifier

internal object SnapshotAnalytics : (DeviceIdentifier, DeviceStateTelemetry.SnapshotFields) -> Unit {
    override fun invoke(
        deviceIdentifier: DeviceIdentifier,
        snapshot: DeviceStateTelemetry.SnapshotFields,
    ) {
      WearablesSDKDeviceAnalyticsEvent(Analytics)
          .setEventType(WearablesSDKDeviceAnalyticsEventType.DEVICE_STATE_SNAPSHOT)
          .setDeviceIdentifier(deviceIdentifier.identifier)
          .setBatteryLevel(snapshot.batteryLevel)
          .setChargingState(snapshot.chargingState)
          .setDonState(snapshot.donState)
          .setHingeState(snapshot.hingeState)
          .setThermalLevel(snapshot.thermalLevel)
          .log()
    }
  }
