package com.meta.wearable.dat.display.views

import com.meta.wearable.dat.display.internal.view.VideoComponent

/** Builder for video component payloads. */
public class VideoScope {
  /** Emits a video player bound to the supplied [player] handle. */
  internal fun video(player: VideoPlayer): DisplayComponent = VideoComponent(player)
}
