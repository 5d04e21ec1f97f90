/*
 * Declares what a device coordinator offers: connect, disconnect and terminate, plus listener
 * registration and streaming start and stop. It also sets custom formats and per-feature enable
 * switches, triggers photo capture, and chooses encoded or decoded output. Implementations decide
 * call order, since the interface itself enforces none.
 */
package com.meta.wearable.dat.camera.internal.coordinator.intf;

import com.meta.wearable.dat.camera.internal.codec.types.AudioFormat;
import com.meta.wearable.dat.camera.internal.codec.types.PhotoFormat;
import com.meta.wearable.dat.camera.internal.codec.types.VideoFormat;
import com.meta.wearable.dat.camera.internal.listeners.EventListener;

public interface EventCoordinator {
  void connect();

  void disconnect();

  void terminate();

  /**
   * Takes the base EventListener type, so the same method can receive either the audio or the
   * video listener subtype.
   */
  void registerEventListener(EventListener l);

  void startStreaming();

  void stopStreaming();

  void registerCustomVideoFormat(VideoFormat format);

  void registerCustomAudioFormat(AudioFormat format);

  void registerCustomPhotoFormat(PhotoFormat format);

  void registerVideoStreamingEnabled(boolean enabled);

  void registerAudioStreamingEnabled(boolean enabled);

  void registerPhotoCaptureEnabled(boolean enabled);

  void capturePhoto();

  void registerToReceiveEncodedVideo(boolean enable);

  void registerToReceiveDecodedVideo(boolean enable);

  void registerToReceiveDecodedAudio(boolean enable);
}
