package com.meta.wearable.dat.display.internal.types

/** Playback event emitted by the device. */
internal data class VideoPlaybackEvent(
    val type: VideoPlaybackEventType,
    val errorType: VideoErrorType,
)
