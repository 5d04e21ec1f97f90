/*
 * Success callback for disposing an MWA BTC link lease; it only logs at info level with the lease
 * id and changes no job state.
 */
package com.meta.wearable.acdc.sdk.device

import com.meta.wearable.acdc.sdk.log.ACDCLog

private class MwaBtcDisposeSuccess(
  private val linkSwitchJob: LinkSwitchJob,
  private val leaseMetadata: MwaLeaseMetadata,
) : (Unit) -> Unit {
  override fun invoke(it: Unit) {
    ACDCLog.i(
      tag = linkSwitchJob.TAG,
      message = "[leaseId=${leaseMetadata.leaseId}] Successfully disposed MWA BTC Link Lease",
    )
  }
}
