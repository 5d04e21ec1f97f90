package com.meta.wearable.dat.camera.internal.codec.types

/** The encoded audio the glasses stream: AAC with this rate, channel count, bit rate and profile. */
internal data class AudioFormat(
    val codec: AudioCodec = AudioCodec.AAC,
    val sampleRate: Int = 48000,
    val channelCount: Int = 1,
    val bitRate: Int = 64000,
    val codecProfile: AudioCodecProfile = AudioCodecProfile.AAC_LC,
) {
  companion object {
    val defaultFormat = AudioFormat()
  }
}
