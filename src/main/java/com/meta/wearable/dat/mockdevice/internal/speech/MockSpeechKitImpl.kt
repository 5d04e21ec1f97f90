/*
 * Exposes mock speech controls by logging each request under TAG and then passing it unchanged to
 * the SpeechCapabilityHandler. The handler holds all recognition state; this class keeps none of
 * its own.
 */
package com.meta.wearable.dat.mockdevice.internal.speech

import com.meta.wearable.dat.mockdevice.api.speech.MockSpeechKit
import com.meta.wearable.dat.mockdevice.api.speech.MockSpeechSource
import logging.Logger

/**
 * Internal implementation of [MockSpeechKit].
 *
 * Thin wrapper around the [SpeechCapabilityHandler] for controlling ASR simulation.
 *
 * @param handler Reference to the active speech capability handler.
 */
internal class MockSpeechKitImpl(
    private val handler: SpeechCapabilityHandler,
) : MockSpeechKit {

  override fun setLocale(locale: String) {
    Logger.i(TAG, "Setting speech locale: $locale")
    handler.setLocale(locale)
  }

  override fun simulateTranscription(text: String, isFinal: Boolean, confidence: Float) {
    // Only isFinal is logged; the text and confidence go to the handler without being logged.
    Logger.i(TAG, "Simulating transcription (isFinal=$isFinal)")
    handler.simulateTranscription(text, isFinal, confidence)
  }

  override fun simulateCompletion() {
    Logger.i(TAG, "Simulating speech completion")
    handler.simulateCompletion()
  }

  override fun simulateError(code: Int, message: String) {
    // The code is logged, but the message is passed on unlogged.
    Logger.i(TAG, "Simulating speech error (code=$code)")
    handler.simulateError(code, message)
  }

  override fun setTranscriptionSource(source: MockSpeechSource) {
    Logger.i(TAG, "Setting transcription source: $source")
    handler.setTranscriptionSource(source)
  }

  /**
   * This is a getter, so each read returns the handler's current state.
   */
  override val isListening: Boolean
    get() = handler.isListening

  /**
   * Read once when this object is built, unlike isListening's getter.
   */
  override val liveSourceDiagnostic = handler.liveSourceDiagnostic

  private companion object {
    const val TAG = "MockSpeechKitImpl"
  }
}
