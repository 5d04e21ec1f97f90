/*
 * Exposes a display capability on a device session by forwarding state, clearing, close and
 * reconnect to a DisplaySessionImpl. Sending content first builds a component from the DSL.
 * Unsupported components become a rendering failure, video components get a player delegate
 * instead of being displayed, and all others go to displayViewComponent.
 */
package com.meta.wearable.dat.display.internal

import com.meta.wearable.dat.core.session.Capability
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.types.DatError
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.display.Display
import com.meta.wearable.dat.display.internal.view.UnsupportedDisplayComponentException
import com.meta.wearable.dat.display.internal.view.VideoComponent
import com.meta.wearable.dat.display.types.DisplayError
import com.meta.wearable.dat.display.views.ContentScope
import logging.Logger

/** Internal implementation of the Display interface, delegating to [DisplaySessionImpl]. */
internal class DisplayImpl(
    parentSession: DeviceSession,
    private val delegate: DisplaySessionImpl,
) : Capability(parentSession), Display {

  override val capabilityType
    get() = Display::class

  override fun getState() = delegate.state

  override suspend fun clearDisplay() = delegate.clearDisplay()

  override fun onClose() {
    delegate.close()
  }

  override fun onSessionReconnected() {
    delegate.onSessionReconnected()
  }

  /** Sends content to the display using a DSL scope. */
  override suspend fun sendContent(builder: ContentScope.() -> Unit): DatResult<Boolean, DatError> {
    val component =
        try {
          delegate.buildContent(builder)
        } catch (e: UnsupportedDisplayComponentException) {
          Logger.i(
              TAG,
              "Display content uses a component unsupported by this device",
              e,
          )
          return DatResult.failure(DisplayError.RENDERING_FAILED)
        }
    // A video component is not sent here: success only means its player now has a delegate, and
    // playback is driven later by that delegate's play and close.
    if (component is VideoComponent) {
      // Without a coroutine scope the session can't run video work, so this is reported as an
      // invalid session state.
      val scope =
          delegate.coroutineScope ?: return DatResult.failure(DisplayError.INVALID_SESSION_STATE)
      component.player.delegate =
          VideoPlayerDelegateImpl(displaySession = delegate, scope = scope)
      return DatResult.success(true)
    }
    return delegate.displayViewComponent(component)
  }

  private companion object {
    private const val TAG = "DAT:DISPLAY:DisplayImpl"
  }
}
