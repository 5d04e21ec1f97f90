/*
 * Builds a capability S for a DeviceSession from its configuration C.
 */
package com.meta.wearable.dat.core.session;

public interface CapabilityFactory<C, S> {
  S create(DeviceSession deviceSession, C configuration);
}
