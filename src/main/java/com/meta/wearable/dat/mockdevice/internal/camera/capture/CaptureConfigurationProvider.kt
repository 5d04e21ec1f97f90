package com.meta.wearable.dat.mockdevice.internal.camera.capture

import android.net.Uri

/** What the next photo capture returns: the photo to deliver, or a one-shot failure. */
interface CaptureConfigurationProvider {
  val capturedPhotoUri: Uri?

  /** True once after simulateCaptureFailure; the flag is cleared by reading it. */
  fun consumeFailureFlag(): Boolean
}
