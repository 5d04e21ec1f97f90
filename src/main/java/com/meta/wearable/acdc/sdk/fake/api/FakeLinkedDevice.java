/*
 * Extends LinkedDevice with manual controls: advancing DataX packets overall, inbound or outbound,
 * reaching the simulated wearable Connection, and toggling low, medium and high.
 */
package com.meta.wearable.acdc.sdk.fake.api;

import com.facebook.wearable.datax.Connection;
import com.meta.wearable.acdc.sdk.api.LinkedDevice;

public interface FakeLinkedDevice extends LinkedDevice {

  void advanceDataXPackets();

  void advanceInboundDataXPackets();

  void advanceOutboundDataXPackets();

  Connection getSimulatedWearableConnection();

  void simulateHigh(boolean value);

  void simulateLow(boolean value);

  void simulateMedium(boolean value);
}
