package app.glasses

import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.RegistrationState
import kotlinx.coroutines.flow.first

/**
 * Waits until the wearables registration state becomes available.
 *
 * The timeout is applied by the caller.
 */
internal class RegistrationStateWaiter {
  /**
   * Returns AVAILABLE; with no timeout here this suspends for as long as that state never appears.
   */
  suspend fun await() =
    Wearables.registrationState.first { it == RegistrationState.AVAILABLE }
}
