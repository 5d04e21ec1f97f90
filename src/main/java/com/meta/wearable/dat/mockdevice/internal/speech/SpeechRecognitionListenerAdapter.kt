package com.meta.wearable.dat.mockdevice.internal.speech

import android.os.Bundle
import android.speech.RecognitionListener

/**
 * Maps framework [RecognitionListener] callbacks to [AsrCallback] events.
 *
 * @param rearm invoked to start another listening pass when [isListening] is true after results or
 *   a recoverable error. Non-recoverable errors surface through [AsrCallback.onError] only while
 *   [isListening] is still true.
 */
internal class SpeechRecognitionListenerAdapter(
    private val callback: AsrCallback,
    private val isListening: () -> Boolean,
    private val rearm: () -> Unit,
) : RecognitionListener {

  /**
   * Fires on every listening pass, including passes started by rearm.
   */
  override fun onReadyForSpeech(params: Bundle?) {
    callback.onListeningStarted()
  }

  override fun onRmsChanged(rmsdB: Float) = Unit

  override fun onBufferReceived(buffer: ByteArray?) = Unit

  override fun onBeginningOfSpeech() = Unit

  override fun onEndOfSpeech() = Unit

  override fun onError(error: Int) {
    // Errors that arrive after the session stopped listening are dropped.
    if (!isListening()) return
    // Recoverable errors restart listening without telling the callback.
    if (isRecoverableRecognitionError(error)) {
      rearm()
    } else {
      callback.onError(
          AsrError.PlatformError(error, "SpeechRecognizer error $error"),
      )
    }
  }

  override fun onResults(results: Bundle?) {
    // A missing result is skipped. The final text is delivered before deciding whether to rearm.
    firstRecognitionResult(results)?.let { text ->
      callback.onFinalTranscription(
          text,
          firstRecognitionConfidence(results),
      )
    }
    // Each pass ends with results. While the session is listening, another pass starts so
    // recognition stays continuous. Otherwise completion is reported.
    if (isListening()) {
      rearm()
    } else {
      callback.onCompleted()
    }
  }

  override fun onPartialResults(partialResults: Bundle?) {
    // Partial bundles without a first result are ignored.
    firstRecognitionResult(partialResults)?.let(callback::onPartialTranscription)
  }

  override fun onEvent(eventType: Int, params: Bundle?) = Unit
}
