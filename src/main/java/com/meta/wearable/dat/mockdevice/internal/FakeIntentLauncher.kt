/*
 * Implements IntentLauncher without launching any intent. Registering or unregistering is passed
 * straight to the fake registrar, and success is reported as RegistrationData.AlreadyHandled, so
 * no further intent handling takes place.
 */
package com.meta.wearable.dat.mockdevice.internal

import android.app.Activity
import com.meta.wearable.acdc.sdk.fake.FakeACDCSecureRegistrar
import com.meta.wearable.dat.core.internal.registration.IntentLauncher
import com.meta.wearable.dat.core.internal.registration.RegistrationData
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.RegistrationError

public class FakeIntentLauncher(
  private val fakeRegistrar: FakeACDCSecureRegistrar,
) : IntentLauncher {

  override fun buildRegistrationIntent(
    activity: Activity,
    register: Boolean,
    packageName: String,
    applicationName: String,
    metaAppId: String,
    publicKeySha: String,
    clientId: String?,
    redirectUri: String?,
    scope: String?,
    debug: Boolean,
  ): DatResult<RegistrationData, RegistrationError> {
    if (register) {
        // Starts as true, so registration counts as successful unless the registrar runs the
        // callback with a failed result before registerLinkableApp returns.
        var succeeded = true
        this.fakeRegistrar.registerLinkableApp(
            callback = { res -> succeeded = res.isSuccess }
        )
        if (!succeeded) return DatResult.failure(RegistrationError.FAILED_TO_REGISTER)
    } else {
        // The result of unregistering is ignored, so this path always returns success.
        this.fakeRegistrar.unregisterLinkableApp(callback = {})
    }
    return DatResult.success(RegistrationData.AlreadyHandled)
  }
}
