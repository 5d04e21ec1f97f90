/*
 * Logs, at info level under the job's TAG, that the MWA Wi-Fi Direct lease with this lease ID was
 * disposed.
 */
package com.meta.wearable.acdc.sdk.device

import com.meta.wearable.acdc.sdk.log.ACDCLog

private class LogMwaLeaseDisposed(
    private val job: LinkSwitchJob,
    private val leaseMetadata: MwaLeaseMetadata,
) : (Unit) -> Unit {

  override fun invoke(unit: Unit) {
    ACDCLog.i(
        job.TAG,
        "[leaseId=${leaseMetadata.leaseId}] Successfully disposed MWA Wi-Fi Direct Link Lease",
    )
  }
}
