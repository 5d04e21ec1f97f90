package com.meta.wearable.dat.mockdevice.internal.camera.mediastream;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.os.Handler;

import com.meta.wearable.dat.mockdevice.api.camera.CameraFacing;

/** Test seam for opening the Camera2 device used by mock continuous-photo capture. */
public interface MockDeviceCameraProvider {
  /**
   * Selects the camera matching the requested facing.
   */
  String findCameraId(Context context, CameraFacing facing) throws CameraAccessException;

  int getSensorOrientation(Context context, String cameraId) throws CameraAccessException;

  /**
   * timeoutSeconds bounds the blocking open; the waiting thread can be interrupted.
   */
  MockDeviceCamera openCamera(
      Context context, String cameraId, Handler cameraHandler, long timeoutSeconds)
      throws CameraAccessException, InterruptedException;
}
