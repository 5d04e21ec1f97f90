/*
 * Pairs image bytes and metadata that arrive separately, matches them by lowercased id, and emits
 * a PhotoCaptureData once both halves are present. Whichever half arrives first is parked in a
 * concurrent map. The second half removes that entry inside an atomic compute, and the finished
 * photo then goes to the capture callback and to telemetry. The request id and telemetry context
 * are set beforehand and attached to each completion report, and clear drops halves that were
 * never matched.
 */
package com.meta.wearable.dat.camera.photo.internal

import android.annotation.SuppressLint
import android.os.SystemClock
import android.util.Log
import com.meta.wearable.dat.camera.photo.types.PhotoCaptureData
import java.util.concurrent.ConcurrentHashMap

internal class MediaCorrelator(private val telemetry: PhotoTelemetry = PhotoTelemetry()) {

  /**
   * Holds at most one half per id; an entry leaves the map only when its partner arrives or when
   * clear runs.
   */
  private val pendingPhotos = ConcurrentHashMap<String, PendingPhoto>()
  @Volatile private var captureCallback: ((PhotoCaptureData) -> Unit)? = null
  @Volatile private var currentPhotoRequestId: String? = null
  @Volatile private var telemetryContext: PhotoTelemetry.Context = PhotoTelemetry.Context()

  fun setCaptureCallback(callback: ((PhotoCaptureData) -> Unit)?) {
    captureCallback = callback
  }

  internal fun setCurrentPhotoRequestId(requestId: String?) {
    currentPhotoRequestId = requestId
  }

  internal fun setTelemetryContext(context: PhotoTelemetry.Context) {
    telemetryContext = context
  }

  @SuppressLint("WallClockDetector")
  fun handleImage(uuid: String, imageBytes: ByteArray) {
    val normalizedUuid = uuid.lowercase()
    Log.d(TAG, "handleImage: uuid=$normalizedUuid, size=${imageBytes.size}")
    // Wall-clock time becomes the photo's timestamp, while elapsedRealtime measures latency
    // without being affected by clock changes.
    val capturedAt = System.currentTimeMillis()
    val arrivalElapsed = SystemClock.elapsedRealtime()

    var completed: PhotoCaptureData? = null
    var correlationLatencyMs: Int? = null
    pendingPhotos.compute(normalizedUuid) { _, existing ->
      if (existing?.metadata != null) {
        completed = PhotoCaptureData(imageBytes, existing.metadata, capturedAt)
        // Latency counts from the first half's arrival: metadata at 10000 ms elapsed and the image
        // at 10250 ms gives 250.
        correlationLatencyMs = (arrivalElapsed - existing.firstSeenElapsedMs).toInt()
        // Returning null removes the entry, so each pair is emitted once.
        null
      } else {
        // A repeated image for an id that is still waiting replaces the stored bytes and resets
        // the first-seen time.
        PendingPhoto(imageData = imageBytes, firstSeenElapsedMs = arrivalElapsed)
      }
    }
    // Emission happens after compute returns, so the callback and telemetry do not run inside the
    // map update.
    completed?.let { emitCompleted(it, normalizedUuid, correlationLatencyMs) }
  }

  @SuppressLint("WallClockDetector")
  fun handleMetadata(assetIDs: List<String>, rawBytes: ByteArray) {
    // Every asset id receives the same raw bytes, so one payload can complete several photos.
    for (assetId in assetIDs) {
      val normalizedId = assetId.lowercase()
      Log.d(TAG, "handleMetadata: assetID=$normalizedId")
      val capturedAt = System.currentTimeMillis()
      val arrivalElapsed = SystemClock.elapsedRealtime()

      var completed: PhotoCaptureData? = null
      var correlationLatencyMs: Int? = null
      pendingPhotos.compute(normalizedId) { _, existing ->
        if (existing?.imageData != null) {
          completed = PhotoCaptureData(existing.imageData, rawBytes, capturedAt)
          correlationLatencyMs = (arrivalElapsed - existing.firstSeenElapsedMs).toInt()
          null
        } else {
          PendingPhoto(metadata = rawBytes, firstSeenElapsedMs = arrivalElapsed)
        }
      }
      completed?.let { emitCompleted(it, normalizedId, correlationLatencyMs) }
    }
  }

  /**
   * Returns how many unmatched entries were dropped, or zero when nothing was pending.
   */
  fun clear(): Int {
    val count = pendingPhotos.size
    if (count > 0) {
      Log.w(TAG, "Clearing $count orphaned pending photo(s)")
      pendingPhotos.clear()
    }
    return count
  }

  private fun emitCompleted(
      photoCaptureData: PhotoCaptureData,
      uuid: String,
      correlationLatencyMs: Int?,
  ) {
    captureCallback?.invoke(photoCaptureData)
    telemetry.photoDidComplete(
        imageSizeBytes = photoCaptureData.imageData.size,
        hasMetadata = photoCaptureData.metadata != null,
        correlationLatencyMs = correlationLatencyMs,
        photoUuid = uuid,
        requestId = currentPhotoRequestId,
        context = telemetryContext,
    )
  }

  private companion object {
    const val TAG = "DAT:CAPTURE:MediaCorrelator"
  }
}
