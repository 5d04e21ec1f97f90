/*
 * Pairs a ByteBuffer of audio data with its presentation timestamp in microseconds.
 */
package com.meta.wearable.dat.camera.types

import java.nio.ByteBuffer

public data class AudioFrame(public val buffer: ByteBuffer, public val presentationTimeUs: Long)
