/*
 * Writes a JSON crash report for an uncaught JVM exception whose stack trace passes through the
 * com.meta.wearable.dat package, then hands the crash on. uncaughtException calls
 * writeCrashReport, logs and swallows any Exception it throws, and in its finally block forwards
 * the throwable to the default handler captured at construction. writeCrashReport keeps only the
 * matching frames and adds the exception class, message and thread name.
 */
package com.meta.wearable.dat.core.internal.crashreporting

import com.google.gson.Gson
import java.io.File
import java.util.UUID
import logging.Logger2

internal class CrashExceptionHandler(private val outputDirectory: File) :
    Thread.UncaughtExceptionHandler {
  /**
   * Read once at construction; uninstall puts it back, and each crash is passed to it unless it is
   * null.
   */
  private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

  private val gson = Gson()

  override fun uncaughtException(
      thread: Thread,
      throwable: Throwable,
  ) {
    try {
      writeCrashReport(thread, throwable)
    } catch (e: Exception) {
      Logger2.d(TAG, "Failed to write crash report", e)
    } finally {
      previousHandler?.uncaughtException(thread, throwable)
    }
  }

  internal fun uninstall() {
    Thread.setDefaultUncaughtExceptionHandler(previousHandler)
  }

  private fun writeCrashReport(
      thread: Thread,
      throwable: Throwable,
  ) {
    val datFrames =
        throwable.stackTrace
            .filter { it.className.startsWith("com.meta.wearable.dat.") }
            .map {
              JvmStackFrame(
                  className = it.className,
                  methodName = it.methodName,
                  fileName = it.fileName,
                  lineNumber = it.lineNumber,
              )
            }
    // A trace without any matching frame returns here and writes no file.
    if (datFrames.isEmpty()) return

    val report =
        CrashReport(
            reportId = UUID.randomUUID().toString(),
            timestamp = CrashReportUtils.iso8601Now(),
            signalInfo = null,
            jvmExceptionInfo =
                JvmExceptionInfo(
                    className = throwable.javaClass.name,
                    message = throwable.message,
                    threadName = thread.name,
                ),
            jvmFrames = datFrames,
            nativeFrames = emptyList(),
            sharedLibraries = emptyList(),
            deviceInfo = CrashReportUtils.collectDeviceInfo(),
            sdkVersion = "1.0.1.1.0",
        )

    val json = gson.toJson(report)
    val outputFile = File(outputDirectory, "dat_crash_${report.reportId}.json")
    // Creates the directory if missing, and the dat_crash_<id>.json name matches what
    // CrashReportStorage.loadReports lists.
    outputDirectory.mkdirs()
    outputFile.writeText(json)
  }

  private companion object {
    private const val TAG = "DAT:CrashExceptionHandler"
  }
}
