package com.meta.wearable.dat.dwa.gateway.routing

import android.util.Log
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.protos.Capability

/**
 * Registry of [CapabilityModule]s. Instantiates default handlers and delegates lifecycle events
 * (onDisconnect, destroy) to each capability module.
 */
class CapabilityModuleRegistry(
    private val modules: List<CapabilityModule>,
) {

  /** All registered modules. */
  fun allModules(): List<CapabilityModule> = modules.toList()

  /** Builds the default handler map from modules. */
  fun createHandlerMap(): Map<Capability, CapabilityHandler> =
      modules.associate { it.capability to it.createHandler() }

  /** Destroys all modules, logging any failure. */
  fun destroyAll() {
    // Each call has its own try, so one module throwing still lets the remaining modules be
    // destroyed.
    for (module in modules) {
      try {
        module.destroy()
      } catch (e: Exception) {
        Log.e(TAG, "Error in destroy for ${module.capability}", e)
      }
    }
  }

  /** Notifies all modules of disconnect, logging any failure. */
  fun onDisconnect() {
    // As in destroyAll, a failing module is logged and skipped and never stops later ones.
    for (module in modules) {
      try {
        module.onDisconnect()
      } catch (e: Exception) {
        Log.e(TAG, "Error in onDisconnect for ${module.capability}", e)
      }
    }
  }

  companion object {
    private const val TAG = "DAT:CapabilityModuleRegistry"
  }
}
