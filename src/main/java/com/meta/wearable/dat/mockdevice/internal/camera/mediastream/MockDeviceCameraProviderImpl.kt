/*
 * Looks up camera2 cameras by lens facing, reads their sensor orientation and opens one
 * synchronously. openCamera blocks its caller on a latch until a state callback arrives on
 * handler's thread or timeoutSeconds passes. It then wraps the opened CameraDevice in
 * MockDeviceCameraImpl or returns null. Each method fetches the CameraManager from the given
 * context again.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import logging.Logger
import android.annotation.SuppressLint
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Handler
import com.meta.wearable.dat.mockdevice.api.camera.CameraFacing
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

internal class MockDeviceCameraProviderImpl : MockDeviceCameraProvider {

  companion object {
    private const val TAG = "MockDeviceCameraProviderImpl"
  }

  private fun cameraManager(context: Context): CameraManager =
      context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

  override fun findCameraId(context: Context, facing: CameraFacing): String? {
    val manager = cameraManager(context)
    val targetFacing =
        when (facing) {
          CameraFacing.FRONT -> CameraCharacteristics.LENS_FACING_FRONT
          CameraFacing.BACK -> CameraCharacteristics.LENS_FACING_BACK
        }

    // Returns the first id, in cameraIdList order, whose LENS_FACING matches, or null if none
    // does. An id with no LENS_FACING value never matches.
    return manager.cameraIdList.firstOrNull { id ->
      val characteristics = manager.getCameraCharacteristics(id)
      val lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING)
      lensFacing == targetFacing
    }
  }

  override fun getSensorOrientation(context: Context, cameraId: String): Int {
    val manager = cameraManager(context)
    val characteristics = manager.getCameraCharacteristics(cameraId)
    // A missing SENSOR_ORIENTATION value is reported as 0 degrees.
    return characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
  }

  /**
   * The caller must already hold the camera permission, since manager.openCamera throws without
   * it, and nothing here catches that.
   */
  @SuppressLint("MissingPermission")
  override fun openCamera(
      context: Context,
      cameraId: String,
      handler: Handler,
      timeoutSeconds: Long,
  ): MockDeviceCamera? {
    val manager = cameraManager(context)
    // There is a single count, so whichever callback runs first releases the caller. Callbacks run
    // on handler's thread, so that must not be the calling thread, which blocks in await below.
    val latch = CountDownLatch(1)
    var cameraDevice: CameraDevice? = null
    var openError: Throwable? = null

    manager.openCamera(
        cameraId,
        object : CameraDevice.StateCallback() {
          override fun onOpened(camera: CameraDevice) {
            cameraDevice = camera
            latch.countDown()
          }

          // A disconnect leaves both cameraDevice and openError null, so the method returns null
          // with no error attached.
          override fun onDisconnected(camera: CameraDevice) {
            Logger.warn(TAG, "Camera disconnected")
            camera.close()
            latch.countDown()
          }

          override fun onError(camera: CameraDevice, error: Int) {
            Logger.error(TAG, "Camera open error: $error")
            openError = RuntimeException("Camera open error: $error")
            camera.close()
            latch.countDown()
          }
        },
        handler,
    )

    if (!latch.await(timeoutSeconds, TimeUnit.SECONDS)) {
      Logger.error(TAG, "Camera open timed out")
      return null
    }

    // countDown happens-before await returns, so values written by the callbacks on handler's
    // thread are visible here.
    val device = cameraDevice
    return if (openError != null || device == null) {
      Logger.exception(TAG, openError, "Failed to open camera")
      null
    } else {
      MockDeviceCameraImpl(device)
    }
  }
}
