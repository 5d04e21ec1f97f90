// Stand-in for the registrar that registers the app with the companion app's ACDC service over a
// bound binder service. That app can't be had here, so registering fails the way a failed bind
// does and the app is reported unregistered. The mock device kit swaps in its fake registrar.
package com.meta.wearable.acdc.sdk.registrar

import android.content.Context
import app.result.Outcome
import com.meta.wearable.acdc.common.ACDCRegistrationError
import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.subscription.ConcreteSubscription
import java.security.SecureRandom

open class ACDCSecureRegistrarImpl(context: Context, enableLogging: Boolean = true) :
    ACDCSecureRegistrar {
  private val keyHex: String by lazy {
    ByteArray(32).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
  }

  override fun getOrGenerateKeyHex(): String = keyHex

  override fun monitorState(callback: (Boolean) -> Unit): Subscription {
    callback(false)
    return ConcreteSubscription("registrarMonitors") {}
  }

  override fun registerLinkableApp(callback: (Outcome<*, *>) -> Unit) {
    callback(Outcome<Unit, ACDCRegistrationError>(ACDCRegistrationError.FAILED_TO_BIND_TO_MWA_ACDC_SERVICE, false))
  }

  override fun unregisterLinkableApp(callback: (Outcome<*, *>) -> Unit) {
    callback(Outcome<Unit, ACDCRegistrationError>(ACDCRegistrationError.FAILED_TO_BIND_TO_MWA_ACDC_SERVICE, false))
  }
}
