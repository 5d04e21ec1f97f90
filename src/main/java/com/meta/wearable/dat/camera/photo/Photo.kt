package com.meta.wearable.dat.camera.photo

import com.meta.wearable.dat.camera.photo.types.PhotoQuality
import com.meta.wearable.dat.camera.photo.types.PhotoResolution
import g7.S_2
import g7.h0_2
import java.io.Closeable

/**
 * Being Closeable, an instance can be released with use { } or close().
 */
interface Photo : Closeable {
  val photoStream: S_2
  val transferProgressStream: S_2

  /**
   * Both arguments default to MEDIUM when left out.
   */
  fun capturePhoto(
      resolution: PhotoResolution = PhotoResolution.MEDIUM,
      quality: PhotoQuality = PhotoQuality.MEDIUM,
  )

  val state: h0_2

  fun stop()

  val errors: S_2
}
