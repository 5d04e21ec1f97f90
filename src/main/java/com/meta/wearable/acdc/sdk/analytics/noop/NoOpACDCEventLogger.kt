/*
 * Implements ACDCEventLogger with every callback taking its event and returning Unit without
 * reading it. It can stand in wherever a logger is required but nothing should be recorded.
 * Callers may report discovery, link lease, socket, encryption, link switch, connection state,
 * auth and start/stop events in any order, and no call has side effects or depends on another.
 */
package com.meta.wearable.acdc.sdk.analytics.noop

import com.meta.wearable.acdc.sdk.analytics.api.ACDCDeviceDiscoveryEvent
import com.meta.wearable.acdc.sdk.analytics.api.ACDCEventLogger
import com.meta.wearable.acdc.sdk.analytics.api.ACDCLinkConnectionEvent
import com.meta.wearable.acdc.sdk.analytics.api.ACDCStartStopEvent
import java.util.UUID

internal class NoOpACDCEventLogger : ACDCEventLogger {
  private val appSessionId: UUID = UUID.randomUUID()

  override fun logDeviceDiscovered(event: ACDCDeviceDiscoveryEvent) = Unit

  override fun logLinkLeaseCreated(event: ACDCLinkConnectionEvent) = Unit

  override fun logLinkLeaseReleased(event: ACDCLinkConnectionEvent) = Unit

  override fun logCreateSocketStart(event: ACDCLinkConnectionEvent) = Unit

  override fun logCreateSocketSuccess(event: ACDCLinkConnectionEvent) = Unit

  override fun logCreateSocketFailure(event: ACDCLinkConnectionEvent) = Unit

  override fun logEncryptionStart(event: ACDCLinkConnectionEvent) = Unit

  override fun logEncryptionSuccess(event: ACDCLinkConnectionEvent) = Unit

  override fun logEncryptionFailure(event: ACDCLinkConnectionEvent) = Unit

  override fun logStart(event: ACDCStartStopEvent) = Unit

  override fun logStop(event: ACDCStartStopEvent) = Unit

  /**
   * Forgotten-device events use the same event type as discovery and are dropped in the same way.
   */
  override fun logDeviceForgotten(event: ACDCDeviceDiscoveryEvent) = Unit

  override fun logSocketConnectionStart(event: ACDCLinkConnectionEvent) = Unit

  override fun logSocketConnectionSuccess(event: ACDCLinkConnectionEvent) = Unit

  override fun logSocketConnectionFailure(event: ACDCLinkConnectionEvent) = Unit

  /**
   * Start, success and failure are all discarded, so a start with no matching outcome leaves
   * nothing pending.
   */
  override fun logLinkSwitchStart(event: ACDCLinkConnectionEvent) = Unit

  override fun logLinkSwitchSuccess(event: ACDCLinkConnectionEvent) = Unit

  override fun logLinkSwitchFailure(event: ACDCLinkConnectionEvent) = Unit

  /**
   * Connection-state transitions are ignored as well, so no order between connecting, connected,
   * disconnected and not connecting is checked or kept.
   */
  override fun logConnecting(event: ACDCLinkConnectionEvent) = Unit

  override fun logConnected(event: ACDCLinkConnectionEvent) = Unit

  override fun logDisconnected(event: ACDCLinkConnectionEvent) = Unit

  override fun logNotConnecting(event: ACDCLinkConnectionEvent) = Unit

  override fun logAuthStart(event: ACDCLinkConnectionEvent) = Unit

  override fun logAuthSuccess(event: ACDCLinkConnectionEvent) = Unit
}
