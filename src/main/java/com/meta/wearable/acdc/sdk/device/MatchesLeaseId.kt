/*
 * A predicate that is true when a lease metadata entry has the same leaseId as the captured one.
 */
package com.meta.wearable.acdc.sdk.device

private class MatchesLeaseId(private val leaseMetadata: MwaLeaseMetadata) :
    (MwaLeaseMetadata) -> Boolean {

  override fun invoke(m: MwaLeaseMetadata): Boolean {
    return m.leaseId == leaseMetadata.leaseId
  }
}
