/*
 * Declares frame rotation as an input surface with its surface texture, a drawFrame call sized to
 * the output, and release.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** Test seam over camera-frame rotation. */
public interface MockDeviceFrameRotator {
  Surface getInputSurface();

  SurfaceTexture getSurfaceTexture();

  void drawFrame(int outputWidth, int outputHeight);

  void release();
}
