package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/**
 * Analytics event for a mock device action. Only the fields that a setter gave a value are logged; each setter
 * returns this same instance so calls can be chained before log().
 */
public class WearablesSDKMockDeviceEvent internal constructor(internal val analytics: Analytics) :
    AnalyticsEvent<Map<String, Any>> {
  private val fields = linkedMapOf<String, Any>()

  override val eventName: String
    get() = "ar_wearables_sdk_mock_device_event"

  override fun getEventData(): Map<String, Any> = fields.toMap()

  override fun toMap(): Map<String, Any> = fields.toMap()

  override fun log() {
    analytics.logEvent(this)
  }

  /** Sets the four dat_error fields from [error]. */
  public fun setDatError(error: DatErrorAnalytics): WearablesSDKMockDeviceEvent =
      put("dat_error_name", error.name)
          .put("dat_error_type", error.type)
          .put("dat_error_description", error.description)
          .put("dat_error_internal_error", error.internalError)

  /** @param value device_identifier */
  public fun setDeviceIdentifier(value: String?): WearablesSDKMockDeviceEvent = put("device_identifier", value)

  /** @param value device_type */
  public fun setDeviceType(value: Int?): WearablesSDKMockDeviceEvent = put("device_type", value)

  /** @param value event_type */
  public fun setEventType(value: WearablesSDKMockDeviceEventType?): WearablesSDKMockDeviceEvent = put("event_type", value)

  private fun put(key: String, value: Any?): WearablesSDKMockDeviceEvent = apply {
    if (value == null) fields.remove(key) else fields[key] = value
  }
}
