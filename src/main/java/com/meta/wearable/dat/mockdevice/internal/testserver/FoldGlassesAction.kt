package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.mockdevice.api.MockGlasses

/**
 * Folds the given mock glasses, as a function value with no result.
 */
internal val FoldGlassesAction: (MockGlasses) -> Unit = { glasses ->
  glasses.fold()
}
