package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/**
 * Analytics event for a camera stream session step. Only the fields that a setter gave a value are logged; each setter
 * returns this same instance so calls can be chained before log().
 */
public class WearablesSDKStreamSessionEvent internal constructor(internal val analytics: Analytics) :
    AnalyticsEvent<Map<String, Any>> {
  private val fields = linkedMapOf<String, Any>()

  override val eventName: String
    get() = "ar_wearables_sdk_stream_session_event"

  override fun getEventData(): Map<String, Any> = fields.toMap()

  override fun toMap(): Map<String, Any> = fields.toMap()

  override fun log() {
    analytics.logEvent(this)
  }

  /** Sets the four dat_error fields from [error]. */
  public fun setDatError(error: DatErrorAnalytics): WearablesSDKStreamSessionEvent =
      put("dat_error_name", error.name)
          .put("dat_error_type", error.type)
          .put("dat_error_description", error.description)
          .put("dat_error_internal_error", error.internalError)

  /** @param value event_type */
  public fun setEventType(value: WearablesSDKStreamSessionEventType?): WearablesSDKStreamSessionEvent = put("event_type", value)

  /** @param value session_id */
  public fun setSessionId(value: String?): WearablesSDKStreamSessionEvent = put("session_id", value)

  /** @param value uses_dam */
  public fun setUsesDam(value: Boolean?): WearablesSDKStreamSessionEvent = put("uses_dam", value)

  /** @param value device_soc_build_version */
  public fun setDeviceSocBuildVersion(value: String?): WearablesSDKStreamSessionEvent = put("device_soc_build_version", value)

  /** @param value error_type */
  public fun setErrorType(value: String?): WearablesSDKStreamSessionEvent = put("error_type", value)

  /** @param value duration_seconds */
  public fun setDurationSeconds(value: Int?): WearablesSDKStreamSessionEvent = put("duration_seconds", value)

  /** @param value audio_sample_rate */
  public fun setAudioSampleRate(value: Int?): WearablesSDKStreamSessionEvent = put("audio_sample_rate", value)

  /** @param value audio_channels */
  public fun setAudioChannels(value: Int?): WearablesSDKStreamSessionEvent = put("audio_channels", value)

  private fun put(key: String, value: Any?): WearablesSDKStreamSessionEvent = apply {
    if (value == null) fields.remove(key) else fields[key] = value
  }
}
