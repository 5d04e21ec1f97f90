/*
 * Collects the owner's audioFrames with a BelvitoFlowCollector built from guard.
 */
package app.preview

import M1.BelvitoFlowCollector

internal suspend fun collectFlowCoroutine(owner: StreamController, guard: ConnectionGuard) {
    owner.settings.audioFrames.collect(BelvitoFlowCollector(9, guard))
}
