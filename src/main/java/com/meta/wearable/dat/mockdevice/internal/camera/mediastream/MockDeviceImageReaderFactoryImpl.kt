/*
 * Creates a JPEG ImageReader of the requested size that can hold at most two images at a time.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import android.graphics.ImageFormat
import android.media.ImageReader

internal class MockDeviceImageReaderFactoryImpl : MockDeviceImageReaderFactory {
  override fun createJpegReader(width: Int, height: Int): ImageReader =
      ImageReader.newInstance(width, height, ImageFormat.JPEG, 2)
}
