/*
 * Builds a CameraFrameRotator for the encoder surface. Rotation is passed before the frame size,
 * which is a different order from this method's parameters.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import android.view.Surface

internal class MockDeviceFrameRotatorFactoryImpl : MockDeviceFrameRotatorFactory {
  override fun create(
      encoderSurface: Surface,
      frameWidth: Int,
      frameHeight: Int,
      rotationDegrees: Int,
  ): MockDeviceFrameRotator =
      CameraFrameRotator(
          encoderSurface,
          rotationDegrees,
          frameWidth,
          frameHeight,
      )
}
