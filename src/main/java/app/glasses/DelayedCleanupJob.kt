package app.glasses

import kotlinx.coroutines.delay

/**
 * Waits [delayMillis], then cleans up when the timeout is still active and no device session
 * exists.
 */
internal class DelayedCleanupJob(private val delayMillis: Long, private val manager: GlassesManager) {
  suspend fun run() {
    delay(delayMillis)
    // Both are checked after the wait, so a new session or a cleared timeout cancels the cleanup.
    if (manager.timeoutActive && manager.deviceSession == null) {
        manager.cleanupSession()
    }
  }
}
