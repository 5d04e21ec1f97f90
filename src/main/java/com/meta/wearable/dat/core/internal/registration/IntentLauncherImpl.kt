/*
 * Builds a view intent for a custom-scheme registration URI that carries the app's identity and
 * the requested action. It returns the intent wrapped in RegistrationData.LaunchIntent without
 * starting it, after checking that some activity can resolve it.
 */
package com.meta.wearable.dat.core.internal.registration

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.RegistrationError

class IntentLauncherImpl : IntentLauncher {
  override fun buildRegistrationIntent(
      activity: Activity,
      register: Boolean,
      packageName: String,
      applicationName: String,
      metaAppId: String,
      publicKeySha: String,
      attestationSessionId: String?,
      attestationCertChain: String?,
      linkingFlowId: String?,
      toolsEnabled: Boolean,
  ): DatResult<RegistrationData, RegistrationError> {
    val action = if (register) "register" else "unregister"
    val uriBuilder =
        Uri.Builder()
            .scheme("fb-viewapp")
            .authority("stella")
            .appendPath("dat")
            .appendPath("registration")
            .appendQueryParameter("appPackage", packageName)
            .appendQueryParameter("appName", applicationName)
            .appendQueryParameter("action", action)
            .appendQueryParameter("metaAppId", metaAppId)
            .appendQueryParameter("appPublicKeySha", publicKeySha)
            .appendQueryParameter("minMWAVersion", "292")

    // Attestation values are sent only when registering and only as a pair; if either is null,
    // both are left out.
    if (register && attestationSessionId != null && attestationCertChain != null) {
      uriBuilder
          .appendQueryParameter("attestationSessionId", attestationSessionId)
          .appendQueryParameter("attestationCertChain", attestationCertChain)
    }

    if (linkingFlowId != null) {
      uriBuilder.appendQueryParameter("linkingFlowId", linkingFlowId)
    }

    // Example: register=false with toolsEnabled=true adds no toolsEnabled parameter, while
    // linkingFlowId above is added for either action.
    if (register && toolsEnabled) {
      uriBuilder.appendQueryParameter("toolsEnabled", "true")
    }

    val uri = uriBuilder.build()
    val intent =
        Intent(Intent.ACTION_VIEW, uri).apply {
          addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
    // If no activity resolves the intent, this returns META_AI_NOT_INSTALLED in place of a launch
    // intent.
    if (activity.packageManager.resolveActivity(intent, 0) == null) {
      return DatResult.failure(RegistrationError.META_AI_NOT_INSTALLED)
    }
    return DatResult.success(RegistrationData.LaunchIntent(intent))
  }
}
