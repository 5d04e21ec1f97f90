/*
 * Turns each performance-marker call into one JSON string and hands it to the callback given at
 * construction. Every public method goes through report, which sets the shared keys (marker id,
 * instance key, action name and wall-clock time in milliseconds). The caller's lambda then adds
 * its own keys before the object is serialized. No state is kept between calls, so the consumer
 * pairs starts, ends and annotations by marker_id and instance_key.
 */
package com.meta.wearable.qpl3p

import org.json.JSONObject

/**
 * A QPL logger that reports each marker call as one JSON object ({marker_id, instance_key, action
 * and the call's own fields}) to [onEvent].
 */
class QPLLogger(private val onEvent: (String) -> Unit) : IQPLLogger {
  override fun markerStart(markerId: Int, instanceKey: Int): Boolean {
    // Returns true on every call, because nothing here can refuse a start.
    report(markerId, instanceKey, "start")
    return true
  }

  override fun markerEnd(markerId: Int, instanceKey: Int, actionId: Short) {
    report(markerId, instanceKey, "end") { put("end_action", actionId.toInt()) }
  }

  override fun markerAnnotateString(markerId: Int, instanceKey: Int, key: String, value: String) {
    report(markerId, instanceKey, "annotate") { put("key", key).put("value", value) }
  }

  override fun markerAnnotateInt(markerId: Int, instanceKey: Int, key: String, value: Long) {
    report(markerId, instanceKey, "annotate") { put("key", key).put("value", value) }
  }

  override fun markerPoint(markerId: Int, instanceKey: Int, name: String, level: Int) {
    report(markerId, instanceKey, "point") { put("point", name) }
  }

  private fun report(
      markerId: Int,
      instanceKey: Int,
      action: String,
      fields: JSONObject.() -> Unit = {},
  ) {
    val json =
        JSONObject()
            .put("marker_id", markerId)
            .put("instance_key", instanceKey)
            .put("action", action)
            .put("time_ms", System.currentTimeMillis())
    // Runs after the shared keys are set, so a call-specific key with the same name would replace
    // one of them.
    json.fields()
    onEvent(json.toString())
  }
}
