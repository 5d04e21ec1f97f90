package com.meta.wearable.dat.dwa.gateway.routing

import com.meta.wearable.dat.dwa.protos.Capability

/** Stub implementation of [CapabilityGatekeeper]. Every capability is always enabled. */
class CapabilityGatekeeperStub : CapabilityGatekeeper {
  /**
   * Ignores its argument, so gating never turns off any capability.
   */
  override fun isCapabilityEnabled(capability: Capability): Boolean = true
}
