/*
 * Builds one StreamCapabilityHandler from the session observer, permission check and event sender,
 * and returns that same instance from every createHandler call. On disconnect the module resets
 * the handler's state, so the next connection reuses the same handler without state left over from
 * the previous one.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.stream

import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.mockdevice.internal.session.SessionStateObserver

/** Holds a single [StreamCapabilityHandler] instance that is returned for every handler request. */
internal class StreamCapabilityModule(
    sessionStateObserver: SessionStateObserver,
    isPermissionGranted: (String) -> Boolean,
    sendStreamEvent: (ByteArray) -> Unit,
) : CapabilityModule {
  override val capability = Capability.CAPABILITY_STREAM

  private val handler =
      StreamCapabilityHandler(sessionStateObserver, isPermissionGranted, sendStreamEvent)

  override fun createHandler(): CapabilityHandler = handler

  override fun onDisconnect() {
    handler.resetState()
  }
}
