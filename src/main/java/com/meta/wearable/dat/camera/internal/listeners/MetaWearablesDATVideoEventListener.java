/*
 * Callback pair for video frames: one for encoded data with a config-frame flag, and one for
 * decoded frames with timing and sample flags.
 */
package com.meta.wearable.dat.camera.internal.listeners;

import java.nio.ByteBuffer;

public interface MetaWearablesDATVideoEventListener extends EventListener {
  void encodedVideoFrameReceived(
      boolean isConfigFrame, ByteBuffer frame, long positionTimestamp);

  void decodedVideoFrameReceived(
      ByteBuffer frame, int presentationTimeUs, int sampleFlags, long sampleTime);
}
