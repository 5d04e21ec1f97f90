/*
 * Handles a successful MWA BTC lease response. If the granted lease id is still among
 * linkLeaseKeysFlow's keys, it publishes the BTC MAC address and marks the BTC lease active.
 * Otherwise the lease is added to the dispose list, and disposeMwaBtcLeases runs at once with a
 * snapshot of the job's state.
 */
package com.meta.wearable.acdc.sdk.device

import com.meta.wearable.acdc.BtcLeaseResponseSuccess
import com.meta.wearable.acdc.sdk.log.ACDCLog
import java.util.UUID

private class MwaBtcLeaseSuccess(
  private val linkSwitchJob: LinkSwitchJob,
  private val leaseMetadata: MwaLeaseMetadata,
) : (BtcLeaseResponseSuccess) -> Unit {
  override fun invoke(btcLeaseResponse: BtcLeaseResponseSuccess) {
    val currentMacAddressList = linkSwitchJob.linkLeaseKeysFlow.value
    // UUID.fromString throws IllegalArgumentException for a malformed id, before any state is
    // touched.
    val leaseUuidUsed = UUID.fromString(btcLeaseResponse.leaseId)
    // The check uses the response's lease id, not leaseMetadata.leaseId.
    if (currentMacAddressList.contains(leaseUuidUsed)) {
      ACDCLog.i(
        tag = linkSwitchJob.TAG,
        message =
          "[leaseId=${btcLeaseResponse.leaseId}] Successfully secured MWA BTC resource. This app is now allowed to connect over BTC.",
      )

      // The MAC address arrives as bytes and is stored as UTF-8 text.
      val btcAddress = String(btcLeaseResponse.btcMacAddress, Charsets.UTF_8)
      linkSwitchJob.btcMacAddressFlow.value = btcAddress
      linkSwitchJob.activeBtcLinkLeaseFlow.value = true
    } else {
      ACDCLog.w(
        tag = linkSwitchJob.TAG,
        message =
          "[leaseId=${btcLeaseResponse.leaseId}] BTC lease response received but lease is no longer needed. Disposing MWA BTC leases.",
      )
      // Rebuilds the metadata with the granted lease id, keeping the request's attribution and
      // acdcLease, so disposal targets the lease that was actually granted.
      val leaseCreated =
        MwaLeaseMetadata(
          leaseId = leaseUuidUsed,
          attribution = leaseMetadata.attribution,
          acdcLease = leaseMetadata.acdcLease,
        )
      val newLeaseList =
        linkSwitchJob.mwaBtcLinkLeasesToDisposeFlow.value.toMutableList().apply {
          add(leaseCreated)
        }
      // The copy is assigned back, and the add has no duplicate check.
      linkSwitchJob.mwaBtcLinkLeasesToDisposeFlow.value = newLeaseList
      // Every field is read from the job's current flow values, except the dispose list, which
      // uses newLeaseList directly.
      val currentJobInfo =
        LinkSwitchJob.LinkSwitchInfo(
          bluetoothSystemEvent = linkSwitchJob.systemBluetoothFlow.value,
          wifiSystemEvent = linkSwitchJob.systemWiFiFlow.value,
          bleLinkSetupResult = linkSwitchJob.bleLinkSetupResultFlow.value,
          btcLinkSetupResult = linkSwitchJob.btcLinkSetupResultFlow.value,
          wifiDirectLinkSetupResult = linkSwitchJob.wifiDirectLinkSetupResultFlow.value,
          activeBleLinkLease = linkSwitchJob.activeBleLinkLeaseFlow.value,
          activeBtcLinkLease = linkSwitchJob.activeBtcLinkLeaseFlow.value,
          activeWifiDirectLinkLease = linkSwitchJob.activeWifiDirectLinkLeaseFlow.value,
          mwaWiFiLinkLeasesToCreate = linkSwitchJob.mwaWiFiLinkLeasesToCreateFlow.value,
          mwaWiFiLinkLeasesToDispose = linkSwitchJob.mwaWiFiLinkLeasesToDisposeFlow.value,
          mwaBtcLinkLeasesToCreate = linkSwitchJob.mwaBtcLinkLeasesToCreateFlow.value,
          mwaBtcLinkLeasesToDispose = newLeaseList,
          shouldDispose = linkSwitchJob.shouldDisposeFlow.value,
        )
      // Disposal runs synchronously inside this callback, using the snapshot built above.
      linkSwitchJob.disposeMwaBtcLeases(currentJobInfo)
    }
  }
}
