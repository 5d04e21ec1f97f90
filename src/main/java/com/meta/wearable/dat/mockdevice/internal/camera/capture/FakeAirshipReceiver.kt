package com.meta.wearable.dat.mockdevice.internal.camera.capture

import com.facebook.wearable.airship.api.AirshipDelegate
import com.facebook.wearable.airship.api.AirshipFileInfo
import com.facebook.wearable.airship.api.AirshipLease
import com.facebook.wearable.airship.api.AirshipObserver
import com.facebook.wearable.airship.api.AirshipReceiver
import com.facebook.wearable.airship.api.NoOpAirshipLease
import java.util.UUID

/**
 * An in-process [AirshipReceiver] that keeps the last delegate set on it. [simulateFileDelivery]
 * pushes the full transfer callback sequence to that delegate and closes the transfer via
 * [AirshipDelegate.acceptCompletedTransfer].
 */
class FakeAirshipReceiver : AirshipReceiver {
  /**
   * Volatile so a delegate set on one thread is seen by a delivery on another. Each setDelegate
   * replaces the last one, whatever its namespace.
   */
  @Volatile private var delegate: AirshipDelegate? = null

  /** Simulates a complete delivery: started, progress, complete, then the completed transfer. */
  fun simulateFileDelivery(fileInfo: AirshipFileInfo, filePath: String) {
    // With no delegate, or if the delegate declines the file, no callback fires at all.
    val sink = delegate ?: return
    if (!sink.shouldAccept(fileInfo)) return
    sink.onStarted(fileInfo)
    // Progress jumps straight to the full size. For example, 2048 of 2048 bytes.
    sink.onProgress(fileInfo, fileInfo.size)
    sink.onComplete(fileInfo)
    sink.acceptCompletedTransfer(fileInfo, filePath)
  }

  override fun setDelegate(delegate: AirshipDelegate, namespace: String): AirshipLease {
    this.delegate = delegate
    // The lease does nothing, so releasing it leaves the delegate set.
    return NoOpAirshipLease
  }

  override fun setPriority(uuid: UUID, priority: Int) {
    // Priority has no effect in-process.
  }

  override fun addObserver(observer: AirshipObserver, namespace: String): AirshipLease =
      NoOpAirshipLease

  override fun dropFile(uuid: UUID): Boolean = false
}
