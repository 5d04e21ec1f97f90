/*
 * Error callback for disposing an MWA BTC link lease: it logs the error at error level with the
 * lease id and the job's TAG, and changes no job state.
 */
package com.meta.wearable.acdc.sdk.device

import com.meta.wearable.acdc.common.ACDCLinkError
import com.meta.wearable.acdc.sdk.log.ACDCLog

private class MwaBtcDisposeFailure(
  private val linkSwitchJob: LinkSwitchJob,
  private val leaseMetadata: MwaLeaseMetadata,
) : (ACDCLinkError) -> Unit {
  override fun invoke(error: ACDCLinkError) {
    ACDCLog.e(
      tag = linkSwitchJob.TAG,
      message =
        "[leaseId=${leaseMetadata.leaseId}] Failed to dispose MWA BTC Link Lease for error: $error",
    )
  }
}
