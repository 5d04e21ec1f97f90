/*
 * Waits 650 ms, clears the release job, then emits a CaptureButton event with both flags false.
 */
package app.glasses

import kotlinx.coroutines.delay

internal suspend fun delayedReset(manager: GlassesManager) {
    delay(650L)
    manager.releaseJob = null
    manager.events.tryEmit(app.glasses.CaptureButton(false, false))
}
