package com.meta.wearable.acdc.sdk.device

/**
 * Matches by leaseId alone, ignoring attribution and acdcLease.
 */
private class MwaWiFiLeaseMatchesId(private val leaseMetadata: MwaLeaseMetadata) :
  (MwaLeaseMetadata) -> Boolean {
  override fun invoke(it: MwaLeaseMetadata): Boolean {
    return it.leaseId == leaseMetadata.leaseId
  }
}
