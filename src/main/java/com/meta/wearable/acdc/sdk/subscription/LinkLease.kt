/*
 * Holds a lease's id, target state and attribution as a Subscription, handing disposal to an inner
 * ConcreteSubscription built from the given block.
 */
package com.meta.wearable.acdc.sdk.subscription

import com.meta.wearable.acdc.sdk.api.LeaseState
import com.meta.wearable.acdc.sdk.api.Subscription
import java.util.UUID

/**
 * LinkLease represents a single lease in a link network
 */
@Suppress("CommentOverPrivateProperty")
class LinkLease(
    val id: UUID,
    val targetState: Int,
    val attribution: Int,
    private val leaseStateCallback: (LeaseState) -> Unit,
    block: () -> Unit,
) : Subscription {
  private val concreteSubscription = ConcreteSubscription("LinkLease", block)

  /**
   * The result comes straight from the inner subscription's dispose.
   */
  override fun dispose(): Boolean = concreteSubscription.dispose()
}
