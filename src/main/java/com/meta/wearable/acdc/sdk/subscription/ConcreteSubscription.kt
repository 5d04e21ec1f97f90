package com.meta.wearable.acdc.sdk.subscription

import com.meta.wearable.acdc.sdk.api.Subscription
import java.util.concurrent.atomic.AtomicBoolean

/** A [Subscription] that runs [block] on its first dispose; [name] says what it holds. */
class ConcreteSubscription(private val name: String, private val block: () -> Unit) : Subscription {
  private val disposed = AtomicBoolean(false)

  override fun dispose(): Boolean {
    if (!disposed.compareAndSet(false, true)) return false
    block()
    return true
  }

  override fun toString(): String = "ConcreteSubscription($name)"
}
