package app.glasses

import kotlinx.coroutines.flow.first

/**
 * Suspends until READY or ACTIVE, and the result is always true.
 */
internal suspend fun awaitSessionStarted(owner: GlassesManager): Boolean {
    owner.sessionState.first { state ->
        state == app.glasses.SessionState.READY || state == app.glasses.SessionState.ACTIVE
    }
    return true
}
