package com.meta.wearable.dat.core.internal.analytics

/** An analytics event: its fixed name, a snapshot of its fields, and the map that is uploaded. */
interface AnalyticsEvent<T> {
  val eventName: String

  fun getEventData(): T

  fun toMap(): Map<String, Any>

  fun log()
}
