package com.meta.wearable.dat.core.internal.session

import kotlinx.coroutines.CompletableDeferred

/** Awaits the readiness probe's signal and returns whether DWA responded. */
private class DwaReadinessProbeAwait(private val probeSignal: CompletableDeferred<Boolean>) {
  suspend fun await(): Boolean {
    // Suspends until a probe callback completes the signal; true means DWA responded.
    return probeSignal.await()
  }
}
