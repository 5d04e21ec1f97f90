package com.meta.wearable.dat.display.internal

import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceType
import com.meta.wearable.dat.display.internal.view.toRendererProfile
import com.meta.wearable.dat.display.types.DisplayError

/** Display backend that sends content to real devices. */
object DeviceDisplayBackend : DisplayBackend {
  override fun rendererProfile(type: DeviceType) = type.toRendererProfile()

  /**
   * Forwards to the session's device video path and returns its result unchanged, including any
   * DisplayError.
   */
  override suspend fun sendVideoView(
      impl: DisplaySessionImpl,
      componentJson: String,
  ): DatResult<Unit, DisplayError> = impl.sendDeviceVideoView(componentJson)

  override fun stopVideo(session: DisplaySessionImpl) = session.sendDeviceVideoStop()
}
