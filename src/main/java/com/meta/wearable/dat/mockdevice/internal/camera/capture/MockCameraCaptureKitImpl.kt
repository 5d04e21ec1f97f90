/*
 * Stores the photo URI and a one-shot failure flag set by test code, and exposes both to the
 * capture handler through CaptureConfigurationProvider; atomics let setters and the handler run on
 * different threads.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.capture

import android.net.Uri
import com.meta.wearable.dat.mockdevice.api.camera.MockCameraCaptureKit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/** Mock implementation of [MockCameraCaptureKit] for simulating capture flows. */
class MockCameraCaptureKitImpl : MockCameraCaptureKit, CaptureConfigurationProvider {
  private val photoUri = AtomicReference<Uri?>(null)
  private val failNextCapture = AtomicBoolean(false)

  override val capturedPhotoUri: Uri?
    get() = photoUri.get()

  override fun setCapturedPhoto(fileUri: Uri) {
    photoUri.set(fileUri)
  }

  override fun simulateCaptureFailure() {
    failNextCapture.set(true)
  }

  /**
   * getAndSet(false) makes one failure per arming: two simulateCaptureFailure calls before a
   * capture still fail only that one capture.
   */
  override fun consumeFailureFlag(): Boolean = failNextCapture.getAndSet(false)
}
