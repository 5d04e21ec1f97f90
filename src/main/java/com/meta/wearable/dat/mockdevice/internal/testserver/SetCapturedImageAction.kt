/*
 * Sets the image the mock glasses' camera service treats as captured, given as a URI.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import android.net.Uri
import com.meta.wearable.dat.mockdevice.api.MockGlasses

internal val SetCapturedImageAction: (MockGlasses, Uri) -> Unit = { glasses, uri ->
  glasses.services.camera.setCapturedImage(uri)
}
