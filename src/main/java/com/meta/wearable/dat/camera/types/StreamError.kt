package com.meta.wearable.dat.camera.types

import android.content.Context
import com.meta.wearable.dat.camera.CameraResources
import com.meta.wearable.dat.core.types.DatError
import com.meta.wearable.dat.core.types.DatErrorImpl

/** Errors that end or interrupt a camera stream. */
public enum class StreamError(resourceId: Int) : DatError {
  BATTERY_LOW(CameraResources.string.dat_error_stream_battery_low),
  CRITICAL_STREAM_ERROR(CameraResources.string.dat_error_stream_critical_error),
  DEVICE_NOT_CONNECTED(CameraResources.string.dat_error_stream_device_not_connected),
  DEVICE_NOT_FOUND(CameraResources.string.dat_error_stream_device_not_found),
  HINGE_CLOSED(CameraResources.string.dat_error_stream_hinge_closed),
  STREAM_ERROR(CameraResources.string.dat_error_stream_error),
  PERMISSIONS_DENIED(CameraResources.string.dat_error_stream_permissions_denied),
  PEAK_POWER_LIMIT(CameraResources.string.dat_error_stream_peak_power_limit),
  THERMAL_HOT(CameraResources.string.dat_error_stream_thermal_hot),
  TIMEOUT(CameraResources.string.dat_error_stream_timeout);

  private val delegate = DatErrorImpl("", resourceId, null)

  override val description: String
    get() = delegate.description

  override fun getLocalizedDescription(context: Context?): String =
      delegate.getLocalizedDescription(context)
}
