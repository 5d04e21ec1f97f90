/*
 * Lists the ways capturing a photo from a running stream can fail, each constant tied to the
 * string resource its error text comes from.
 */
package com.meta.wearable.dat.camera.types

import android.content.Context
import com.meta.wearable.dat.camera.CameraResources
import com.meta.wearable.dat.core.types.DatError
import com.meta.wearable.dat.core.types.DatErrorImpl

/** Why a photo taken from a running stream failed. */
public enum class CaptureError(resourceId: Int) : DatError {
  CaptureFailed(CameraResources.string.dat_error_capture_failure),
  CaptureInProgress(CameraResources.string.dat_error_capture_busy),
  DeviceDisconnected(CameraResources.string.dat_error_capture_device_disconnected),
  NotStreaming(CameraResources.string.dat_error_capture_not_ready);

  /**
   * Each constant builds its own DatErrorImpl from its resource id, and both description members
   * only forward to it.
   */
  private val delegate = DatErrorImpl("", resourceId, null)

  override val description: String
    get() = delegate.description

  override fun getLocalizedDescription(context: Context?): String =
      delegate.getLocalizedDescription(context)
}
