package com.meta.wearable.dat.core.internal.session

import com.meta.wearable.dat.dwa.protos.DwaApiResponse

import kotlinx.coroutines.CompletableDeferred

/** Completes the probe signal with true when a DWA response arrives, unless already completed. */
private class DwaReadinessProbeSuccessCallback(private val probeSignal: CompletableDeferred<Boolean>) :
    (DwaApiResponse) -> Unit {
  override fun invoke(response: DwaApiResponse) {
    // The first completion wins, so a late response cannot overturn an earlier false.
    if (!probeSignal.isCompleted) {
      probeSignal.complete(true)
    }
  }
}
