package app.ui6

import app.belvito.bridge.AppViewModel
import kotlinx.coroutines.delay

/** Refreshes the membership state every 20 seconds until the calling coroutine is cancelled. */
internal suspend fun glassesPollLoop(graph: AppViewModel): Nothing {
    while (true) {
        // The first refresh happens immediately, before any delay.
        graph.membership.refreshMembership(false)
        // delay is where cancellation takes effect between refreshes.
        delay(20000L)
    }
}
