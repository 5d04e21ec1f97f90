package com.facebook.wearable.airship.api

import logging.Logger2
import java.io.IOException

/**
 * Logs lifecycle events and discards completed files.
 */
class NoOpAirshipDelegate(private val delegateNamespace: String) : AirshipDelegate {
  companion object {
    const val TAG = "NoOpAirshipDelegate"
  }
  /** Called to determine whether the delegate should accept the file. */
  override fun shouldAccept(fileInfo: AirshipFileInfo): Boolean {
    Logger2.info(
        TAG,
        "shouldAccept: namespace=" + fileInfo.namespace + " delegateNamespace=" + delegateNamespace)
    // Accepts only files whose namespace exactly matches delegateNamespace; the comparison is
    // case-sensitive.
    return fileInfo.namespace == delegateNamespace
  }

  /** Called when the file transfer has started. */
  override fun onStarted(fileInfo: AirshipFileInfo) {
    Logger2.info(TAG, "onStarted: namespace=" + fileInfo.namespace)
  }

  /** Called to report progress of the file transfer. */
  override fun onProgress(fileInfo: AirshipFileInfo, received: Long) {
    Logger2.info(
        TAG,
        "onProgress: namespace=" +
            fileInfo.namespace +
            ", received=" +
            received +
            ", total=" +
            fileInfo.size,
    )
  }

  /**
   * Called for the delegate to accept the completed file transfer. This implementation does nothing
   * with the file.
   */
  override fun acceptCompletedTransfer(fileInfo: AirshipFileInfo, filePath: String) {}

  /** Called when an error occurs during the transfer process. */
  override fun onStop(fileInfo: AirshipFileInfo, error: AirshipError) {
    // Wraps the error text in an IOException so the logger records it as a throwable.
    Logger2.error(TAG, IOException(error.toString()), "onError: namespace=${fileInfo.namespace}")
  }

  /** Called when the file transfer is complete. */
  override fun onComplete(fileInfo: AirshipFileInfo) {
    Logger2.info(TAG, "onComplete: namespace=${fileInfo.namespace}")
  }
}
