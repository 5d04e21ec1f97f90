package com.meta.wearable.dat.mockdevice.api.speech

import android.util.Log
import kotlinx.coroutines.flow.StateFlow

/**
 * Only setTranscriptionSource and liveSourceDiagnostic have defaults, so implementers must supply
 * every other member.
 */
public interface MockSpeechKit {
  /** Whether a transcription session is currently active. */
  public val isListening: Boolean

  /** Set the locale for the mock transcription engine. */
  public fun setLocale(locale: String)

  /**
   * Switch the transcription source. The default implementation only logs a warning.
   */
  public fun setTranscriptionSource(source: MockSpeechSource) {
    // By default this only warns and has no other effect unless an implementation overrides it.
    Log.w(
        "DAT:MockSpeechKit",
        "setTranscriptionSource($source) ignored: not implemented by this MockSpeechKit",
    )
  }

  /** Diagnostic of the most recent live-source session. */
  public val liveSourceDiagnostic: StateFlow<LiveSourceDiagnostic?>
    get() = MockSpeechKitKt.EMPTY_LIVE_SOURCE_DIAGNOSTIC

  /** Emit a simulated transcription result. */
  public fun simulateTranscription(text: String, isFinal: Boolean = false, confidence: Float = 1f)

  /** Simulate a completed transcription session. */
  public fun simulateCompletion()

  /** Simulate an error during transcription. */
  public fun simulateError(code: Int, message: String)
}
