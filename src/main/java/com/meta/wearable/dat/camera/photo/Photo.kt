/*
 * Declares the public photo-capture contract: callers request captures and read finished photos,
 * transfer progress, state and errors through flows. Finished photos and progress arrive on shared
 * flows, while the current state is held in a state flow.
 */
package com.meta.wearable.dat.camera.photo

import com.meta.wearable.dat.camera.photo.types.PhotoQuality
import com.meta.wearable.dat.camera.photo.types.PhotoResolution
import com.meta.wearable.dat.camera.photo.types.PhotoCaptureData
import com.meta.wearable.dat.camera.photo.types.PhotoError
import com.meta.wearable.dat.camera.photo.types.PhotoState
import com.meta.wearable.dat.camera.photo.types.PhotoTransferProgress
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.Closeable

interface Photo : Closeable {
  val photoStream: SharedFlow<PhotoCaptureData>
  val transferProgressStream: SharedFlow<PhotoTransferProgress>

  /**
   * Called with no arguments, it uses medium resolution and medium quality.
   */
  fun capturePhoto(
      resolution: PhotoResolution = PhotoResolution.MEDIUM,
      quality: PhotoQuality = PhotoQuality.MEDIUM,
  )

  val state: StateFlow<PhotoState>

  fun stop()

  val errors: SharedFlow<PhotoError>
}
