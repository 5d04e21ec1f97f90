/*
 * Holds one stream's settings and resources as separate volatile fields, so a write on one thread
 * is seen by reads on others. No lock ties the fields together, so a reader may see some fields
 * changed and others not yet.
 */
package com.meta.wearable.dat.camera.internal

import android.view.Surface
import com.facebook.wearable.datax.LocalChannel
import com.meta.wearable.dat.camera.internal.codec.AudioDecoder
import com.meta.wearable.dat.camera.internal.codec.VideoDecoder
import com.meta.wearable.dat.camera.internal.codec.types.AudioFormat
import com.meta.wearable.dat.camera.internal.codec.types.PhotoFormat
import com.meta.wearable.dat.camera.internal.codec.types.VideoFormat

/** What a camera stream was asked for, and the decoders and channel that serve it. */
internal class StreamingStateData {
  @Volatile var videoFormat: VideoFormat? = null
  @Volatile var audioFormat: AudioFormat? = null
  @Volatile var photoFormat: PhotoFormat? = null
  @Volatile var videoEnabled = false
  @Volatile var audioEnabled = false
  @Volatile var photoCaptureEnabled = false
  @Volatile var encodedVideoForwarding = false
  @Volatile var decodedVideoForwarding = false
  @Volatile var encodedAudioForwarding = false
  @Volatile var decodedAudioForwarding = false
  @Volatile var surface: Surface? = null
  @Volatile var videoDecoder: VideoDecoder? = null
  @Volatile var audioDecoder: AudioDecoder? = null
  @Volatile var mediaStreamChannel: LocalChannel? = null
}
