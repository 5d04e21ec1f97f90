package com.meta.wearable.dat.mockdevice.internal.camera.mediastream;

/** Test seam over the video encoder used by mock video streaming. */
public interface MockDeviceVideoEncoder {
  /**
   * bitrate is the encoder's target bit rate in bits per second.
   */
  VideoEncoderSession createEncoder(int width, int height, int frameRate, int bitrate);
}
