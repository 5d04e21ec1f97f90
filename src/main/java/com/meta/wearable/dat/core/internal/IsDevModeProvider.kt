package com.meta.wearable.dat.core.internal

import com.meta.wearable.dat.core.internal.registration.RegistrationManager

/** Reads dev mode from the registration manager each time it is asked. */
internal class IsDevModeProvider(private val registrationManager: RegistrationManager) : () -> Boolean {
  override fun invoke(): Boolean = registrationManager.isDevMode
}
