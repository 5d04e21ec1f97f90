package com.meta.wearable.dat.mockdevice.internal.camera.mediastream;

import android.media.ImageReader;

/** Test seam over continuous-photo JPEG reader creation. */
public interface MockDeviceImageReaderFactory {
  /**
   * Sized from the source dimensions; the reader yields JPEG images.
   */
  ImageReader createJpegReader(int sourceWidth, int sourceHeight);
}
