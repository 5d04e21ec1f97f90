package com.meta.wearable.acdc.sdk.fake

import app.result.Outcome
import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.subscription.ConcreteSubscription
import java.security.SecureRandom

/**
 * In-process registrar for simulated glasses: registering and unregistering the app succeed at
 * once, unless [simulateRegistrationOutcome] said the next one fails. Monitors hear each change of
 * the registration state, and the current state when they subscribe.
 */
class FakeACDCSecureRegistrar : ACDCSecureRegistrar {
  private val lock = Any()
  private val monitors = mutableListOf<(Boolean) -> Unit>()
  private var registered = false
  private var nextOutcomeSucceeds = true
  private val keyHex: String by lazy {
    ByteArray(32).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
  }

  val isRegistered: Boolean
    get() = synchronized(lock) { registered }

  /** Sets whether the next register or unregister call succeeds. */
  fun simulateRegistrationOutcome(success: Boolean) {
    synchronized(lock) { nextOutcomeSucceeds = success }
  }

  override fun getOrGenerateKeyHex(): String = keyHex

  override fun monitorState(callback: (Boolean) -> Unit): Subscription {
    val current =
        synchronized(lock) {
          monitors.add(callback)
          registered
        }
    callback(current)
    return ConcreteSubscription("fakeRegistrarMonitors") { synchronized(lock) { monitors.remove(callback) } }
  }

  override fun registerLinkableApp(callback: (Outcome<*, *>) -> Unit) = complete(true, callback)

  override fun unregisterLinkableApp(callback: (Outcome<*, *>) -> Unit) = complete(false, callback)

  private fun complete(register: Boolean, callback: (Outcome<*, *>) -> Unit) {
    val (succeeded, changed) =
        synchronized(lock) {
          val succeeded = nextOutcomeSucceeds
          nextOutcomeSucceeds = true
          val changed = succeeded && registered != register
          if (changed) registered = register
          succeeded to changed
        }
    if (changed) synchronized(lock) { monitors.toList() }.forEach { it(register) }
    callback(
        if (succeeded) Outcome<Unit, String>(Unit, true)
        else Outcome<Unit, String>("simulated registration failure", false))
  }
}
