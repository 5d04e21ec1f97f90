/*
 * Default error sink for DeviceStateTelemetry: each call logs one ERROR event on Analytics with
 * the device's identifier string and the reason as its error, and does no throttling of its own.
 */
package com.meta.wearable.dat.core.internal.device

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKDeviceAnalyticsEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKDeviceAnalyticsEventType
import com.meta.wearable.dat.core.types.DeviceIdentifier

internal object ErrorAnalytics : (DeviceIdentifier, String) -> Unit {
    override fun invoke(deviceIdentifier: DeviceIdentifier, reason: String) {
      WearablesSDKDeviceAnalyticsEvent(Analytics)
          .setEventType(WearablesSDKDeviceAnalyticsEventType.ERROR)
          .setDeviceIdentifier(deviceIdentifier.identifier)
          .setError(reason)
          .log()
    }
  }
