package com.meta.wearable.dat.camera.types

import android.content.Context
import com.meta.wearable.dat.camera.CameraResources
import com.meta.wearable.dat.core.types.DatError
import com.meta.wearable.dat.camera.internal.events.Error
import com.meta.wearable.dat.core.types.DatErrorImpl
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorCode

/** Errors that end or interrupt a camera stream. */
public enum class StreamError(resourceId: Int) : DatError {
  BATTERY_LOW(CameraResources.string.dat_error_stream_battery_low),
  CRITICAL_STREAM_ERROR(CameraResources.string.dat_error_stream_critical_error),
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

  internal companion object {
    /** The stream error for a failed DWA stream request. */
    fun fromDwaErrorCode(code: ErrorCode?): StreamError =
        when (code) {
          ErrorCode.ERROR_CODE_PERMISSION_DENIED -> PERMISSIONS_DENIED
          ErrorCode.ERROR_CODE_PEAK_POWER_BLOCKED -> PEAK_POWER_LIMIT
          ErrorCode.ERROR_CODE_THERMAL_TOO_HOT -> THERMAL_HOT
          ErrorCode.ERROR_CODE_BATTERY_TOO_LOW -> BATTERY_LOW
          else -> STREAM_ERROR
        }

    /** The stream error for an error event of a running DWA stream. */
    fun fromStreamErrorCode(code: StreamErrorCode?): StreamError =
        when (code) {
          StreamErrorCode.STREAM_ERROR_CODE_START_FAILED,
          StreamErrorCode.STREAM_ERROR_CODE_NOT_ACTIVE,
          StreamErrorCode.STREAM_ERROR_CODE_CONFIG_INVALID -> STREAM_ERROR
          else -> CRITICAL_STREAM_ERROR
        }

    /**
     * The stream error for a media link failure: a lost link ends the stream, a refused microphone
     * is a permission error, and a refused start is a plain stream error.
     */
    fun fromCameraError(error: Error): StreamError =
        when (error.category) {
          Error.ErrorCategory.MICROPHONE_PERMISSION_DENIED -> PERMISSIONS_DENIED
          Error.ErrorCategory.CONNECTIVITY_BTC,
          Error.ErrorCategory.CONNECTIVITY_WIFI,
          Error.ErrorCategory.DEVICE_SYSTEM -> CRITICAL_STREAM_ERROR
          else -> STREAM_ERROR
        }
  }
}
