package com.meta.wearable.dat.mockdevice.internal.camera

import android.net.Uri
import com.meta.wearable.dat.mockdevice.api.camera.CameraFacing
import com.meta.wearable.dat.mockdevice.api.camera.MockCameraKit
import com.meta.wearable.dat.mockdevice.internal.camera.mediastream.MediaStreamingWarpService
import logging.KotlinLogger

/** Mock implementation of [MockCameraKit] backed by a [MediaStreamingWarpService]. */
internal class MockCameraKitImpl(private val mediaStreamingWarpService: MediaStreamingWarpService) :
    MockCameraKit {

  companion object {
    private const val TAG = "MockCameraKit"
  }

  /**
   * Sets the camera feed from a video file, clearing any camera facing set before.
   *
   * @param fileUri The Android file-picker URI of the video file to stream.
   */
  override fun setCameraFeed(fileUri: Uri) {
    KotlinLogger.d(TAG, "setCameraFeed: $fileUri")
    // Only one feed source is set at a time. The facing is cleared first, then the file is set.
    mediaStreamingWarpService.cameraFacing = null
    mediaStreamingWarpService.mediaFileUri = fileUri
  }

  /** Sets the camera feed from a camera facing, clearing any video file set before. */
  override fun setCameraFeed(cameraFacing: CameraFacing) {
    KotlinLogger.d(TAG, "setCameraFeed: $cameraFacing")
    // Mirrors the file setter. The file is cleared first, then the facing is set, so only one
    // source is set.
    mediaStreamingWarpService.mediaFileUri = null
    mediaStreamingWarpService.cameraFacing = cameraFacing
  }

  /**
   * Sets the image to be returned when a capture is triggered.
   *
   * @param fileUri The Android file-picker URI of the image file to return as the captureFileUri.
   */
  override fun setCapturedImage(fileUri: Uri) {
    KotlinLogger.d(TAG, "setCapturedImage: $fileUri")
    // Only the capture file changes here. The streaming feed chosen by setCameraFeed stays as it
    // is.
    mediaStreamingWarpService.captureFileUri = fileUri
  }
}
