/*
 * Holds one events-table row as read back by getPendingEvents.
 */
package com.meta.wearable.dat.core.internal.analytics

data class AnalyticsEventEntry(
    val _id: Long,
    val eventName: String,
    val eventData: String,
    val uploaded: Long,
)
