/*
 * States delivered to LinkedAppManager.monitorState callbacks, covering lifecycle values and error
 * conditions.
 */
package com.meta.wearable.acdc.sdk.api;

public enum ACDCState {
  STOPPED,
  UNREGISTERED,
  RUNNING,
  BLUETOOTH_PERMISSION_NOT_GRANTED,
  CORRUPT_MANIFEST,
  FAILED_TO_STORE_MANIFEST,
  INCOMPATIBLE_SDK_LEVEL,
}
