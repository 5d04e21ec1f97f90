package app.glasses

import com.meta.wearable.dat.core.session.DeviceSessionState
import kotlinx.coroutines.flow.first

/**
 * Suspends until the session has started, and the result is always true.
 */
internal suspend fun awaitSessionStarted(owner: GlassesManager): Boolean {
    owner.sessionState.first { state ->
        state == DeviceSessionState.STARTED
    }
    return true
}
