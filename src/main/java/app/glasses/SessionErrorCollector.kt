/*
 * Shows each session error's description as the manager's status text.
 */
package app.glasses

import com.meta.wearable.dat.core.session.DeviceSession

internal suspend fun collectSessionErrors(
    session: DeviceSession, owner: GlassesManager
) {
    session.errors.collect { error ->
        owner.updateState {
            it.copy(statusText = error.description)
        }
    }
}
