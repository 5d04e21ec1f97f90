package com.meta.wearable.dat.camera.internal.codec.types

import java.nio.ByteBuffer

/**
 * One NAL unit on its way to the decoder: [data] holds the whole access unit it came in, and
 * [size] is where this unit's start code begins in it.
 */
internal data class VideoFrame(
    val data: ByteBuffer,
    val size: Int,
    val isKeyFrame: Boolean,
    val isConfigFrame: Boolean,
    val timeStamp: Long,
)
