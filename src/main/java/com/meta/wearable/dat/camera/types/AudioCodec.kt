/*
 * Sealed audio codec type whose PCM variant holds sample rate and channel count.
 */
package com.meta.wearable.dat.camera.types

public sealed interface AudioCodec {
  public data class PCM(val sampleRate: AudioSampleRate, val numberOfChannels: Int) : AudioCodec
}
