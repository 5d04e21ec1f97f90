/*
 * Reads stored settings once, copies the preferred glasses and retry state into the manager, then
 * restores the last pair.
 */
package app.glasses

import kotlinx.coroutines.flow.first

internal suspend fun loadConfig(owner: GlassesManager) {
    val settings = owner.settings.settings.first()
    owner.preferredPairId = settings.lastGlassesId
    owner.preferredDeviceName = settings.lastGlassesName
    val retryState = owner.firmwareCache
    // Blank firmware and non-positive times become null.
    val firmware = settings.micGuardFirmware.takeIf { it.isNotBlank() }
    val strikes = settings.micGuardStrikes
    val avoidSinceMs = settings.micGuardAvoidSinceMs.takeIf { it > 0L }
    // Locking the cache sets all three fields together.
    synchronized(retryState) {
        retryState.token = firmware
        retryState.count = strikes
        retryState.lastFailureTime = avoidSinceMs
    }
    owner.restoreLastPair()
}
