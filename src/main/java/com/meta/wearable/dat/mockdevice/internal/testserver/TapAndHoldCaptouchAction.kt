/*
 * Performs a tap-and-hold gesture on the mock glasses' captouch service.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.mockdevice.api.MockGlasses

internal val TapAndHoldCaptouchAction: (MockGlasses) -> Unit = { glasses ->
  glasses.services.captouch.tapAndHold()
}
