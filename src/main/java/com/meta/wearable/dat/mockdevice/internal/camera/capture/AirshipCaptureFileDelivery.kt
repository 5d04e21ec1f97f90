/*
 * Delivers a mock capture photo by reading its bytes from a content URI, writing them to a cache
 * file named after the capture id, and passing the file's details to whatever delivery simulator
 * is registered as the Airship provider override. Each failure (no simulator, unreadable photo,
 * failed write) logs and returns without throwing, so the caller cannot tell that the photo was
 * dropped.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.capture

import android.content.Context
import android.net.Uri
import com.meta.wearable.dat.core.internal.airship.AirshipProviderRegistry
import java.io.File
import java.util.UUID
import logging.KotlinLogger

/**
 * [CaptureFileDelivery] that reads the configured photo bytes, stages them in the cache directory
 * and hands them to the [AirshipDeliverySimulator] registered as the Airship provider override, if
 * any.
 */
class AirshipCaptureFileDelivery(private val context: Context) : CaptureFileDelivery {

  override fun deliverPhoto(
      deviceUuid: UUID,
      namespace: String,
      captureUuid: UUID,
      photoUri: Uri,
  ) {
    // The as? cast yields null both when no override is registered and when the override is not an
    // AirshipDeliverySimulator, and either case ends in the early return below.
    val simulator = AirshipProviderRegistry.getOverride() as? AirshipDeliverySimulator
    if (simulator == null) {
      KotlinLogger.w(
          TAG,
          "No fake Airship provider attached; dropping mock photo bytes for capture " +
              "$captureUuid (scope=$deviceUuid)",
      )
      return
    }

    val photoBytes =
        try {
          context.contentResolver.openInputStream(photoUri)?.use { it.readBytes() }
        } catch (e: Exception) {
          KotlinLogger.logException(TAG, "Failed to read configured photo at $photoUri", e)
          null
        }
    // Null here covers both a thrown exception and openInputStream itself returning null.
    if (photoBytes == null) {
      KotlinLogger.e(TAG, "Could not read photo bytes for $photoUri")
      return
    }

    // A capture id such as 1A2B… becomes mock_capture_1a2b….jpg, and a second delivery with the
    // same id overwrites the same file.
    val baseName = "mock_capture_${captureUuid.toString().lowercase()}.jpg"
    val file = File(context.cacheDir, baseName)
    try {
      file.writeBytes(photoBytes)
    } catch (e: Exception) {
      KotlinLogger.logException(TAG, "Failed to stage mock photo file", e)
      return
    }

    // The device UUID is passed as the scope, the capture UUID as the file id, and the byte count
    // as the file size.
    simulator.simulateFileDelivery(
        deviceUuid,
        captureUuid,
        namespace,
        baseName,
        photoBytes.size.toLong(),
        file.absolutePath,
    )
  }

  private companion object {
    const val TAG = "AirshipCaptureFileDelivery"
  }
}
