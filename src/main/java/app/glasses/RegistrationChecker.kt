package app.glasses

import com.meta.wearable.dat.core.types.RegistrationState
import kotlinx.coroutines.delay

/** Waits briefly, restores the last pair once registered, and schedules a relink if no session is open. */
suspend fun checkRegistration(owner: GlassesManager) {
    delay(500)
    if (owner.registrationState.value != RegistrationState.REGISTERED) return
    if (owner.checkDevMode("registration result settled") == false) return
    owner.restoreLastPair()
    // Avoids a second relink while a session exists or an earlier relink job is active.
    if (owner.autoReconnect && owner.deviceSession == null
        && owner.reconnectJob?.isActive != true
    ) {
        owner.scheduleReconnect(1500)
    }
}
