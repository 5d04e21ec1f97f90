package app.glasses

import kotlinx.coroutines.delay

/**
 * Waits [delayMillis], then relinks when relinking is still wanted and no device session
 * exists.
 */
internal class DelayedCleanupJob(private val delayMillis: Long, private val manager: GlassesManager) {
  suspend fun run() {
    delay(delayMillis)
    // Both are checked after the wait, so a new session or turning relinking off cancels it.
    if (manager.autoReconnect && manager.deviceSession == null) {
        manager.startSession()
    }
  }
}
