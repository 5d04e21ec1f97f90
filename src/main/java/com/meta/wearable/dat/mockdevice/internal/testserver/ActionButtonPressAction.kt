/*
 * Presses the action button on the given mock glasses through their input service, returning
 * nothing.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.inputs.types.ButtonType
import com.meta.wearable.dat.mockdevice.api.MockGlasses

internal val ActionButtonPressAction: (MockGlasses) -> Unit = { glasses ->
  glasses.services.input.button(ButtonType.ACTION)
}
