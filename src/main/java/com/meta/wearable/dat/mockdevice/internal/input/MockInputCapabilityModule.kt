package com.meta.wearable.dat.mockdevice.internal.input

import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputEvent
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.protos.Capability

/**
 * DWA capability module for the Inputs capability.
 *
 * Implements [CapabilityModule] and hands out a single [MockInputCapabilityHandler].
 *
 * Thread-safe: all state mutations happen under a lock in [MockInputCapabilityHandler].
 *
 * @param sendInputEvent Lambda to send serialized `InputEventPayload` bytes back to the SDK.
 * @param onActiveChanged Called when the capability is activated or deactivated.
 */
class MockInputCapabilityModule(
    sendInputEvent: (ByteArray) -> Unit,
    onActiveChanged: (Boolean) -> Unit = {},
) : CapabilityModule {

  override val capability = Capability.CAPABILITY_INPUT

  // The module keeps one handler for its lifetime, so state survives repeated createHandler calls
  // until onDisconnect or deactivate.
  private val handler = MockInputCapabilityHandler(sendInputEvent, onActiveChanged)

  override fun createHandler(): CapabilityHandler = handler

  /** Injects an input event triggered by the mock control API. No-op when not streaming. */
  fun injectInputEvent(event: InputEvent): Boolean = handler.injectInputEvent(event)

  // This clears the handler state without calling onActiveChanged(false), unlike deactivate.
  override fun onDisconnect() {
    handler.resetState()
  }
}
