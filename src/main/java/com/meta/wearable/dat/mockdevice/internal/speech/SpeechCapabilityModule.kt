/*
 * Builds one speech handler from the constructor arguments and returns that same instance from
 * every createHandler call, so locale, source and listening state set through handler are shared
 * with request handling. On disconnect it resets the handler, which emits no completion event.
 */
package com.meta.wearable.dat.mockdevice.internal.speech

import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.mockdevice.internal.session.SessionStateObserver

internal class SpeechCapabilityModule(
    sessionStateObserver: SessionStateObserver,
    isPermissionGranted: (String) -> Boolean,
    sendSpeechEvent: (ByteArray) -> Unit,
) : CapabilityModule {

  override val capability: Capability = Capability.CAPABILITY_SPEECH

  public val handler: SpeechCapabilityHandler =
      SpeechCapabilityHandler(
          sessionStateObserver = sessionStateObserver,
          isPermissionGranted = isPermissionGranted,
          sendSpeechEvent = sendSpeechEvent,
      )

  /**
   * Returns the shared instance rather than a new one, so state set earlier through handler still
   * applies.
   */
  override fun createHandler(): CapabilityHandler {
    return handler
  }

  override fun onDisconnect() {
    // Stops listening without sending a completion event.
    handler.resetState()
  }
}
