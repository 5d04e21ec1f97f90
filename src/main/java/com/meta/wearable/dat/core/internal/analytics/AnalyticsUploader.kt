package com.meta.wearable.dat.core.internal.analytics

/** Uploads the stored analytics events. */
interface AnalyticsUploader {
  fun startBackgroundChecking()

  fun stopBackgroundChecking()

  fun queryAndUploadEvents()
}
