package com.meta.wearable.dat.core.internal.registration

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.meta.wearable.dat.core.registration.RegistrationRequest
import com.meta.wearable.dat.core.registration.RegistrationRequestError
import com.meta.wearable.dat.core.types.DatResult

/**
 * Handles incoming intents from MWA with beginRegistration action
 *
 * @param configuredMetaAppId The configured Meta App ID to validate against
 * @param continueRegistrationAction Action to perform when continuing registration
 */
class MWARegistrationIntentHandler(
    private val configuredMetaAppId: String,
    private val continueRegistrationAction: (activity: Activity) -> Unit,
) {
  /**
   * Handle an incoming intent potentially containing a beginRegistration request from MWA
   *
   * @param intent The intent to process
   * @param onRegistrationRequest Callback to invoke when a valid request is detected
   * @return Result containing whether a request was handled, or an error if invalid
   */
  internal fun handleIntent(
      intent: Intent,
      onRegistrationRequest: (RegistrationRequest) -> Unit,
  ): DatResult<Boolean, RegistrationRequestError> {
    // Check if this is a beginRegistration request
    val action = intent.getStringExtra("com.meta.wearable.dat.extra.MWA_INITIATED_DAT_ACTION")
    // An absent extra reads as null, so unrelated intents get success(false) rather than an error.
    if (action != "beginRegistration") {
      // Not a registration request, let other handlers process it
      return DatResult.success(false)
    }

    // Checked before the request fields, so a blank configured ID is reported as
    // CONFIGURATION_INVALID rather than as a mismatch.
    if (configuredMetaAppId.isBlank()) {
      return DatResult.failure(RegistrationRequestError.CONFIGURATION_INVALID)
    }

    // The sender's app ID must exactly equal the configured one.
    val externalId = intent.getStringExtra("com.meta.wearable.dat.extra.MWA_INITIATED_DAT_META_APP_ID")
    val flowId = intent.getStringExtra("com.meta.wearable.dat.extra.MWA_INITIATED_DAT_FLOW_ID")
    // A missing version reads as 0 and is rejected below; only 1 is accepted.
    val mwaProtocolVersion =
        intent.getIntExtra("com.meta.wearable.dat.extra.MWA_INITIATED_DAT_PROTOCOL_VERSION", 0)
    val cancelCallback = getCancelCallback(intent)

    // Make sure all data is available and valid
    if (externalId.isNullOrBlank() || externalId != configuredMetaAppId) {
      return DatResult.failure(RegistrationRequestError.INVALID_REQUEST)
    }

    if (flowId.isNullOrBlank()) {
      return DatResult.failure(RegistrationRequestError.INVALID_REQUEST)
    }

    // Check that MWA protocol version is valid
    if (mwaProtocolVersion != 1) {
      return DatResult.failure(RegistrationRequestError.INVALID_REQUEST)
    }

    // Without a cancel PendingIntent the request is invalid, because cancelRegistration would have
    // nothing to send.
    if (cancelCallback != null) {
      val registrationRequest =
          RegistrationRequest(
              flowId = flowId,
              protocolVersion = mwaProtocolVersion,
              continueAction = { activity ->
                try {
                  continueRegistrationAction(activity)
                  DatResult.success(Unit)
                } catch (e: Exception) {
                  DatResult.failure(RegistrationRequestError.REGISTRATION_FAILED, e)
                }
              },
              cancelAction = {
                try {
                  cancelCallback.send()
                  DatResult.success(Unit)
                } catch (e: PendingIntent.CanceledException) {
                  DatResult.failure(RegistrationRequestError.CANCELLATION_FAILED, e)
                }
              },
          )

      // Clean up intent extras
      intent.removeExtra("com.meta.wearable.dat.extra.MWA_INITIATED_DAT_ACTION")
      intent.removeExtra("com.meta.wearable.dat.extra.MWA_INITIATED_DAT_META_APP_ID")
      intent.removeExtra("com.meta.wearable.dat.extra.MWA_INITIATED_DAT_FLOW_ID")
      intent.removeExtra("com.meta.wearable.dat.extra.MWA_INITIATED_DAT_PROTOCOL_VERSION")
      intent.removeExtra("com.meta.wearable.dat.extra.MWA_INITIATED_DAT_CANCEL_CALLBACK")

      // The extras are stripped before this callback, so handling the same intent again returns
      // success(false). Rejected intents keep their extras.
      onRegistrationRequest(registrationRequest)
      return DatResult.success(true)
    }

    return DatResult.failure(RegistrationRequestError.INVALID_REQUEST)
  }

  private fun getCancelCallback(intent: Intent): PendingIntent? {
    // From API 34 the typed getParcelableExtra is used. Older versions use the deprecated call
    // with a safe cast, so a value of the wrong type yields null.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      intent.getParcelableExtra(
          "com.meta.wearable.dat.extra.MWA_INITIATED_DAT_CANCEL_CALLBACK",
          PendingIntent::class.java,
      )
    } else {
      @Suppress("DEPRECATION")
      intent.getParcelableExtra("com.meta.wearable.dat.extra.MWA_INITIATED_DAT_CANCEL_CALLBACK")
          as? PendingIntent
    }
  }
}
