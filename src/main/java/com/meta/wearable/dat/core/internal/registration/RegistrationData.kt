/*
 * Holds either an intent the caller must launch or the AlreadyHandled marker.
 */
package com.meta.wearable.dat.core.internal.registration

import android.content.Intent

sealed class RegistrationData {
  data class LaunchIntent(val intent: Intent) : RegistrationData()

  object AlreadyHandled : RegistrationData()
}
