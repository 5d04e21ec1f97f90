package com.meta.wearable.dat.core.internal.session

import kotlinx.coroutines.CompletableDeferred

/** Completes the probe signal with false when the probe is cancelled, unless already completed. */
private class DwaReadinessProbeCancelCallback(private val probeSignal: CompletableDeferred<Boolean>) :
    () -> Unit {
  override fun invoke() {
    // Cancellation reads as unreachable, so the awaiting caller does not stay suspended.
    if (!probeSignal.isCompleted) {
      probeSignal.complete(false)
    }
  }
}
