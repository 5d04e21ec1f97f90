package com.meta.wearable.dat.core.internal.analytics

import org.json.JSONArray

/** Store of analytics events waiting for upload. */
interface AnalyticsDatabase {
  /** Stores the events and returns how many were stored, or -1 on failure. */
  fun storeEvents(events: JSONArray): Long

  fun getPendingEvents(limit: Int = 100): List<AnalyticsEventEntry>

  fun markEventsAsUploaded(events: List<AnalyticsEventEntry>): Boolean

  fun deleteUploadedEvents(): Boolean

  fun close()
}
