/*
 * Sets the mock glasses' camera service feed to the content at the given URI.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import android.net.Uri
import com.meta.wearable.dat.mockdevice.api.MockGlasses

internal val SetCameraFeedAction: (MockGlasses, Uri) -> Unit = { glasses, uri ->
  glasses.services.camera.setCameraFeed(uri)
}
