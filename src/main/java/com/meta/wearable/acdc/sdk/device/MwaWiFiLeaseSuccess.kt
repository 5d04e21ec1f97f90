/*
 * Handles a successful MWA Wi-Fi Direct lease by storing the peer socket address, marking the
 * lease active and emitting CONNECTED. It does not check whether the lease is still needed.
 */
package com.meta.wearable.acdc.sdk.device

import com.meta.wearable.acdc.WiFiLeaseResponse
import com.meta.wearable.acdc.sdk.log.ACDCLog
import com.meta.wearable.acdc.sdk.state.TransportEvent
import java.net.InetAddress
import java.net.InetSocketAddress

private class MwaWiFiLeaseSuccess(
  private val linkSwitchJob: LinkSwitchJob,
  private val leaseMetadata: MwaLeaseMetadata,
) : (WiFiLeaseResponse) -> Unit {
  override fun invoke(wiFiLeaseResponse: WiFiLeaseResponse) {
    ACDCLog.i(
      tag = linkSwitchJob.TAG,
      message = "[leaseId=${leaseMetadata.leaseId}] Successfully created MWA Wi-Fi Direct Link Lease",
    )

    // getByAddress throws UnknownHostException unless given 4 or 16 bytes, and InetSocketAddress
    // rejects ports outside 0 to 65535.
    val inetAddress =
      InetSocketAddress(InetAddress.getByAddress(wiFiLeaseResponse.peerIPAddress), wiFiLeaseResponse.peerPort)
    linkSwitchJob.wifiDirectAddressPortFlow.value = inetAddress
    linkSwitchJob.activeWifiDirectLinkLeaseFlow.value = true
    // tryEmit does not suspend, and its result is ignored.
    linkSwitchJob.wifiDirectEventFlow.tryEmit(TransportEvent.CONNECTED)
  }
}
