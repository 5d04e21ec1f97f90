package com.meta.wearable.dat.display.internal

/** Outcome of sending display content. */
internal sealed class DisplayContentResponse {
  object Success : DisplayContentResponse()

  /**
   * Carries only a text message. No DisplayError code is attached to it.
   */
  data class Error(
      val message: String,
  ) : DisplayContentResponse()
}
