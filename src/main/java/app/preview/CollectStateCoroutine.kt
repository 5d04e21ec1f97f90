package app.preview

import d7.r_2
import work.constraints.ConstraintsTrackerCollector

internal suspend fun collectStateCoroutine(owner: StreamController, surface: TextureSurface, stateChannel: r_2) {
    // Stays suspended while flowSource is collected, so only cancellation ends it.
    owner.settings.flowSource.collect(ConstraintsTrackerCollector(11, surface, stateChannel))
}
