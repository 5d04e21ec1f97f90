/*
 * Wraps a platform SpeechRecognizer behind the SpeechRecognizerClient interface. Start, stop,
 * listener and plain download calls are forwarded directly. Support checks and download listening
 * first check the host SDK level, and on hosts that are too old they report an error through the
 * caller's executor instead of calling the platform. Platform callbacks are converted into the
 * wrapper's own callback and listener types, so callers never handle RecognitionSupport or
 * ModelDownloadListener.
 */
package com.meta.wearable.dat.mockdevice.internal.speech

import android.content.Intent
import android.os.Build
import android.speech.RecognitionListener
import android.speech.RecognitionSupport
import android.speech.RecognitionSupportCallback
import android.speech.SpeechRecognizer
import android.speech.ModelDownloadListener
import java.util.concurrent.Executor

/**
 * [SpeechRecognizerClient] delegating to [android.speech.SpeechRecognizer] while keeping Android
 * speech callbacks and version-specific model APIs behind the internal wrapper.
 */
public class AndroidSpeechRecognizerClient(
    private val recognizer: SpeechRecognizer,
) : SpeechRecognizerClient {

  override fun startListening(intent: Intent) {
    recognizer.startListening(intent)
  }

  override fun destroy() {
    recognizer.destroy()
  }

  override fun setRecognitionListener(listener: RecognitionListener) {
    recognizer.setRecognitionListener(listener)
  }

  override fun checkRecognitionSupport(
      intent: Intent,
      executor: Executor,
      callback: RecognitionSupportClientCallback,
  ) {
    // The support check needs API 33 (TIRAMISU); below that, ERROR_CANNOT_CHECK_SUPPORT is posted
    // to the executor rather than invoked inline, so the callback still arrives on the caller's
    // chosen executor.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      checkRecognitionSupportApi33(intent, executor, callback)
    } else {
      executor.execute { callback.onError(SpeechRecognizer.ERROR_CANNOT_CHECK_SUPPORT) }
    }
  }

  /**
   * Keeps the API 33-only platform call in its own method, reached only after the version check in
   * checkRecognitionSupport.
   */
  private fun checkRecognitionSupportApi33(
      intent: Intent,
      executor: Executor,
      callback: RecognitionSupportClientCallback,
  ) {
    recognizer.checkRecognitionSupport(
        intent,
        executor,
        object : RecognitionSupportCallback {
          override fun onSupportResult(recognitionSupport: RecognitionSupport) {
            // Copies the installed, supported and pending on-device language lists into a
            // RecognitionSupportSnapshot, so callers depend on that type rather than
            // RecognitionSupport.
            callback.onSupportResult(
                RecognitionSupportSnapshot(
                    installedLanguages = recognitionSupport.installedOnDeviceLanguages,
                    supportedLanguages = recognitionSupport.supportedOnDeviceLanguages,
                    pendingLanguages = recognitionSupport.pendingOnDeviceLanguages,
                ))
          }

          override fun onError(error: Int) {
            callback.onError(error)
          }
        },
    )
  }

  /**
   * This overload takes no listener and forwards with no version check.
   */
  override fun triggerModelDownload(intent: Intent) {
    recognizer.triggerModelDownload(intent)
  }

  override fun triggerModelDownload(
      intent: Intent,
      executor: Executor,
      listener: ModelDownloadClientListener,
  ) {
    // Listening to download events needs API 34; older hosts get
    // ERROR_CANNOT_LISTEN_TO_DOWNLOAD_EVENTS on the executor, and no download is requested.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      triggerModelDownloadApi34(intent, executor, listener)
    } else {
      executor.execute {
        listener.onError(SpeechRecognizer.ERROR_CANNOT_LISTEN_TO_DOWNLOAD_EVENTS)
      }
    }
  }

  private fun triggerModelDownloadApi34(
      intent: Intent,
      executor: Executor,
      listener: ModelDownloadClientListener,
  ) {
    // Each platform download event is passed to the listener method of the same name with its
    // argument unchanged.
    recognizer.triggerModelDownload(
        intent,
        executor,
        object : ModelDownloadListener {
          override fun onProgress(completedPercent: Int) {
            listener.onProgress(completedPercent)
          }

          override fun onSuccess() {
            listener.onSuccess()
          }

          override fun onScheduled() {
            listener.onScheduled()
          }

          override fun onError(error: Int) {
            listener.onError(error)
          }
        },
    )
  }
}
