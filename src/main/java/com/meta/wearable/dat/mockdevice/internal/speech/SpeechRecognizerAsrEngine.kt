/*
 * Runs speech recognition for a mock device on top of the Android framework SpeechRecognizer. All
 * platform access goes through injected providers and a client wrapper. start runs on the main
 * thread and creates or reuses one recognizer. It installs a listener adapter that is handed
 * rearm, then starts listening right away or, for on-device recognition, first checks the locale's
 * model state and may download the model. The volatile fields recognizer, listening, currentIntent
 * and activeCallback are shared by start, rearm, destroy and the asynchronous callbacks, and
 * destroy clears them and cancels queued scheduler work. Top-level helpers build the intent,
 * choose on-device or cloud recognition, read results and match language tags.
 */
package com.meta.wearable.dat.mockdevice.internal.speech

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.speech.SpeechRecognizer
import logging.Logger
import java.util.concurrent.Executor
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import com.facebook.wearable.platform.executors.Handlers

/**
 * Production [AsrEngine] backed by the framework [android.speech.SpeechRecognizer].
 *
 * Continuous recognition is kept going by re-arming the recognizer through [rearm] while
 * [listening] is set.
 *
 * ### Cloud/offline selection
 *
 * The on-device recognizer is used when the SDK level and the host's on-device recognition
 * availability allow it. On API 33+ the locale's on-device model state is checked first and a
 * missing model is downloaded before recognition starts. When the host has no framework recognition
 * service, `isAvailable()` reports false.
 */
@SuppressLint("SingletonFieldNotNullifiedOnClear", "WearableHandlerDetector")
class SpeechRecognizerAsrEngine
/**
 * Every platform dependency is a parameter, so a caller can pass fakes. The providers are invoked
 * on each use rather than cached, so availability and SDK level are read fresh at every start.
 */
internal constructor(
    private val callbackExecutor: Executor,
    internal val mainThreadScheduler: MainThreadScheduler,
    private val recognitionAvailableProvider: () -> Boolean,
    private val onDeviceRecognitionAvailableProvider: () -> Boolean,
    private val sdkIntProvider: () -> Int,
    private val recognizerFactory: (Boolean) -> SpeechRecognizerClient,
) : AsrEngine {

  // Wires everything to the application context. Support-check and download callbacks arrive on
  // the main executor, the same thread that runOnMain uses.
  constructor(
      context: Context
  ) : this(
      callbackExecutor = context.applicationContext.mainExecutor,
      mainThreadScheduler = androidMainThreadScheduler(),
      recognitionAvailableProvider = context.applicationContext.makeRecognitionAvailableProvider(),
      onDeviceRecognitionAvailableProvider =
          context.applicationContext.makeOnDeviceRecognitionAvailableProvider(),
      sdkIntProvider = { Build.VERSION.SDK_INT },
      recognizerFactory = context.applicationContext.makeRecognizerFactory(),
  )

  /** Cached recognizer instance; created by [start] and released by [destroy]. */
  @Volatile private var recognizer: SpeechRecognizerClient? = null

  /** `true` between [start] and [destroy]; while false, [rearm] does not restart the recognizer. */
  @Volatile private var listening: Boolean = false

  /** Most recent [android.content.Intent] used for the recognizer; re-used by retries. */
  @Volatile private var currentIntent: Intent? = null

  /** Most recent [AsrCallback]; kept so re-arms can route errors to the same collector. */
  @Volatile private var activeCallback: AsrCallback? = null

  // Reflects only general recognition availability; on-device availability is checked separately
  // in start.
  override fun isAvailable(): Boolean = recognitionAvailableProvider()

  @SuppressLint("MissingPermission")
  override fun start(locale: String, callback: AsrCallback) {
    // The whole body runs on the main thread, inline if already there and posted otherwise, so the
    // fields it writes change on that thread.
    runOnMain {
      // When recognition is unavailable the error goes straight to the callback and no field is
      // touched, so listening stays as it was.
      if (!recognitionAvailableProvider()) {
        callback.onError(AsrError.RecognitionUnavailable)
        return@runOnMain
      }

      // Pick the recognizer flavor from the SDK level and the host's on-device availability.
      val sdkInt = sdkIntProvider()
      // Example: SDK 33 with on-device available gives true, while SDK 32 gives false whatever the
      // provider says.
      val useOnDevice = shouldUseOnDeviceRecognizer(sdkInt, onDeviceRecognitionAvailableProvider())
      // The flavor is fixed when the recognizer is first created, so a later start with a
      // different useOnDevice keeps the existing recognizer until destroy nulls it.
      val recognizer =
          recognizer
              ?: run {
                recognizerFactory(useOnDevice).also { recognizer = it }
              }
      // The listener is replaced on every start. The adapter receives a lambda that reads
      // listening at call time, so it sees later changes, plus a reference to rearm.
      recognizer.setRecognitionListener(
          SpeechRecognitionListenerAdapter(callback, { listening }, this::rearm))
      // Turns an underscore locale into a hyphenated tag, e.g. "en_US" becomes "en-US".
      val bcp47Tag = locale.replace('_', '-')
      val intent = buildSpeechRecognizerIntent(bcp47Tag)
      // These are set before any start so that rearm and the asynchronous callbacks, which check
      // listening and these fields, accept this session.
      listening = true
      currentIntent = intent
      activeCallback = callback
      // On-device sessions go through the model check instead of starting immediately.
      if (useOnDevice && sdkInt >= 33) {
        startOnDeviceWhenModelReady(recognizer, intent, bcp47Tag, callback)
        return@runOnMain
      }
      startListeningNow(recognizer, intent, callback)
    }
  }

  override fun destroy() {
    runOnMain {
      // Clearing listening and the saved intent and callback first makes any later rearm run, or
      // support or download callback, do nothing.
      listening = false
      currentIntent = null
      activeCallback = null
      @Suppress("TooGenericExceptionCaught")
      try {
        // A throwing destroy is logged and swallowed so the fields below are still reset.
        recognizer?.destroy()
      } catch (e: Exception) {
        // Best-effort teardown.
        Logger.warnWithCause("SpeechRecognizerAsrEngine", "destroy() threw during teardown", e)
      }
      recognizer = null
      // Drops every pending post on the scheduler, including a delayed rearm and the 45-second
      // download watchdog.
      mainThreadScheduler.removeCallbacksAndMessages()
    }
  }

  /** Restarts [recognizer] after a short delay so recognition continues while [listening]. */
  @SuppressLint("MissingPermission")
  internal fun rearm() {
    // The fields are read when the delayed block runs, not when it is posted. A destroy in the
    // meantime makes it a no-op, and a new start makes it use the new intent and callback.
    mainThreadScheduler.postDelayed(REARM_DELAY_MS) {
      val r = recognizer
      val i = currentIntent
      val c = activeCallback
      if (listening && r != null && i != null && c != null) {
        startListeningNow(r, i, c)
      }
    }
  }

  private fun runOnMain(function: () -> Unit) {
    // Runs inline on the main thread so the caller sees its effects synchronously; otherwise the
    // block is queued on the handler.
    if (mainThreadScheduler.isMainThread) {
      function()
    } else {
      mainThreadScheduler.post(function)
    }
  }

  @SuppressLint("MissingPermission")
  private fun startListeningNow(recognizer: SpeechRecognizerClient, intent: Intent, callback: AsrCallback) {
    @Suppress("TooGenericExceptionCaught")
    try {
      // Any exception is reported to the callback as MicrophoneStartFailed carrying its message
      // and is not rethrown.
      recognizer.startListening(intent)
    } catch (e: Exception) {
      Logger.error("SpeechRecognizerAsrEngine", "startListening() threw", e)
      callback.onError(AsrError.MicrophoneStartFailed("Failed to start recognizer: ${e.message}"))
    }
  }

  /**
   * Checks the on-device model state for [bcp47Tag] and starts listening, downloads the model or
   * reports the language as unavailable accordingly.
   */
  @SuppressLint("MissingPermission", "NewApi", "InlinedApi")
  private fun startOnDeviceWhenModelReady(
      sr: SpeechRecognizerClient,
      intent: Intent,
      bcp47Tag: String,
      callback: AsrCallback,
  ) {
    @Suppress("TooGenericExceptionCaught")
    try {
      // The result arrives asynchronously on callbackExecutor, so the engine may have been
      // destroyed or restarted with a new recognizer by then.
      sr.checkRecognitionSupport(
          intent,
          callbackExecutor,
          object : RecognitionSupportClientCallback {
            override fun onSupportResult(recognitionSupport: RecognitionSupportSnapshot) {
              // A result for a recognizer that was replaced or destroyed, or arriving after
              // listening was cleared, is dropped.
              if (recognizer !== sr || !listening) {
                return
              }
              when (
                  onDeviceRecognitionAction(
                      recognitionSupport.installedLanguages,
                      recognitionSupport.supportedLanguages,
                      recognitionSupport.pendingLanguages,
                      bcp47Tag,
                  )
              ) {
                OnDeviceRecognitionAction.START_LISTENING -> startListeningNow(sr, intent, callback)
                OnDeviceRecognitionAction.DOWNLOAD_MODEL ->
                    downloadModelThenStart(sr, intent, bcp47Tag, callback)
                // Every platform error raised in this class uses code 13 together with a
                // descriptive message.
                OnDeviceRecognitionAction.REPORT_LANGUAGE_UNAVAILABLE ->
                    callback.onError(
                        AsrError.PlatformError(
                            13, "On-device model for '$bcp47Tag' is not available on this host"))
              }
            }

            override fun onError(error: Int) {
              // Unlike onSupportResult, this checks only recognizer identity, not listening.
              if (recognizer !== sr) {
                return
              }
              Logger.warn(
                  "SpeechRecognizerAsrEngine",
                  "checkRecognitionSupport failed ($error); attempting start anyway")
              // A failed support check still falls back to starting recognition.
              startListeningNow(sr, intent, callback)
            }
          },
      )
    } catch (e: Exception) {
      Logger.warnWithCause(
          "SpeechRecognizerAsrEngine", "checkRecognitionSupport() threw; attempting start anyway", e)
      // If the check itself throws, the same fallback applies.
      startListeningNow(sr, intent, callback)
    }
  }

  /** Triggers the on-device model download for [bcp47Tag] and starts listening once it succeeds. */
  @SuppressLint("MissingPermission", "NewApi", "InlinedApi")
  private fun downloadModelThenStart(
      sr: SpeechRecognizerClient,
      intent: Intent,
      bcp47Tag: String,
      callback: AsrCallback,
  ) {
    Logger.info(
        "SpeechRecognizerAsrEngine", "On-device model for '$bcp47Tag' not installed; triggering download")
    // From API 34 the download reports progress through a listener; on lower levels it is
    // fire-and-forget.
    if (sdkIntProvider() >= 34) {
      @Suppress("TooGenericExceptionCaught")
      try {
        // A local flag captured by the listener. Any progress, success or error sets it, and the
        // watchdog reads it.
        var downloadAdvanced = false
        sr.triggerModelDownload(
            intent,
            callbackExecutor,
            object : ModelDownloadClientListener {
              override fun onProgress(completedPercent: Int) {
                downloadAdvanced = true
                callback.onModelDownloadProgress(completedPercent)
              }

              override fun onSuccess() {
                downloadAdvanced = true
                Logger.info(
                    "SpeechRecognizerAsrEngine",
                    "On-device model for '$bcp47Tag' downloaded; starting recognition")
                // After a successful download, recognition starts only if this recognizer is still
                // current and listening.
                if (recognizer === sr && listening) {
                  startListeningNow(sr, intent, callback)
                }
              }

              override fun onScheduled() {
                // -1 means the download is scheduled but has no percentage yet.
                callback.onModelDownloadProgress(-1)
                // Report an error if the download shows no progress within 45 seconds.
                mainThreadScheduler.postDelayed(45000L) {
                  if (recognizer === sr && !downloadAdvanced) {
                    callback.onError(
                        AsrError.PlatformError(
                            13, "On-device model download for '$bcp47Tag' did not start in time"))
                  }
                }
              }

              override fun onError(error: Int) {
                // Setting the flag here keeps the watchdog from reporting a second error.
                downloadAdvanced = true
                Logger.warn(
                    "SpeechRecognizerAsrEngine",
                    "On-device model download for '$bcp47Tag' failed: $error")
                callback.onError(
                    AsrError.PlatformError(
                        13, "On-device model download for '$bcp47Tag' failed ($error)"))
              }
            },
        )
        // Returning here keeps the pre-34 download call below from also running.
        return
      } catch (e: Exception) {
        Logger.warnWithCause("SpeechRecognizerAsrEngine", "triggerModelDownload() threw", e)
        callback.onError(
            AsrError.PlatformError(
                13,
                "On-device model download for '$bcp47Tag' could not be started: ${e.message}"))
        return
      }
    }
    @Suppress("TooGenericExceptionCaught")
    try {
      // Below API 34 no completion signal exists, so recognition is not started afterwards. A
      // throw is only logged, and progress -1 is still reported.
      sr.triggerModelDownload(intent)
    } catch (e: Exception) {
      Logger.warnWithCause("SpeechRecognizerAsrEngine", "triggerModelDownload threw", e)
    }
    callback.onModelDownloadProgress(-1)
  }

  private companion object {
    /** Delay before the recognizer is restarted by [rearm]. */
    private const val REARM_DELAY_MS = 500L

    private fun Context.makeOnDeviceRecognitionAvailableProvider(): () -> Boolean =
        {
          SpeechRecognizer.isOnDeviceRecognitionAvailable(this)
        }

    private fun Context.makeRecognitionAvailableProvider(): () -> Boolean =
        {
          SpeechRecognizer.isRecognitionAvailable(this)
        }

    /**
     * Build a real [SpeechRecognizerClient] from this context and a boolean for "prefer on-device".
     */
    private fun Context.makeRecognizerFactory(): (Boolean) -> SpeechRecognizerClient = { preferOnDevice
      ->
      val sr =
          if (preferOnDevice) {
            // Used only when start decided on on-device recognition; otherwise the default
            // recognition service is used.
            SpeechRecognizer.createOnDeviceSpeechRecognizer(this)
          } else {
            SpeechRecognizer.createSpeechRecognizer(this)
          }
      AndroidSpeechRecognizerClient(sr)
    }
  }
}

internal fun androidMainThreadScheduler(
    handler: Handler = Handlers.ui(),
): MainThreadScheduler =
    object : MainThreadScheduler {
      // Compares the calling thread's looper with the main looper, independent of which looper the
      // handler uses.
      override fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

      override fun post(block: () -> Unit) {
        handler.post { block() }
      }

      override fun postDelayed(delayMillis: Long, block: () -> Unit) {
        handler.postDelayed({ block() }, delayMillis)
      }

      @SuppressLint("HandlerNotClearedInDestroy")
      override fun removeCallbacksAndMessages() {
        // Passing null removes every callback and message queued on this handler.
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
      // Asks for interim hypotheses while speech is still in progress.
      putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
      // Offline is only a preference in the intent; the recognizer flavor is chosen separately.
      putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, true)
    }

/**
 * True only from API 33 (TIRAMISU) when the host reports on-device recognition, e.g. (33, true)
 * gives true and (34, false) gives false.
 */
internal fun shouldUseOnDeviceRecognizer(apiLevel: Int, onDeviceRecognitionEnabled: Boolean): Boolean =
    apiLevel >= Build.VERSION_CODES.TIRAMISU && onDeviceRecognitionEnabled

/**
 * Only these three framework codes count as recoverable; any other error code gives false.
 */
internal fun isRecoverableRecognitionError(error: Int): Boolean =
    error == SpeechRecognizer.ERROR_NO_MATCH ||
        error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT ||
        error == SpeechRecognizer.ERROR_RECOGNIZER_BUSY

internal fun firstRecognitionResult(results: Bundle?): String? =
    results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.takeIf(String::isNotEmpty)

internal fun firstRecognitionConfidence(results: Bundle?): Float =
    results?.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES)?.firstOrNull() ?: 1f

internal fun matchesOnDeviceLanguage(available: List<String>, bcp47Tag: String): Boolean {
  val normalizedLanguageTag = bcp47Tag.replace('_', '-')
  // This is the part before the first '-', or the whole tag if there is none. For example "en_US"
  // becomes "en-US" and then "en", while "en" stays "en".
  val normalizedLanguage = normalizedLanguageTag.substringBefore('-', normalizedLanguageTag)
  // An empty list never matches. The third clause lets a bare tag match a regional entry, e.g.
  // "en" matches "en-GB", but "en-US" does not match "en-GB".
  return available.isNotEmpty() &&
      available.any { supportedLanguage ->
        val normalizedSupportedLanguage = supportedLanguage.replace('_', '-')
        // A match is the whole tag, or this language subtag, or the tag equal to the entry's
        // language subtag, all ignoring case. For example "en-US" matches "en_us" and "en".
        normalizedSupportedLanguage.equals(normalizedLanguageTag, ignoreCase = true) ||
            normalizedSupportedLanguage.equals(normalizedLanguage, ignoreCase = true) ||
            normalizedLanguageTag.equals(
                normalizedSupportedLanguage.substringBefore('-', normalizedSupportedLanguage),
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
      // Installed models win first. Example: installed empty, supported ["fr"], pending ["en"],
      // tag "en-US" gives DOWNLOAD_MODEL through the pending list.
      matchesOnDeviceLanguage(installedLanguages, bcp47Tag) -> OnDeviceRecognitionAction.START_LISTENING
      matchesOnDeviceLanguage(supportedLanguages, bcp47Tag) ||
          matchesOnDeviceLanguage(pendingLanguages, bcp47Tag) ->
          OnDeviceRecognitionAction.DOWNLOAD_MODEL
      else -> OnDeviceRecognitionAction.REPORT_LANGUAGE_UNAVAILABLE
    }
