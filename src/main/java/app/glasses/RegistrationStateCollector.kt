/*
 * Mirrors each registration state into the manager, storing its class's simple name as text and
 * whether it is REGISTERED.
 */
package app.glasses

import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.RegistrationState

internal suspend fun collectRegistrationState(owner: GlassesManager) {
    Wearables.registrationState.collect { state: RegistrationState ->
        owner.updateState {
            it.copy(
                registrationState = state.javaClass.simpleName,
                isRegistered = state == RegistrationState.REGISTERED
            )
        }
    }
}
