/*
 * Device link states returned by LinkedDevice.getState and passed to monitorState callbacks.
 */
package com.meta.wearable.acdc.sdk.api;

public enum LinkState {
  REMOVED,
  DISCONNECTED,
  CONNECTING,
  CONNECTING_UNSURE,
  LOW,
  MEDIUM,
  HIGH,
}
