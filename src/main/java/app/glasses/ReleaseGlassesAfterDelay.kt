package app.glasses

import wearable.CaptureButtonMode
import kotlinx.coroutines.delay

/**
 * After 20 seconds in Meta mode, releases a device session that has no camera so Meta keeps the
 * capture button.
 */
internal class ReleaseGlassesAfterDelay(private val manager: GlassesManager) {
  suspend fun run() {
    delay(20_000L)
    // Checked after the delay, since mode, camera and session may have changed meanwhile.
    if (
      manager.captureButtonMode == CaptureButtonMode.META &&
      manager.camera == null &&
      manager.deviceSession != null
    ) {
      manager.logMessage("Released the glasses so Meta keeps the capture button")
      // Cleared first so a pending DelayedCleanupJob, which checks this flag, skips its cleanup.
      manager.autoReconnect = false
      manager.reconnectJob?.cancel(null)
      manager.stopSession()
      GlassesServiceStarter.updateServiceState(manager.app, false)
    }
  }
}
