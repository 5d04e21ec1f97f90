/*
 * Extends LinkedAppManager to pair fake devices, given a debug name, low-state RSSI and
 * auto-connect flag, and to unpair them.
 */
package com.meta.wearable.acdc.sdk.fake.api;

import com.meta.wearable.acdc.sdk.api.LinkedAppManager;

public interface FakeLinkedAppManager extends LinkedAppManager {

  FakeLinkedDevice pairFakeDevice(
      String debugName, int lowStateRssi, boolean autoConnect);

  void unpairFakeDevice(FakeLinkedDevice linkedDevice);
}
