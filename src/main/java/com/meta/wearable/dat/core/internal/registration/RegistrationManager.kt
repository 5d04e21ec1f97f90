/*
 * Declares registration state as a StateFlow, a separate error stream, a dev-mode flag, a request
 * to register or unregister from an activity, and a state setter with an optional error.
 */
package com.meta.wearable.dat.core.internal.registration

import android.app.Activity
import com.meta.wearable.dat.core.types.RegistrationError
import com.meta.wearable.dat.core.types.RegistrationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface RegistrationManager {
  val registrationState: StateFlow<RegistrationState>
  val registrationErrorStream: Flow<RegistrationError>
  val isDevMode: Boolean

  fun askRegistration(activity: Activity, isRegistering: Boolean)

  fun setRegistration(state: RegistrationState, error: RegistrationError? = null)
}
