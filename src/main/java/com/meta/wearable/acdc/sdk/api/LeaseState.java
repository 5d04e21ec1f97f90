/*
 * Status of a link lease, passed to LinkedDevice.createLinkLease callbacks.
 */
package com.meta.wearable.acdc.sdk.api;

public enum LeaseState {
  ACTIVE,
  TERMINATED,
}
