/*
 * Sets up one process-wide uncaught exception handler that writes crash files into the storage
 * directory. The companion's create returns the shared reporter if one exists. install runs once
 * per reporter: it converts raw crash files, trims reports to maxReports and dispatches pending
 * ones, then sets the handler. uninstall restores only while its handler is still the default, and
 * it clears the shared reference.
 */
package com.meta.wearable.dat.core.internal.crashreporting

import android.content.Context
import logging.Logger2

internal class CrashReporter(
    private val storage: CrashReportStorage,
) {
  private var installed = false

  private var installedHandler: CrashExceptionHandler? = null

  @Synchronized
  fun install(maxReports: Int = 20) {
    if (installed) {
      Logger2.debug("DAT:CrashReporter", "Already installed, skipping")
      return
    }

    // Stored files are handled before the new handler is set, so reports left by an earlier run
    // are processed and pruned before this run can add more.
    storage.processRawCrashFiles()
    storage.pruneExcessReports(maxReports)
    CrashEventDispatcher().dispatchPending(storage)

    val handler = CrashExceptionHandler(outputDirectory = storage.storageDirectory)
    Thread.setDefaultUncaughtExceptionHandler(handler)
    installedHandler = handler
    installed = true

    Logger2.info("DAT:CrashReporter", "Installed")
  }

  @Synchronized
  fun uninstall() {
    val handler = installedHandler
    if (handler != null && Thread.getDefaultUncaughtExceptionHandler() === handler) {
      handler.uninstall()
    } else if (handler != null) {
      // Another handler has since become the default; leave it in place and only
      // drop our reference.
      Logger2.debug(
          "DAT:CrashReporter",
          "Default uncaught exception handler changed since install; skipping restore",
      )
    }

    if (shared === this) {
      shared = null
    }
    installedHandler = null
    installed = false

    Logger2.info("DAT:CrashReporter", "Uninstalled")
  }

  companion object {
    @Volatile
    internal var shared: CrashReporter? = null
      private set

    @Synchronized
    internal fun create(context: Context): CrashReporter {
      shared?.let {
        // Reuse the active reporter.
        return it
      }

      val reporter = CrashReporter(storage = CrashReportUtils.createDefaultStorage(context))
      shared = reporter
      return reporter
    }
  }
}
