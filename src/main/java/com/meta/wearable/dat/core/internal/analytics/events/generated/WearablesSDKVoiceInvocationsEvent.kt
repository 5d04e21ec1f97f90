package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/**
 * Analytics event for a voice invocation step. Only the fields that a setter gave a value are logged; each setter
 * returns this same instance so calls can be chained before log().
 */
public class WearablesSDKVoiceInvocationsEvent internal constructor(internal val analytics: Analytics) :
    AnalyticsEvent<Map<String, Any>> {
  private val fields = linkedMapOf<String, Any>()

  override val eventName: String
    get() = "ar_wearables_sdk_voice_invocations_event"

  override fun getEventData(): Map<String, Any> = fields.toMap()

  override fun toMap(): Map<String, Any> = fields.toMap()

  override fun log() {
    analytics.logEvent(this)
  }

  /** Sets the four dat_error fields from [error]. */
  public fun setDatError(error: DatErrorAnalytics): WearablesSDKVoiceInvocationsEvent =
      put("dat_error_name", error.name)
          .put("dat_error_type", error.type)
          .put("dat_error_description", error.description)
          .put("dat_error_internal_error", error.internalError)

  /** @param value device_identifier */
  public fun setDeviceIdentifier(value: String?): WearablesSDKVoiceInvocationsEvent = put("device_identifier", value)

  /** @param value event_type */
  public fun setEventType(value: WearablesSDKVoiceInvocationsEventType?): WearablesSDKVoiceInvocationsEvent = put("event_type", value)

  /** @param value action_type */
  public fun setActionType(value: String?): WearablesSDKVoiceInvocationsEvent = put("action_type", value)

  /** @param value duration_seconds */
  public fun setDurationSeconds(value: Int?): WearablesSDKVoiceInvocationsEvent = put("duration_seconds", value)

  /** @param value interaction_id */
  public fun setInteractionId(value: String?): WearablesSDKVoiceInvocationsEvent = put("interaction_id", value)

  /** @param value session_id */
  public fun setSessionId(value: String?): WearablesSDKVoiceInvocationsEvent = put("session_id", value)

  /** @param value device_soc_build_version */
  public fun setDeviceSocBuildVersion(value: String?): WearablesSDKVoiceInvocationsEvent = put("device_soc_build_version", value)

  /** @param value error_type */
  public fun setErrorType(value: String?): WearablesSDKVoiceInvocationsEvent = put("error_type", value)

  private fun put(key: String, value: Any?): WearablesSDKVoiceInvocationsEvent = apply {
    if (value == null) fields.remove(key) else fields[key] = value
  }
}
