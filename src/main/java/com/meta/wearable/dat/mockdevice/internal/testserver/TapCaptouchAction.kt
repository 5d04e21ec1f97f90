/*
 * Performs a single tap on the mock glasses' captouch service.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.mockdevice.api.MockGlasses

internal val TapCaptouchAction: (MockGlasses) -> Unit = { glasses ->
  glasses.services.captouch.tap()
}
