/*
 * Builds a single motion handler wired to the given live source, a new ReplayMotionSource and the
 * event sink. createHandler returns that same instance on every call, and a disconnect resets its
 * streaming state.
 */
package com.meta.wearable.dat.mockdevice.internal.motion

import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.protos.Capability

internal class MotionCapabilityModule(
    liveSource: MotionSource,
    sendMotionEvent: (ByteArray) -> Unit,
) : CapabilityModule {
  override val capability: Capability = Capability.CAPABILITY_IMU

  private val handler =
      MotionCapabilityHandler(
          liveSource = liveSource,
          replaySource = ReplayMotionSource(),
          sendMotionEvent = sendMotionEvent,
      )

  override fun createHandler(): CapabilityHandler = handler

  override fun onDisconnect() {
    handler.resetState()
  }

  /**
   * This exposes the same handler instance that createHandler returns, so a caller can set replay
   * feeds on it.
   */
  fun getHandler(): MotionCapabilityHandler = handler
}
