/*
 * Creates one DisplayCapabilityHandler and returns that same instance from every createHandler
 * call. Because of this, renderedContent and the click and playback senders see the same state
 * that incoming requests change. A disconnect resets the handler, which clears content and video
 * state and cancels its session collector.
 */
package com.meta.wearable.dat.mockdevice.internal.capability.display

import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEventType
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.mockdevice.internal.session.SessionStateObserver
import kotlinx.coroutines.flow.StateFlow

/** Mock DAT Display capability that exposes the last rendered display content. */
internal class DisplayCapabilityModule(
    sessionStateObserver: SessionStateObserver,
    sendDisplayEvent: (ByteArray) -> Unit,
) : CapabilityModule {
  override val capability = Capability.CAPABILITY_DISPLAY

  private val handler = DisplayCapabilityHandler(sessionStateObserver, sendDisplayEvent)
  val renderedContent: StateFlow<ByteArray?> = handler.renderedContent

  override fun createHandler(): CapabilityHandler = handler

  override fun onDisconnect() {
    handler.resetState()
  }

  /**
   * Returns false and sends nothing unless the session is running and the handler is active.
   */
  fun sendClick(identifier: String): Boolean = handler.sendClick(identifier)

  fun sendVideoPlaybackEvent(type: VideoPlaybackEventType): Boolean =
      handler.sendVideoPlaybackEvent(type)
}
