/*
 * Passes camera operations straight to a wrapped CameraDevice. These cover creating a session, a
 * repeating preview request at a fixed frame rate, a single still capture with a JPEG orientation,
 * and closing the device.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import android.annotation.SuppressLint
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.SessionConfiguration
import android.os.Handler
import android.util.Range
import android.view.Surface

// CameraDevice wrapper
internal class MockDeviceCameraImpl(private val cameraDevice: CameraDevice) : MockDeviceCamera {

  @SuppressLint("AutocloseableUse")
  override fun createCaptureSession(sessionConfig: SessionConfiguration) {
    cameraDevice.createCaptureSession(sessionConfig)
  }

  /**
   * Uses the same value as the lower and upper bound of the auto-exposure FPS range, so 30 becomes
   * [30, 30] and pins the rate. No capture callback is registered.
   */
  override fun setRepeatingPreviewRequest(
      session: CameraCaptureSession,
      target: Surface,
      pipelineHandler: Handler?,
      targetFrameRate: Int
  ) {
    val builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
    builder.addTarget(target)
    builder.set(
        CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
        Range(targetFrameRate, targetFrameRate)
    )
    session.setRepeatingRequest(builder.build(), null, pipelineHandler)
  }

  override fun capturePhoto(
      session: CameraCaptureSession,
      target: Surface,
      sensorOrientation: Int,
      captureHandler: Handler?
  ) {
    val builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
    builder.addTarget(target)
    // The caller's sensorOrientation value is passed as the JPEG orientation unchanged.
    builder.set(CaptureRequest.JPEG_ORIENTATION, sensorOrientation)
    session.capture(builder.build(), null, captureHandler)
  }

  override fun close() {
    cameraDevice.close()
  }
}
