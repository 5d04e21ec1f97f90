/*
 * Receives files through the Airship transfer delegate and hands the bytes of each completed file,
 * keyed by its lowercased UUID, to a registered image callback. Progress is forwarded as
 * transferred bytes against the file's total size. The callbacks and a cleanup action are set from
 * outside and held in volatile fields, so the delegate methods see writes made by the setters.
 * Stop clears the callbacks and then runs the cleanup, which is removed once it has run.
 */
package com.meta.wearable.dat.camera.photo.internal

import android.util.Log
import com.facebook.wearable.airship.api.AirshipDelegate
import com.facebook.wearable.airship.api.AirshipError
import com.facebook.wearable.airship.api.AirshipFileInfo
import com.meta.wearable.dat.camera.photo.types.PhotoTransferProgress
import java.io.File

internal class AirshipReceiver : AirshipDelegate {
  @Volatile private var imageCallback: ((String, ByteArray) -> Unit)? = null
  @Volatile private var progressCallback: ((PhotoTransferProgress) -> Unit)? = null
  @Volatile private var cleanupAction: (() -> Unit)? = null

  fun setImageCallback(callback: ((String, ByteArray) -> Unit)?) {
    imageCallback = callback
  }

  fun setProgressCallback(callback: ((PhotoTransferProgress) -> Unit)?) {
    progressCallback = callback
  }

  fun setCleanupAction(action: (() -> Unit)?) {
    cleanupAction = action
  }

  /**
   * Every offered file is accepted, whatever its name or size.
   */
  override fun shouldAccept(fileInfo: AirshipFileInfo): Boolean {
    Log.d(TAG, "shouldAccept: ${fileInfo.baseName}, size=${fileInfo.size}")
    return true
  }

  override fun onStarted(fileInfo: AirshipFileInfo) {
    Log.d(TAG, "onStarted: ${fileInfo.baseName}")
  }

  override fun onProgress(fileInfo: AirshipFileInfo, transferred: Long) {
    // For example, 512 bytes done of a 2048-byte file reports PhotoTransferProgress(512, 2048);
    // nothing is sent when no progress callback is set.
    progressCallback?.invoke(PhotoTransferProgress(transferred, fileInfo.size))
  }

  override fun acceptCompletedTransfer(fileInfo: AirshipFileInfo, filePath: String) {
    Log.i(TAG, "acceptCompletedTransfer: uuid=${fileInfo.uuid}, path=$filePath")
    try {
      val file = File(filePath)
      if (file.exists()) {
        val bytes = file.readBytes()
        // Lowercased to match MediaCorrelator, which also lowercases ids before using them as map
        // keys.
        val uuid = fileInfo.uuid.toString().lowercase()
        // The field is read into a local once, so a concurrent stop that clears it cannot null it
        // between the check and the call.
        val callback = imageCallback
        if (callback != null) {
          callback.invoke(uuid, bytes)
        }
      } else {
        Log.e(TAG, "File does not exist at path: $filePath")
      }
    } catch (e: Exception) {
      Log.e(TAG, "Failed to read transferred file", e)
    } finally {
      // The file is deleted even when no callback is set, and also when reading or the callback
      // throws.
      File(filePath).delete()
    }
  }

  override fun onStop(fileInfo: AirshipFileInfo, error: AirshipError) {
    Log.e(TAG, "onStop: ${fileInfo.baseName}, error=$error")
  }

  override fun onComplete(fileInfo: AirshipFileInfo) {
    Log.d(TAG, "onComplete: ${fileInfo.baseName}")
  }

  /**
   * The callbacks are cleared first, so transfers that finish afterwards deliver nothing;
   * cleanupAction is nulled after it runs, so a second stop does not repeat it.
   */
  fun stop() {
    Log.i(TAG, "Stopping AirshipReceiver")
    imageCallback = null
    progressCallback = null
    cleanupAction?.invoke()
    cleanupAction = null
  }

  private companion object {
    const val TAG = "DAT:CAPTURE:AirshipReceiver"
  }
}
