/*
 * Routes display calls for web preview: video views go to the session's video player view, and
 * stopping video clears the session's display preview instead of stopping playback.
 */
package com.meta.wearable.dat.display.internal

import com.meta.wearable.dat.core.types.DeviceType
import com.meta.wearable.dat.display.internal.view.RendererProfile
import com.meta.wearable.dat.display.internal.view.WebPreviewRendererProfile

internal object WebPreviewDisplayBackend : DisplayBackend {
  /**
   * The device type is ignored, and each call builds a new profile instance.
   */
  override fun rendererProfile(type: DeviceType): RendererProfile = WebPreviewRendererProfile()

  override suspend fun sendVideoView(impl: DisplaySessionImpl, source: String) =
      impl.sendVideoPlayerView(source)

  override fun stopVideo(session: DisplaySessionImpl) {
    session.clearDisplayPreview()
  }
}
