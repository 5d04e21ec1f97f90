/*
 * Sets the photo used by the mock glasses' camera-capture service, given as a URI.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import android.net.Uri
import com.meta.wearable.dat.mockdevice.api.MockGlasses

internal val SetCapturedPhotoAction: (MockGlasses, Uri) -> Unit = { glasses, uri ->
  glasses.services.cameraCapture.setCapturedPhoto(uri)
}
