package com.meta.wearable.dat.dwa.core

import com.meta.wearable.dat.dwa.protos.Capability

/** Observer interface for capability activation/deactivation and routing lifecycle events. */
interface CapabilityLifecycleObserver {
  /** Called when a capability handler is activated. */
  fun onActivated(capability: Capability, details: String?)

  /** Called when a capability handler is deactivated. */
  fun onDeactivated(capability: Capability, success: Boolean, reason: String? = null)

  /** Called when a routing event occurs. */
  fun onRouted(capability: Capability, success: Boolean, reason: String? = null)
}
