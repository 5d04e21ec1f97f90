/*
 * Makes the mock glasses' camera-capture service simulate a failed capture, with no result
 * returned.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.mockdevice.api.MockGlasses

internal val SimulateCaptureFailureAction: (MockGlasses) -> Unit = { glasses ->
  glasses.services.cameraCapture.simulateCaptureFailure()
}
