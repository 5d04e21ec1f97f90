/*
 * Serves real devices: the renderer profile comes from a device-type mapping, and video views and
 * stops go to the session's device-side send methods.
 */
package com.meta.wearable.dat.display.internal

import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceType
import com.meta.wearable.dat.core.types.DatError
import com.meta.wearable.dat.display.internal.view.RendererProfileMappingKt
import com.meta.wearable.dat.display.types.DisplayError

/** Display backend that sends content to real devices. */
internal object DeviceDisplayBackend : DisplayBackend {
  override fun rendererProfile(type: DeviceType) = RendererProfileMappingKt.toRendererProfile(type)

  /**
   * The session's send result is returned unchanged.
   */
  override suspend fun sendVideoView(
      impl: DisplaySessionImpl,
      componentJson: String,
  ): DatResult<Boolean, DatError> = impl.sendDeviceVideoView(componentJson)

  override fun stopVideo(session: DisplaySessionImpl) = session.sendDeviceVideoStop()
}
