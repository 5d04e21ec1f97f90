package com.meta.wearable.dat.mockdevice.internal.dwa

import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.mockdevice.internal.camera.stream.StreamCapabilityModule
import com.meta.wearable.dat.mockdevice.internal.session.SessionStateObserver

/**
 * Creates the set of capability modules that the mock device exposes to DWA consumers.
 *
 * @param sendCapabilityEvent callback for sending a capability event payload for a given
 *   [Capability].
 * @param isPermissionGranted permission check callback passed to the modules.
 * @param additionalModules extra modules to include alongside the built-in set.
 * @return list of capability modules.
 */
fun createCapabilityModules(
    sendCapabilityEvent: (Capability, ByteArray) -> Unit,
    sessionStateObserver: SessionStateObserver,
    isPermissionGranted: (String) -> Boolean,
    additionalModules: List<CapabilityModule>,
): List<CapabilityModule> {
  return buildList {
    // The stream module is always first. Its events are tagged with CAPABILITY_STREAM before they
    // reach the shared callback.
    add(
        StreamCapabilityModule(
            sessionStateObserver = sessionStateObserver,
            isPermissionGranted = isPermissionGranted,
            sendStreamEvent = { payload ->
              sendCapabilityEvent(Capability.CAPABILITY_STREAM, payload)
            },
        )
    )
    // Extra modules come after the built-in set and are not deduplicated against it.
    addAll(additionalModules)
  }
}
