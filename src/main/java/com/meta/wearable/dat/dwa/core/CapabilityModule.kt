package com.meta.wearable.dat.dwa.core

import com.meta.wearable.dat.dwa.protos.Capability

/** One capability of the gateway: it hands out the handler and hears of disconnect and teardown. */
interface CapabilityModule {
  val capability: Capability

  fun createHandler(): CapabilityHandler

  fun onDisconnect()

  fun destroy() {}
}
