package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/**
 * Analytics event for a permission check on a device. Only the fields that a setter gave a value are logged; each setter
 * returns this same instance so calls can be chained before log().
 */
public class WearablesSDKCheckPermissionEvent internal constructor(internal val analytics: Analytics) :
    AnalyticsEvent<Map<String, Any>> {
  private val fields = linkedMapOf<String, Any>()

  override val eventName: String
    get() = "ar_wearables_sdk_check_permission_event"

  override fun getEventData(): Map<String, Any> = fields.toMap()

  override fun toMap(): Map<String, Any> = fields.toMap()

  override fun log() {
    analytics.logEvent(this)
  }

  /** Sets the four dat_error fields from [error]. */
  public fun setDatError(error: DatErrorAnalytics): WearablesSDKCheckPermissionEvent =
      put("dat_error_name", error.name)
          .put("dat_error_type", error.type)
          .put("dat_error_description", error.description)
          .put("dat_error_internal_error", error.internalError)

  /** @param value permission */
  public fun setPermission(value: String?): WearablesSDKCheckPermissionEvent = put("permission", value)

  /** @param value has_permission */
  public fun setHasPermission(value: Boolean?): WearablesSDKCheckPermissionEvent = put("has_permission", value)

  /** @param value success */
  public fun setSuccess(value: Boolean?): WearablesSDKCheckPermissionEvent = put("success", value)

  /** @param value error */
  public fun setError(value: String?): WearablesSDKCheckPermissionEvent = put("error", value)

  /** @param value device_soc_build_version */
  public fun setDeviceSocBuildVersion(value: String?): WearablesSDKCheckPermissionEvent = put("device_soc_build_version", value)

  private fun put(key: String, value: Any?): WearablesSDKCheckPermissionEvent = apply {
    if (value == null) fields.remove(key) else fields[key] = value
  }
}
