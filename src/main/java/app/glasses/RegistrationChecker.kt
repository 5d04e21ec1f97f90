package app.glasses

import com.meta.wearable.dat.core.types.RegistrationState
import kotlinx.coroutines.delay

/** Waits briefly, restores the last pair once registered, and schedules a timeout if no session is open. */
suspend fun checkRegistration(owner: GlassesManager) {
    delay(500)
    if (owner.registrationState.value != RegistrationState.REGISTERED) return
    if (owner.checkDevMode("registration result settled") == false) return
    restoreLastPair(owner)
    // Avoids a second timeout while a session exists or an earlier timeout job is active.
    if (owner.timeoutActive && owner.deviceSession == null
        && owner.timeoutJob?.isActive != true
    ) {
        owner.scheduleTimeout(1500)
    }
}
