/*
 * Receives analytics callbacks for ACDC lifecycle events, with one method per event kind.
 * Link-level steps carry an ACDCLinkConnectionEvent: socket creation, socket connection,
 * authentication, encryption, link switching, leases, and connecting or disconnecting. Device
 * discovery and forgetting carry an ACDCDeviceDiscoveryEvent, and start and stop carry an
 * ACDCStartStopEvent. Several steps come as Start, Success and Failure methods, but the interface
 * itself imposes no call order.
 */
package com.meta.wearable.acdc.sdk.analytics.api;

public interface ACDCEventLogger {

  void logAuthStart(ACDCLinkConnectionEvent event);

  void logAuthSuccess(ACDCLinkConnectionEvent event);

  void logConnected(ACDCLinkConnectionEvent event);

  void logConnecting(ACDCLinkConnectionEvent event);

  void logCreateSocketFailure(ACDCLinkConnectionEvent event);

  void logCreateSocketStart(ACDCLinkConnectionEvent event);

  void logCreateSocketSuccess(ACDCLinkConnectionEvent event);

  void logDeviceDiscovered(ACDCDeviceDiscoveryEvent event);

  void logDeviceForgotten(ACDCDeviceDiscoveryEvent event);

  void logDisconnected(ACDCLinkConnectionEvent event);

  void logEncryptionFailure(ACDCLinkConnectionEvent event);

  void logEncryptionStart(ACDCLinkConnectionEvent event);

  void logEncryptionSuccess(ACDCLinkConnectionEvent event);

  void logLinkLeaseCreated(ACDCLinkConnectionEvent event);

  void logLinkLeaseReleased(ACDCLinkConnectionEvent event);

  void logLinkSwitchFailure(ACDCLinkConnectionEvent event);

  void logLinkSwitchStart(ACDCLinkConnectionEvent event);

  void logLinkSwitchSuccess(ACDCLinkConnectionEvent event);

  void logNotConnecting(ACDCLinkConnectionEvent event);

  void logSocketConnectionFailure(ACDCLinkConnectionEvent event);

  void logSocketConnectionStart(ACDCLinkConnectionEvent event);

  void logSocketConnectionSuccess(ACDCLinkConnectionEvent event);

  /**
   * Start and stop events carry only a millisecond timestamp.
   */
  void logStart(ACDCStartStopEvent startStopEvent);

  void logStop(ACDCStartStopEvent startStopEvent);
}
