package com.meta.wearable.dat.mockdevice.api.camera;

import android.net.Uri;

/**
 * Kit for controlling camera capture and photo capture functionality on a Mock Device. Provides the
 * ability to configure the image returned from capturePhoto and simulate capture failures.
 */
public interface MockCameraCaptureKit {

  /**
   * Sets the photo that will be returned when capturePhoto is called.
   *
   * @param imageUri uri of the photo to return
   */
  public void setCapturedPhoto(Uri imageUri);

  /** Simulates a photo capture failure. */
  public void simulateCaptureFailure();
}
