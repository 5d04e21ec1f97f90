/*
 * Creates a frame rotator that writes to an output surface, given the input frame size and a
 * rotation in degrees.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream;

import android.view.Surface;

/** Factory for {@link MockDeviceFrameRotator}. */
public interface MockDeviceFrameRotatorFactory {
  MockDeviceFrameRotator create(
      Surface outputSurface,
      int inputWidth,
      int inputHeight,
      int rotationDegrees);
}
