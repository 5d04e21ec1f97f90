package com.facebook.wearable.airship.api

/** An AirshipLogger that ignores every event. */
class NoOpAirshipLogger : AirshipLogger {
  /**
   * Called when a file transfer starts.
   *
   * @param fileInfo The info of the file being transferred.
   * @param transferMode The mode of the transfer.
   */
  override fun logFileTransferStarted(fileInfo: AirshipFileInfo, transferMode: String) {}

  /**
   * Called to report progress of a transfer.
   *
   * @param fileInfo The info of the file being transferred.
   * @param received Number of bytes received.
   */
  override fun onFileTransferProgress(fileInfo: AirshipFileInfo, received: Long) {}

  /**
   * Called when a file transfer is completed.
   *
   * @param fileInfo The info of the file being transferred.
   */
  override fun logFileTransferCompleted(fileInfo: AirshipFileInfo) {}

  /**
   * Called when a completed file has been saved to the cache.
   *
   * @param fileInfo The info of the file being transferred.
   */
  override fun logFileSavedToCache(fileInfo: AirshipFileInfo) {}

  /**
   * Called when a file transfer is stopped with an error.
   *
   * @param fileInfo The info of the file being transferred.
   * @param error The error that stopped the transfer.
   */
  override fun logFileTransferStopped(fileInfo: AirshipFileInfo, error: AirshipError) {}

  /**
   * Called when a file is offered.
   *
   * @param fileInfo The info of the file being transferred.
   */
  override fun logFileOffered(fileInfo: AirshipFileInfo) {}

  /**
   * Called when a file transfer is rejected.
   *
   * @param fileInfo The info of the file being transferred.
   */
  override fun logFileTransferDeclined(fileInfo: AirshipFileInfo) {}
}
