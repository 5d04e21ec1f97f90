/*
 * Handles a failed MWA BTC lease request by choosing an outcome from the error. Non-retryable
 * errors that require fallback, and retryable non-security binding exceptions, both fall back to
 * non-MWA BTC leasing. Other non-retryable errors dispose the ACDC lease. Other retryable errors
 * queue the same metadata to be requested again.
 */
package com.meta.wearable.acdc.sdk.device

import com.meta.wearable.acdc.common.ACDCLinkError
import com.meta.wearable.acdc.sdk.log.ACDCLog

private class MwaBtcLeaseFailure(
  private val linkSwitchJob: LinkSwitchJob,
  private val leaseMetadata: MwaLeaseMetadata,
) : (ACDCLinkError) -> Unit {
  override fun invoke(error: ACDCLinkError) {
    val isRetryable = error.isRetryable()
    if (isRetryable.not()) {
      if (error.requiresFallbackForBtcCoordination()) {
        ACDCLog.w(
          tag = linkSwitchJob.TAG,
          message =
            "[leaseId=${leaseMetadata.leaseId}] Failed to create MWA BTC Link Lease. Falling back to using the old BTC link lease creation witout MWA: $error",
        )
        // Sets the same active flag that the success handler sets, without any MAC address, to
        // signal the non-MWA fallback.
        linkSwitchJob.activeBtcLinkLeaseFlow.value = true
      } else {
        ACDCLog.e(
          tag = linkSwitchJob.TAG,
          message =
            "[leaseId=${leaseMetadata.leaseId}] Failed to create MWA BTC Link Lease for non-retryable error. Terminating MEDIUM link lease: $error",
        )
        // With no retry and no fallback, the ACDC lease itself is disposed, not only the MWA
        // request.
        leaseMetadata.acdcLease.dispose()
      }
    } else {
      // A retryable error still falls back, instead of retrying, when it is a non-security binding
      // exception.
      if (error.isNonSecurityBindingException()) {
        ACDCLog.w(
          tag = linkSwitchJob.TAG,
          message =
            "[leaseId=${leaseMetadata.leaseId}] Failed to create MWA BTC Link Lease due to a non security binding exception. MWA may be crashing or not responding. Falling back to using the old BTC link lease creation witout MWA: $error",
        )

        linkSwitchJob.activeBtcLinkLeaseFlow.value = true
      } else {
        ACDCLog.w(
          tag = linkSwitchJob.TAG,
          message =
            "[leaseId=${leaseMetadata.leaseId}] Failed to create MWA BTC Link Lease for retryable error. Scheduling to recreate MEDIUM link lease: $error",
        )

        // Recreate the MEDIUM lease with MWA
        val newLeasesList =
          linkSwitchJob.mwaBtcLinkLeasesToCreateFlow.value.toMutableList().apply {
            add(leaseMetadata)
          }
        // The copy is assigned back as a new list, and the add has no duplicate check, so a lease
        // that fails twice is queued twice.
        linkSwitchJob.mwaBtcLinkLeasesToCreateFlow.value = newLeasesList
        // Clears the MAC address that MwaBtcLeaseSuccess stores, so no address from an earlier
        // grant remains while the retry is pending.
        linkSwitchJob.btcMacAddressFlow.value = null
      }
    }
  }
}
