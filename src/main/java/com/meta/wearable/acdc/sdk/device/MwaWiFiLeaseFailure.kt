/*
 * Handles a failed MWA Wi-Fi Direct lease request. Non-retryable errors dispose the ACDC lease.
 * Retryable errors queue the same metadata to be requested again and clear the stored peer
 * address. Unlike the BTC handler, no error falls back to non-MWA leasing.
 */
package com.meta.wearable.acdc.sdk.device

import com.meta.wearable.acdc.common.ACDCLinkError
import com.meta.wearable.acdc.sdk.log.ACDCLog

private class MwaWiFiLeaseFailure(
  private val linkSwitchJob: LinkSwitchJob,
  private val leaseMetadata: MwaLeaseMetadata,
) : (ACDCLinkError) -> Unit {
  override fun invoke(error: ACDCLinkError) {
    val isRetryable = error.isRetryable()
    if (isRetryable.not()) {
      ACDCLog.e(
        tag = linkSwitchJob.TAG,
        message =
          "[leaseId=${leaseMetadata.leaseId}] Failed to create MWA Wi-Fi Direct Link Lease for non-retryable error. Terminating HIGH link lease: $error",
      )
      leaseMetadata.acdcLease.dispose()
    } else {
      ACDCLog.w(
        tag = linkSwitchJob.TAG,
        message =
          "[leaseId=${leaseMetadata.leaseId}] Failed to create MWA Wi-Fi Direct Link Lease for retryable error. Scheduling to recreate HIGH link lease: $error",
      )

      // Recreate the HIGH lease with MWA
      val newLeasesList =
        linkSwitchJob.mwaWiFiLinkLeasesToCreateFlow.value.toMutableList().apply {
          // Appended to a copy without a duplicate check, so repeated failures queue the lease
          // repeatedly.
          add(leaseMetadata)
        }
      linkSwitchJob.mwaWiFiLinkLeasesToCreateFlow.value = newLeasesList
      // Clears the peer address that MwaWiFiLeaseSuccess stores, while the retry is pending.
      linkSwitchJob.wifiDirectAddressPortFlow.value = null
    }
  }
}
