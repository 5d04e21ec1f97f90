package com.meta.wearable.dat.core.internal.session

import kotlinx.coroutines.CompletableDeferred

/** Completes the probe signal with false when the probe fails, unless already completed. */
private class DwaReadinessProbeFailureCallback(private val probeSignal: CompletableDeferred<Boolean>) :
    (Exception) -> Unit {
  override fun invoke(exception: Exception) {
    // Any exception counts as unreachable; an earlier result is kept.
    if (!probeSignal.isCompleted) {
      probeSignal.complete(false)
    }
  }
}
