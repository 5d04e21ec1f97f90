/*
 * Accepts every file-transfer logging callback and discards it. Each method has an empty body, so
 * the class keeps no state and needs no call order.
 */
package com.meta.wearable.airship.analytics.noop

import com.facebook.wearable.airship.api.AirshipError
import com.facebook.wearable.airship.api.AirshipFileInfo
import com.meta.wearable.airship.analytics.api.ARCFileTransferLogger
import java.util.UUID

class NoOpARCFileTransferLogger : ARCFileTransferLogger {
  override fun fileOffered(fileInfo: AirshipFileInfo) = Unit

  override fun startTransfer(fileInfo: AirshipFileInfo) = Unit

  override fun startReceive(fileInfo: AirshipFileInfo) = Unit

  override fun logNumBytes(fileId: UUID, numBytes: Long) = Unit

  override fun endCancel(fileId: UUID) = Unit

  override fun endSuccess(fileId: UUID) = Unit

  /**
   * Failures are dropped too, whatever the error or notifyCloud value, null included.
   */
  override fun endFail(fileId: UUID, e: AirshipError, notifyCloud: Boolean?) = Unit
}
