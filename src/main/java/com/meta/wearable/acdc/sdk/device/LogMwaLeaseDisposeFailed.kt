/*
 * Logs an error carrying the lease ID and the link error, tagged with the job's TAG, when
 * disposing an MWA Wi-Fi Direct lease fails.
 */
package com.meta.wearable.acdc.sdk.device

import com.meta.wearable.acdc.common.ACDCLinkError
import com.meta.wearable.acdc.sdk.log.ACDCLog

private class LogMwaLeaseDisposeFailed(
    private val job: LinkSwitchJob,
    private val leaseMetadata: MwaLeaseMetadata,
) : (ACDCLinkError) -> Unit {

  override fun invoke(error: ACDCLinkError) {
    ACDCLog.e(
        job.TAG,
        "[leaseId=${leaseMetadata.leaseId}] Failed to dispose MWA Wi-Fi Direct Link Lease for error: $error",
    )
  }
}
