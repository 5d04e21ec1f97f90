package com.meta.wearable.dat.mockdevice.internal.speech

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import com.facebook.wearable.platform.executors.Handlers

/**
 * Builds a scheduler on the given handler, by default Handlers.ui(). isMainThread checks the
 * calling thread's looper, not the handler's.
 */
internal fun androidMainThreadScheduler(
    handler: Handler = Handlers.ui(),
): MainThreadScheduler =
    object : MainThreadScheduler {
      override fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

      override fun post(block: () -> Unit) {
        handler.post { block() }
      }

      override fun postDelayed(delayMillis: Long, block: () -> Unit) {
        handler.postDelayed({ block() }, delayMillis)
      }

      @SuppressLint("HandlerNotClearedInDestroy")
      override fun removeCallbacksAndMessages() {
        // A null token removes every pending callback and message on this handler, including any
        // posted by other users of it.
        handler.removeCallbacksAndMessages(null)
      }
    }

internal fun buildSpeechRecognizerIntent(bcp47Tag: String): Intent =
    Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
      putExtra(
          RecognizerIntent.EXTRA_LANGUAGE_MODEL,
          RecognizerIntent.LANGUAGE_MODEL_FREE_FORM,
      )
      putExtra(RecognizerIntent.EXTRA_LANGUAGE, bcp47Tag)
      putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
      putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, true)
    }

/**
 * On-device recognition needs API 33 (TIRAMISU) or later, and the flag must be on.
 */
internal fun shouldUseOnDeviceRecognizer(apiLevel: Int, onDeviceRecognitionEnabled: Boolean): Boolean =
    apiLevel >= Build.VERSION_CODES.TIRAMISU && onDeviceRecognitionEnabled

/**
 * Only no-match, speech timeout and busy count as recoverable. Every other error code returns
 * false.
 */
internal fun isRecoverableRecognitionError(error: Int): Boolean =
    error == SpeechRecognizer.ERROR_NO_MATCH ||
        error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT ||
        error == SpeechRecognizer.ERROR_RECOGNIZER_BUSY

/**
 * An empty top result is treated the same as no result.
 */
internal fun firstRecognitionResult(results: Bundle?): String? =
    results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.takeIf(String::isNotEmpty)

/**
 * When no confidence scores are present, the result counts as full confidence (1f).
 */
internal fun firstRecognitionConfidence(results: Bundle?): Float =
    results?.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES)?.firstOrNull() ?: 1f

internal fun matchesOnDeviceLanguage(available: List<String>, bcp47Tag: String): Boolean {
  val normalizedLanguageTag = bcp47Tag.replace('_', '-')
  // This is the part after the last '-', or the whole tag if there is none. For example "en_US"
  // becomes "en-US" and then "US", while "en" stays "en".
  val normalizedLanguage = normalizedLanguageTag.substringAfterLast('-', normalizedLanguageTag)
  return available.isNotEmpty() &&
      available.any { supportedLanguage ->
        val normalizedSupportedLanguage = supportedLanguage.replace('_', '-')
        // A match is the whole tag, or this last subtag, or the tag equal to the entry's last
        // subtag, all ignoring case. For example "en-US" matches "en_us" and "US".
        normalizedSupportedLanguage.equals(normalizedLanguageTag, ignoreCase = true) ||
            normalizedSupportedLanguage.equals(normalizedLanguage, ignoreCase = true) ||
            normalizedLanguageTag.equals(
                normalizedSupportedLanguage.substringAfterLast('-', normalizedSupportedLanguage),
                ignoreCase = true,
            )
      }
}

internal fun onDeviceRecognitionAction(
    installedLanguages: List<String>,
    supportedLanguages: List<String>,
    pendingLanguages: List<String>,
    bcp47Tag: String,
): OnDeviceRecognitionAction =
    when {
      // Installed languages are checked first. Supported or pending ones need a download before
      // listening.
      matchesOnDeviceLanguage(installedLanguages, bcp47Tag) -> OnDeviceRecognitionAction.START_LISTENING
      matchesOnDeviceLanguage(supportedLanguages, bcp47Tag) ||
          matchesOnDeviceLanguage(pendingLanguages, bcp47Tag) ->
          OnDeviceRecognitionAction.DOWNLOAD_MODEL
      else -> OnDeviceRecognitionAction.REPORT_LANGUAGE_UNAVAILABLE
    }
