/*
 * Sends a navigate-right input from the given source to the mock input kit.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.inputs.types.InputSource
import com.meta.wearable.dat.mockdevice.api.input.MockInputKit

internal val NavRightAction: (MockInputKit, InputSource) -> Unit = { input, src ->
  input.navRight(src)
}
