package app.preview

import kotlinx.coroutines.CompletableDeferred
import work.constraints.ConstraintsTrackerCollector

internal suspend fun collectStateCoroutine(owner: StreamController, surface: TextureSurface, stateChannel: CompletableDeferred<Pair<Int, Int>>) {
    // Stays suspended while videoFrames is collected, so only cancellation ends it.
    owner.settings.videoFrames.collect(ConstraintsTrackerCollector(11, surface, stateChannel))
}
