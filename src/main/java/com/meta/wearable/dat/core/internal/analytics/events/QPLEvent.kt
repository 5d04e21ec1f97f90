package com.meta.wearable.dat.core.internal.analytics.events

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import org.json.JSONObject

/** One QPL marker call, as the JSON text that QPLLogger reports, logged as an analytics event. */
class QPLEvent(internal var eventData: String, internal val analytics: Analytics) :
    AnalyticsEvent<String> {
  override val eventName: String
    get() = "ar_wearables_sdk_qpl_event"

  override fun getEventData(): String = eventData

  /** The marker's JSON fields as a map; text that is not a JSON object gives an empty map. */
  override fun toMap(): Map<String, Any> =
      try {
        toMap(JSONObject(eventData))
      } catch (e: org.json.JSONException) {
        emptyMap()
      }

  override fun log() {
    analytics.logEvent(this)
  }

  private fun toMap(json: JSONObject): Map<String, Any> =
      json.keys().asSequence().associateWith { key -> json.get(key) }
}
