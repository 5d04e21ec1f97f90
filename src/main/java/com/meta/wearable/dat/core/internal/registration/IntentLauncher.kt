/*
 * Declares how a register or unregister request becomes RegistrationData or a RegistrationError;
 * the attestation, linking-flow and tools arguments are optional and default to null or false.
 */
package com.meta.wearable.dat.core.internal.registration

import android.app.Activity
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.RegistrationError

interface IntentLauncher {
  fun buildRegistrationIntent(
      activity: Activity,
      register: Boolean,
      packageName: String,
      applicationName: String,
      metaAppId: String,
      publicKeySha: String,
      attestationSessionId: String? = null,
      attestationCertChain: String? = null,
      linkingFlowId: String? = null,
      toolsEnabled: Boolean = false,
  ): DatResult<RegistrationData, RegistrationError>
}
