package com.meta.wearable.dat.core.internal.session

import kotlinx.coroutines.CompletableDeferred

/** Awaits the restore completion signal and returns its result. */
private class SessionRestoredWaiter<T>(private val signal: CompletableDeferred<T>) {
  suspend fun await(): T {
    // Suspends until the signal completes; rethrows if it completed exceptionally.
    return signal.await()
  }
}
