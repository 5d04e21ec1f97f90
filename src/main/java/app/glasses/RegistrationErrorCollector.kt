/*
 * Turns each registration error into status text and a RegisterFailed error on the manager's
 * state.
 */
package app.glasses

import com.meta.wearable.dat.core.Wearables

internal suspend fun collectRegistrationErrors(owner: GlassesManager) {
    Wearables.registrationErrorStream.collect { error ->
        owner.updateState {
            it.copy(
                statusText = error.description,
                lastActionError = Err.RegisterFailed(error.description)
            )
        }
    }
}
