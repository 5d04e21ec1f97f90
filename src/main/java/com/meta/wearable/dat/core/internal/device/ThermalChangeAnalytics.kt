/*
 * Default thermal sink for DeviceStateTelemetry: each call logs one DEVICE_STATE_THERMAL_CHANGED
 * event carrying the device's identifier string and the thermal level string it is given. It does
 * no change detection itself; DeviceStateTelemetry decides when to call it.
 */
package com.meta.wearable.dat.core.internal.device

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKDeviceAnalyticsEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKDeviceAnalyticsEventType
import com.meta.wearable.dat.core.types.DeviceIdentifier

internal object ThermalChangeAnalytics : (DeviceIdentifier, String) -> Unit {
    override fun invoke(deviceIdentifier: DeviceIdentifier, thermalLevel: String) {
      WearablesSDKDeviceAnalyticsEvent(Analytics)
          .setEventType(WearablesSDKDeviceAnalyticsEventType.DEVICE_STATE_THERMAL_CHANGED)
          .setDeviceIdentifier(deviceIdentifier.identifier)
          .setThermalLevel(thermalLevel)
          .log()
    }
  }
