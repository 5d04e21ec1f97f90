package com.meta.wearable.dat.dwa.core;

import common.PermissionSets;

import com.meta.wearable.dat.dwa.protos.Capability;
import com.meta.wearable.dat.dwa.protos.DwaApiResponse;
import com.meta.wearable.dat.dwa.protos.DwaRequest;

import java.util.Set;

/**
 * Contract for capability-specific classes that interpret and execute decoded gateway messages.
 */
public interface CapabilityHandler {
  Capability getCapability();

  // Supported version bounds.
  int getMinVersion();

  int getMaxVersion();

  /**
   * Defaults to an empty set, so handlers that need no permissions need not override it.
   */
  default Set<String> getRequiredPermissions() {
    return PermissionSets.EMPTY;
  }

  boolean isAvailable();

  void activate();

  boolean isActive();

  void deactivate();

  /**
   * Optional pause/resume hooks. Defaults are no-ops.
   */
  default void pause() {}

  default void resume() {}

  /**
   * Gets the decoded request together with a separate proto payload byte array.
   */
  DwaApiResponse handle(DwaRequest request, byte[] protoPayload);

}
