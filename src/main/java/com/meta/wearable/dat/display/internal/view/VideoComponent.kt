package com.meta.wearable.dat.display.internal.view

import com.meta.wearable.dat.display.views.DisplayComponent
import com.meta.wearable.dat.display.views.VideoPlayer

/** The render-internal node for a playable video. */
internal class VideoComponent(internal val player: VideoPlayer) : DisplayComponent
