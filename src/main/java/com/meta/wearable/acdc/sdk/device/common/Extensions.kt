/*
 * An unlock helper for a coroutine Mutex. It unlocks only when the mutex is locked, and it logs
 * and swallows the exceptions a failed unlock throws.
 */
package com.meta.wearable.acdc.sdk.device.common

import com.meta.wearable.acdc.sdk.log.ACDCLog
import kotlinx.coroutines.sync.Mutex

/** Safe way to unlock a mutex. */
fun Mutex.unlockSafely() {
  if (isLocked) {
    try {
      // The isLocked check and this call are not atomic, and unlock throws IllegalStateException
      // if the mutex is no longer locked.
      unlock(owner = null)
    } catch (e: IllegalMonitorStateException) {
      ACDCLog.w(TAG, "Failed to unlock mutex $this", e)
    } catch (e: IllegalStateException) {
      ACDCLog.w(TAG, "Failed to unlock mutex $this", e)
    }
  }
}

private const val TAG = "Extensions"
