/*
 * Releases the camera while holding the manager's session lock.
 */
package app.glasses

import kotlinx.coroutines.sync.withLock

internal suspend fun shutdownCoroutine(manager: GlassesManager) {
    manager.sessionLock.withLock { manager.releaseCamera() }
}
