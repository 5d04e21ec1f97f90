package com.meta.wearable.dat.dwa.gateway.routing

import com.meta.wearable.dat.dwa.protos.CapabilityDeniedReason

/** The router's health gate: a reason when the device may not start a capability now, else null. */
interface HealthPolicyProvider {
  fun checkHealthPolicy(): CapabilityDeniedReason?
}
