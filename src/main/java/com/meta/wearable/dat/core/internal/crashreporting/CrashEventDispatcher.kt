/*
 * Turns stored crash reports into crash analytics events: dispatchPending logs an event for each
 * report not yet flagged dispatched and saves it back flagged, and makeEvent derives the event's
 * type, label, frame summary and hash.
 */
package com.meta.wearable.dat.core.internal.crashreporting

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKCrashEvent

/**
 * Logs each stored crash report that was not dispatched yet as a crash analytics event, then marks
 * it dispatched, so a report is sent once.
 */
internal class CrashEventDispatcher(
    private val analytics: Analytics = Analytics,
    private val topFrameCount: Int = 5,
    private val logEvent: (WearablesSDKCrashEvent) -> Unit = { it.log() },
) {
  fun dispatchPending(storage: CrashReportStorage) {
    for (report in storage.loadReports()) {
      if (report.dispatched) continue
      logEvent(makeEvent(report))
      // Saving comes after logging, so if logEvent throws, the report stays unflagged for a later
      // call.
      storage.save(report.copy(dispatched = true))
    }
  }

  internal fun makeEvent(report: CrashReport): WearablesSDKCrashEvent {
    val jvm = report.jvmExceptionInfo
    val type = if (jvm != null) "jvm_exception" else "native_signal"
    val label = jvm?.className ?: report.signalInfo?.name ?: "unknown"
    val topFrames =
        if (jvm != null) {
          report.jvmFrames.take(topFrameCount).joinToString("|") { "${it.className}.${it.methodName}:${it.lineNumber}" }
        } else {
          report.nativeFrames.take(topFrameCount).joinToString("|") { "${it.imageName}+${it.imageOffset}" }
        }
    // The hash is the hex String hashCode of label|topFrames, so reports with the same class or
    // signal name and the same top frames share one group.
    return WearablesSDKCrashEvent(analytics)
        .setCrashType(type)
        .setCrashGroupLabel(label)
        .setCrashGroupHash(Integer.toHexString("$label|$topFrames".hashCode()))
        .setTopFrameOffsets(topFrames)
  }
}
