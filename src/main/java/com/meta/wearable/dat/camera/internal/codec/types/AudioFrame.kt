package com.meta.wearable.dat.camera.internal.codec.types

import java.nio.ByteBuffer

/** One encoded audio frame for the decoder; [isCodecFrame] marks codec configuration data. */
internal data class AudioFrame(
    val isCodecFrame: Boolean,
    val data: ByteBuffer,
    val presentationTimeUs: Long,
)
