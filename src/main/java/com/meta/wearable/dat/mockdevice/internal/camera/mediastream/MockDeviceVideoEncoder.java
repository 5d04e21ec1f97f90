package com.meta.wearable.dat.mockdevice.internal.camera.mediastream;

/** Test seam over the video encoder used by mock video streaming. */
public interface MockDeviceVideoEncoder {
  /**
   * configuredHeightPx is passed apart from height; do not assume the two match.
   */
  VideoEncoderSession createEncoder(int width, int height, int frameRate, int configuredHeightPx);
}
