package com.meta.wearable.dat.camera.types

import java.nio.ByteBuffer

/**
 * One video frame from the glasses: decoded pixels, or an encoded access unit when [isCompressed]
 * (then [isCodecConfig] marks a frame that carries only the codec's parameter sets).
 */
public data class VideoFrame(
    public val buffer: ByteBuffer,
    public val width: Int,
    public val height: Int,
    public val presentationTimeUs: Long,
    public val isCompressed: Boolean = false,
    public val isCodecConfig: Boolean = false,
)
