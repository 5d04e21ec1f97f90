package com.meta.wearable.dat.display.internal.types

/** Events emitted from the device to the DAT API. */
internal sealed class DisplayEvent {
  data class ClickEvent(val identifier: String) : DisplayEvent()

  /**
   * The code is private, so only equals and toString expose it.
   */
  data class ErrorEvent(private val code: String) : DisplayEvent()
}
