package com.meta.wearable.dat.mockdevice.api.camera;

import android.net.Uri;

/**
 * Kit for controlling camera and video streaming functionality on a Mock Device. Provides the
 * ability to configure the camera feed displayed when streaming starts and the image in the
 * internal gallery returned from fetchCapturedImage.
 */
public interface MockCameraKit {

  /**
   * Sets the photo that should be returned when fetchCapturedImage is called.
   *
   * @param imageUri uri of the image that should be returned when fetchCapturedImage is called.
   */
  public void setCapturedImage(Uri imageUri);

  /**
   * Sets the camera feed for the given facing configuration.
   *
   * @param facing the camera facing configuration to set the feed for
   */
  public void setCameraFeed(CameraFacing facing);

  /**
   * Sets a custom camera feed that will be used for video streaming.
   *
   * @param imageUri uri of the image that should be used as the camera feed
   */
  public void setCameraFeed(Uri imageUri);
}
