/*
 * Stateless helpers for the crash reporter. They read the device model, OS release and first
 * supported ABI from Build, and they place reports in a folder under the app's files directory.
 * They also format UTC timestamps and map signal numbers to names.
 */
package com.meta.wearable.dat.core.internal.crashreporting

import android.content.Context
import android.os.Build
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object CrashReportUtils {
  internal fun collectDeviceInfo(): CrashDeviceInfo =
      CrashDeviceInfo(
          model = Build.MODEL,
          osVersion = Build.VERSION.RELEASE,
          architecture = Build.SUPPORTED_ABIS.firstOrNull() ?: "unknown",
      )

  internal fun createDefaultStorage(context: Context): CrashReportStorage =
      CrashReportStorage(storageDirectory = File(context.filesDir, "mwdat_crash_reports"))

  /**
   * A new formatter is built on each call, so no SimpleDateFormat instance is shared between
   * threads. The quoted 'Z' matches the UTC zone set below; for example, 0 gives
   * 1970-01-01T00:00:00Z.
   */
  internal fun iso8601FromMillis(millis: Long): String {
    val formatter =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
          timeZone = TimeZone.getTimeZone("UTC")
        }
    return formatter.format(Date(millis))
  }

  internal fun iso8601Now(): String = iso8601FromMillis(System.currentTimeMillis())

  /**
   * Numbers not listed fall through to a generic label; for example, 11 gives SIGSEGV and 99 gives
   * SIGNAL_99.
   */
  internal fun signalName(signal: Int): String =
      when (signal) {
        4 -> "SIGILL"
        5 -> "SIGTRAP"
        6 -> "SIGABRT"
        7 -> "SIGBUS"
        8 -> "SIGFPE"
        11 -> "SIGSEGV"
        else -> "SIGNAL_$signal"
      }
}
