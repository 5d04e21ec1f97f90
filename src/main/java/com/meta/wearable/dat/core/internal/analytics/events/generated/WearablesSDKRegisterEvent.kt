package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/**
 * Analytics event for a registration step. Only the fields that a setter gave a value are logged; each setter
 * returns this same instance so calls can be chained before log().
 */
public class WearablesSDKRegisterEvent internal constructor(internal val analytics: Analytics) :
    AnalyticsEvent<Map<String, Any>> {
  private val fields = linkedMapOf<String, Any>()

  override val eventName: String
    get() = "ar_wearables_sdk_register_event"

  override fun getEventData(): Map<String, Any> = fields.toMap()

  override fun toMap(): Map<String, Any> = fields.toMap()

  override fun log() {
    analytics.logEvent(this)
  }

  /** Sets the four dat_error fields from [error]. */
  public fun setDatError(error: DatErrorAnalytics): WearablesSDKRegisterEvent =
      put("dat_error_name", error.name)
          .put("dat_error_type", error.type)
          .put("dat_error_description", error.description)
          .put("dat_error_internal_error", error.internalError)

  /** @param value app_linking_flow_id */
  public fun setAppLinkingFlowId(value: String?): WearablesSDKRegisterEvent = put("app_linking_flow_id", value)

  /** @param value registration_step */
  public fun setRegistrationStep(value: WearablesSDKRegisterEventType?): WearablesSDKRegisterEvent = put("registration_step", value)

  private fun put(key: String, value: Any?): WearablesSDKRegisterEvent = apply {
    if (value == null) fields.remove(key) else fields[key] = value
  }
}
