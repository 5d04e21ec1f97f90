package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/**
 * Analytics event for a mock device service action. Only the fields that a setter gave a value are logged; each setter
 * returns this same instance so calls can be chained before log().
 */
public class WearablesSDKMockServiceEvent internal constructor(internal val analytics: Analytics) :
    AnalyticsEvent<Map<String, Any>> {
  private val fields = linkedMapOf<String, Any>()

  override val eventName: String
    get() = "ar_wearables_sdk_mock_service_event"

  override fun getEventData(): Map<String, Any> = fields.toMap()

  override fun toMap(): Map<String, Any> = fields.toMap()

  override fun log() {
    analytics.logEvent(this)
  }

  /** Sets the four dat_error fields from [error]. */
  public fun setDatError(error: DatErrorAnalytics): WearablesSDKMockServiceEvent =
      put("dat_error_name", error.name)
          .put("dat_error_type", error.type)
          .put("dat_error_description", error.description)
          .put("dat_error_internal_error", error.internalError)

  /** @param value event_type */
  public fun setEventType(value: WearablesSDKMockServiceEventType?): WearablesSDKMockServiceEvent = put("event_type", value)

  /** @param value success */
  public fun setSuccess(value: Boolean?): WearablesSDKMockServiceEvent = put("success", value)

  /** @param value service_id */
  public fun setServiceId(value: Int?): WearablesSDKMockServiceEvent = put("service_id", value)

  /** @param value error */
  public fun setError(value: String?): WearablesSDKMockServiceEvent = put("error", value)

  private fun put(key: String, value: Any?): WearablesSDKMockServiceEvent = apply {
    if (value == null) fields.remove(key) else fields[key] = value
  }
}
