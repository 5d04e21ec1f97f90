package com.meta.wearable.acdc.sdk.device

import com.meta.wearable.acdc.sdk.api.Subscription

import java.util.UUID

import logging.AbstractLogEntry

/** Holds an MWA Wi-Fi Direct Link Lease together with its lease ID and attribution. */
public data class MwaLeaseMetadata(val leaseId: UUID, val attribution: Int, val acdcLease: Subscription) :
    AbstractLogEntry() {

  /**
   * Equality and hashing come from AbstractLogEntry, replacing the data class versions generated
   * from leaseId, attribution and acdcLease.
   */
  override fun equals(other: Any?): Boolean = super.equals(other)

  override fun hashCode(): Int = super.hashCode()

  // The lease itself is left out of the string form
  override fun toString(): String = "MwaLeaseMetadata(leaseId=$leaseId, attribution=$attribution)"
}
