package com.meta.wearable.dat.mockdevice.internal.camera.mediastream;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Handler;
import android.view.Surface;

/** Test seam over the Camera2 continuous-photo session used for mock camera streaming. */
public interface MockDeviceCamera {
  void createCaptureSession(SessionConfiguration sessionConfiguration) throws CameraAccessException;

  /**
   * Starts a repeating preview request on the session's surface; auto-exposure holds
   * targetFrameRate frames per second.
   */
  void setRepeatingPreviewRequest(
      CameraCaptureSession session, Surface surface, Handler handler, int targetFrameRate)
      throws CameraAccessException;

  /**
   * Issues a single capture to surface, unlike the repeating preview request on that session;
   * sensorOrientation becomes the JPEG orientation.
   */
  void capturePhoto(
      CameraCaptureSession session, Surface surface, int sensorOrientation, Handler handler)
      throws CameraAccessException;

  void close();
}
