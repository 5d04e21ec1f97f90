package com.meta.wearable.dat.camera.internal.listeners;

import java.nio.ByteBuffer;

/** Listener interface for receiving audio events from the Meta Wearables DAT device. */
public interface MetaWearablesDATAudioEventListener extends EventListener {
  /**
   * Called when an encoded audio frame is received from the device.
   *
   * @param isConfigFrame true if this is a codec configuration frame, false otherwise
   * @param frame ByteBuffer containing the encoded audio data
   * @param positionTimestamp timestamp of the frame
   */
  void encodedAudioFrameReceived(
      boolean isConfigFrame, ByteBuffer frame, long positionTimestamp);

  /**
   * Called when a decoded audio frame is received from the device.
   *
   * @param channelCount number of audio channels
   * @param audioFrame ByteBuffer containing the decoded audio samples
   * @param presentationTimeUs presentation timestamp of the frame
   */
  void decodedAudioFrameReceived(int channelCount, ByteBuffer audioFrame, long presentationTimeUs);
}
