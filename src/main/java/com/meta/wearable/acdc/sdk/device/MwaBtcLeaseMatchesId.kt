/*
 * Predicate that matches lease metadata by leaseId alone, ignoring attribution and acdcLease.
 */
package com.meta.wearable.acdc.sdk.device

private class MwaBtcLeaseMatchesId(private val leaseMetadata: MwaLeaseMetadata) :
  (MwaLeaseMetadata) -> Boolean {
  override fun invoke(it: MwaLeaseMetadata): Boolean {
    return it.leaseId == leaseMetadata.leaseId
  }
}
