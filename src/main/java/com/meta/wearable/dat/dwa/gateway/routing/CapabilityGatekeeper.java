package com.meta.wearable.dat.dwa.gateway.routing;

import com.meta.wearable.dat.dwa.protos.Capability;

/**
 * Interface for checking whether a capability is currently enabled.
 */
public interface CapabilityGatekeeper {

  /**
   * Checks if a capability is currently enabled.
   *
   * @param capability The capability to check.
   * @return True if the capability is enabled, false otherwise.
   */
  boolean isCapabilityEnabled(Capability capability);
}
