package com.meta.wearable.dat.core.internal.device

import com.meta.wearable.acdc.sdk.api.LeaseState
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.dat.core.types.DeviceIdentifier
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Process-wide index of the latest device-lease lifecycle event and its caller. Keyed by
 * DeviceIdentifier so a caller and subsequent lifecycle events can share one row.
 *
 * Concurrency: single lock.
 */
object LeaseAuditTracker {
  /**
   * Every read and write of latest goes through this lock, so callers on any thread see one event
   * per device.
   */
  private val lock = Any()
  private val latest = LinkedHashMap<DeviceIdentifier, Pair<EventKind, String>>()

  enum class EventKind {
    LEASE_ACQUIRE, // LinkedDevice.createLinkLease call site
    LEASE_DISPOSE_EXPLICIT, // caller-invoked dispose()
  }

  fun latestCallerFor(linkedDevice: LinkedDevice): String? = latestCallerFor(linkedDevice.deviceId())

  /**
   * Gives "KIND=caller", e.g. "LEASE_ACQUIRE=foo", or null when the device has no row or was
   * evicted.
   */
  fun latestCallerFor(deviceId: DeviceIdentifier): String? =
      synchronized(lock) { latest[deviceId]?.let { (k, c) -> "${k}=$c" } }

  private fun LinkedDevice.deviceId(): DeviceIdentifier = DeviceIdentifier(metadata.deviceStableId)

  private fun put(deviceId: DeviceIdentifier,
                  kind: EventKind,
                  caller: String) {
    synchronized(lock) { latest[deviceId] = kind to caller }
  }

  fun evict(deviceId: DeviceIdentifier) {
    synchronized(lock) { latest.remove(deviceId) }
  }

  fun trackedCreateLinkLease(
      linkedDevice: LinkedDevice,
      leaseDurationSeconds: Int,
      priority: Int,
      caller: String,
      leaseStateCallback: (LeaseState) -> Unit,
  ): Subscription {
    val deviceId = linkedDevice.deviceId()
    // Recorded before createLinkLease runs, so the caller is kept even if that call throws.
    put(deviceId, EventKind.LEASE_ACQUIRE, caller)
    val sub = linkedDevice.createLinkLease(leaseDurationSeconds, priority, leaseStateCallback)
    return TrackedSubscription(sub, deviceId, caller, EventKind.LEASE_DISPOSE_EXPLICIT)
  }

  /** Wraps a Subscription so dispose() can record the actual caller site. */
  class TrackedSubscription(
      private val delegate: Subscription,
      private val deviceId: DeviceIdentifier,
      private val caller: String,
      private val disposeKind: EventKind,
  ) : Subscription {
    private val disposed = AtomicBoolean(false)

    override fun dispose(): Boolean {
      // Only the first dispose records and reaches the delegate; later calls return false and
      // leave the row unchanged.
      if (!disposed.compareAndSet(false, true)) return false
      // The row changes before the delegate runs, so it updates even if the delegate's dispose
      // throws.
      put(deviceId, disposeKind, caller)
      return delegate.dispose()
    }
  }
}
