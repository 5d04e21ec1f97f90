/*
 * Bundles stream settings; by default audioCodec is null, quality MEDIUM, frameRate 24 and
 * compressVideo false.
 */
package com.meta.wearable.dat.camera.types

public data class StreamConfiguration(
    public val audioCodec: AudioCodec? = null,
    public val videoQuality: VideoQuality = VideoQuality.MEDIUM,
    public val frameRate: Int = 24,
    public val compressVideo: Boolean = false,
)
