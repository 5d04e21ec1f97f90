/*
 * Unfolds the given mock glasses, as a function value with no result.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.mockdevice.api.MockGlasses

internal val UnfoldGlassesAction: (MockGlasses) -> Unit = { glasses ->
  glasses.unfold()
}
