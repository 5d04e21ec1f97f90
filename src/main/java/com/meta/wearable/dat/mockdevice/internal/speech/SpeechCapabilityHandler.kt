package com.meta.wearable.dat.mockdevice.internal.speech

import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechCompletionEvent
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechErrorEvent
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechEvent
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechEventPayload
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechRequestPayload
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechResponsePayload
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechStartResponse
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechStopResponse
import com.meta.wearable.dat.dwa.capability.speech.internal.protos.SpeechTranscriptionEvent
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorInfo
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import com.meta.wearable.dat.mockdevice.api.speech.MockSpeechSource
import com.meta.wearable.dat.mockdevice.internal.session.SessionState
import com.meta.wearable.dat.mockdevice.internal.session.SessionStateObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * Mock speech capability that allows one listening session at a time. Transcriptions come from
 * simulateTranscription or from a live on-device engine chosen by transcriptionSource.
 */
internal class SpeechCapabilityHandler(
    private val sessionStateObserver: SessionStateObserver,
    private val isPermissionGranted: (String) -> Boolean,
    private val sendSpeechEvent: (ByteArray) -> Unit,
) : CapabilityHandler {

  override fun getCapability(): Capability = Capability.CAPABILITY_SPEECH
  override fun getMinVersion(): Int = 1
  override fun getMaxVersion(): Int = 1
  override fun isAvailable(): Boolean = true

  override fun isActive(): Boolean = synchronized(lock) { active }

  override fun getRequiredPermissions(): Set<String> =
      setOf("android.permission.ASR", "android.permission.MICROPHONE")

  /**
   * Guards active, listening, locale, transcriptionSource, liveEngine and sessionStateJob. Kotlin
   * synchronized is reentrant, so stopLiveEngine can be called while it is already held.
   */
  private val lock = Any()
  private var active = false
  private var listening = false
  private var locale: String = "en_US"
  private var transcriptionSource: MockSpeechSource = MockSpeechSource.INJECTED
  /**
   * Volatile because it is written without the lock and read once, outside the lock, in
   * startLiveEngine.
   */
  @Volatile private var asrEngineFactory: (() -> AsrEngine)? = null
  private var liveEngine: AsrEngine? = null
  private var sessionStateJob: Job? = null

  private val scope: CoroutineScope =
      com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
          .applicationScopeOf(WearableDispatchers.io())

  override fun activate() {
    synchronized(lock) {
      active = true
      // Repeated activate calls leave exactly one collector.
      sessionStateJob?.cancel()
      sessionStateJob =
          scope.launch {
            // A StateFlow replays its current value to a new collector. Seeding previousState with
            // that value means a session that is already STOPPED does not count as a transition.
            var previousState = sessionStateObserver.sessionState.value
            sessionStateObserver.sessionState.collect { state ->
              if (previousState != SessionState.STOPPED && state == SessionState.STOPPED) {
                sendProactiveCompletion()
              }
              previousState = state
            }
          }
    }
  }

  override fun deactivate() {
    synchronized(lock) {
      sessionStateJob?.cancel()
      sessionStateJob = null
    }
    // Runs after the lock is released. resetState takes the lock itself and destroys the engine
    // outside it.
    resetState()
  }

  /**
   * Stops listening and releases the live engine without emitting a completion event. Called on
   * deactivation and by [SpeechCapabilityModule.onDisconnect].
   */
  public fun resetState() {
    synchronized(lock) {
      active = false
      listening = false
    }
    stopLiveEngine()
  }

  override fun handle(request: DwaRequest, payload: ByteArray?): DwaApiResponse {
    val messageId = request.header.messageId
    val parsed =
        try {
          // A null payload parses as an empty message with no request set, so it gets the
          // unsupported response rather than a parse error.
          SpeechRequestPayload.parseFrom(payload ?: ByteArray(0))
        } catch (e: Exception) {
          Logger2.error(TAG, "Failed to parse SpeechRequestPayload", e)
          return errorResponse(
              messageId, ErrorCode.ERROR_CODE_INVALID_REQUEST, "Invalid speech request payload")
        }

    return when {
      parsed.hasSpeechStart() -> handleSpeechStart(messageId)
      parsed.hasSpeechStop() -> handleSpeechStop(messageId)
      else -> unsupportedResponse(messageId, "Unsupported speech request type")
    }
  }

  /** Sets the locale (e.g. `en_US`) used for sessions started after this call. */
  public fun setLocale(locale: String) {
    synchronized(lock) { this.locale = locale }
  }

  /**
   * Selects how the next started session produces transcriptions. Read at dispatch time, so it
   * affects sessions started after this call only.
   */
  public fun setTranscriptionSource(source: MockSpeechSource) {
    synchronized(lock) {
      // The source cannot change mid-session. A listening session keeps the source it started
      // with.
      if (listening) {
        Logger2.warn(TAG, "setTranscriptionSource ignored — a session is already listening")
        return
      }
      transcriptionSource = source
    }
    _liveSourceDiagnostic.value = null
  }

  /** Wires the factory that builds the on-device recognizer for the live source. */
  public fun setAsrEngineFactory(factory: (() -> AsrEngine)?) {
    asrEngineFactory = factory
  }

  /** Feeds a transcription segment into the active session and emits a speech event. */
  public fun simulateTranscription(text: String, isFinal: Boolean, confidence: Float) {
    synchronized(lock) {
      if (!listening) {
        Logger2.debug(TAG, "simulateTranscription ignored — not listening")
        return
      }
      val transcription =
          SpeechTranscriptionEvent.newBuilder()
              .setText(text)
              .setIsFinal(isFinal)
              .setConfidence(confidence)
              .build()
      val event = SpeechEvent.newBuilder().setTranscription(transcription).build()
      // Events are emitted while the lock is held, so their order matches the order of
      // listening-state changes.
      emit(eventPayload(event))
    }
  }

  /** Completes the active listening session and emits a completion event. */
  public fun simulateCompletion() {
    synchronized(lock) {
      if (!listening) {
        Logger2.debug(TAG, "simulateCompletion ignored — not listening")
        return
      }
      listening = false
      stopLiveEngine()
      emit(completionEventPayload())
    }
  }

  /** Fails the active listening session and emits an error event. */
  public fun simulateError(errorCode: Int, message: String) {
    synchronized(lock) {
      if (!listening) {
        Logger2.debug(TAG, "simulateError ignored — not listening")
        return
      }
      listening = false
      stopLiveEngine()
      val errorEvent =
          SpeechErrorEvent.newBuilder().setErrorCode(errorCode).setMessage(message).build()
      val event = SpeechEvent.newBuilder().setError(errorEvent).build()
      emit(eventPayload(event))
    }
  }

  private fun handleSpeechStart(messageId: String): DwaApiResponse {
    val liveSessionLocale: String
    val selectedSource: MockSpeechSource
    synchronized(lock) {
      if (listening) {
        return errorResponse(
            messageId,
            ErrorCode.ERROR_CODE_CAPABILITY_ALREADY_ACTIVE,
            "Speech is already listening")
      }
      // setOf keeps insertion order, so if both permissions are missing the error names ASR, not
      // MICROPHONE.
      for (permission in requiredPermissions) {
        if (!isPermissionGranted(permission)) {
          return errorResponse(
              messageId,
              ErrorCode.ERROR_CODE_PERMISSION_DENIED,
              "Speech permission denied: $permission")
        }
      }
      // Only RUNNING qualifies. Any other session state rejects the start.
      if (!isSessionReady()) {
        return errorResponse(
            messageId, ErrorCode.ERROR_CODE_CAPABILITY_UNAVAILABLE, "Session is not running")
      }
      // Claims the session before the engine is built, so a concurrent start sees listening and is
      // rejected.
      listening = true
      liveSessionLocale = locale
      selectedSource = transcriptionSource
    }
    // A fresh attempt clears any prior live-source diagnostic.
    _liveSourceDiagnostic.value = null
    // Start the live recognizer only after this session has won the active-session check above, so
    // a rejected (already-listening) request can never orphan a live engine. The injected source
    // needs no recognizer: results come from simulateTranscription alone.
    if (selectedSource == MockSpeechSource.LIVE_DEVICE_ASR) {
      // Runs without the lock held. The factory and engine.isAvailable may be slow, and stop may
      // run meanwhile.
      startLiveEngine(liveSessionLocale)
    }
    val response =
        SpeechResponsePayload.newBuilder()
            .setSpeechStart(
                SpeechStartResponse.newBuilder()
                    .setStarted(true)
                    .setLocale(liveSessionLocale)
                    .build())
            .build()
    // The start succeeds even if the live engine failed to start. That failure is reported only
    // through liveSourceDiagnostic.
    return capabilityResponse(messageId, response)
  }

  private fun handleSpeechStop(messageId: String): DwaApiResponse {
    synchronized(lock) {
      if (!listening) {
        return errorResponse(
            messageId, ErrorCode.ERROR_CODE_CAPABILITY_NOT_ACTIVE, "Speech is not listening")
      }
      listening = false
    }
    // A stop request ends the session with this response only, with no completion event.
    stopLiveEngine()
    val response =
        SpeechResponsePayload.newBuilder()
            .setSpeechStop(SpeechStopResponse.newBuilder().setStopped(true).build())
            .build()
    return capabilityResponse(messageId, response)
  }

  private fun isSessionReady(): Boolean {
    val state = sessionStateObserver.sessionState.value
    return state == SessionState.RUNNING
  }

  public val isListening: Boolean
    get() = synchronized(lock) { listening }

  private val _liveSourceDiagnostic = MutableStateFlow<String?>(null)

  /**
   * User-visible status of the live device ASR source (a startup failure, an engine error or model
   * download progress), or `null` when there is nothing to report.
   */
  public val liveSourceDiagnostic: StateFlow<String?> = _liveSourceDiagnostic.asStateFlow()

  /** Builds a fresh engine for this session and starts it if the session is still listening. */
  private fun startLiveEngine(locale: String) {
    _liveSourceDiagnostic.value = null
    // Read the volatile field once, so a concurrent setAsrEngineFactory cannot change it between
    // the null check and the call.
    val factory = asrEngineFactory
    if (factory == null) {
      Logger2.warn(TAG, "Live device ASR requested but no engine factory is wired")
      reportLiveStartFailure("Live device ASR is not available")
      return
    }
    val engine = factory()
    if (!engine.isAvailable) {
      // The mock session keeps running and the injected source is unaffected; the diagnostic
      // says why live transcription is missing.
      Logger2.warn(TAG, "On-device recognizer unavailable on this host")
      engine.destroy()
      reportLiveStartFailure("On-device speech recognition is not available on this host")
      return
    }
    synchronized(lock) {
      // The session may have stopped while the engine was being created, or a later start may
      // already have installed its engine; an engine must never start for a session that is no
      // longer listening or replace one that is running.
      if (!listening || liveEngine != null) {
        engine.destroy()
        return@synchronized
      }
      liveEngine = engine
      // Callbacks that run on another thread wait for this lock before their transcriptions are
      // emitted.
      engine.start(locale, LiveAsrCallback())
    }
  }

  /** Publishes a user-visible diagnostic for a live-source startup failure. */
  private fun reportLiveStartFailure(reason: String) {
    // For example, reason "Live device ASR is not available" produces "On-device speech
    // unavailable: Live device ASR is not available. Typed injection works."
    _liveSourceDiagnostic.value = "On-device speech unavailable: $reason. Typed injection works."
  }

  private fun stopLiveEngine() {
    val engine =
        synchronized(lock) {
          val current = liveEngine
          liveEngine = null
          current
        }
    // Destroyed outside the lock. A second call finds null and does nothing.
    engine?.destroy()
  }

  /** Emits a completion event when the session stops while still listening. */
  internal fun sendProactiveCompletion() {
    synchronized(lock) {
      // Prevents a second completion event when stop, completion or error has already ended the
      // session.
      if (!listening) return
      listening = false
      stopLiveEngine()
      Logger2.debug(TAG, "Proactive speech completion because the session stopped")
      emit(completionEventPayload())
    }
  }

  private fun completionEventPayload(): SpeechEventPayload {
    val event = SpeechEvent.newBuilder().setCompletion(SpeechCompletionEvent.getDefaultInstance())
    return eventPayload(event.build())
  }

  /** Feeds live engine callbacks into this handler's transcription pipeline. */
  public inner class LiveAsrCallback : AsrCallback {
    override fun onListeningStarted() {
      // Real speech is flowing; the source's health is no longer in question.
      _liveSourceDiagnostic.value = null
    }

    override fun onModelDownloadProgress(percent: Int) {
      _liveSourceDiagnostic.value =
          if (percent in 0..100) "Downloading the on-device speech model… $percent%"
          else "Downloading the on-device speech model…"
    }

    override fun onPartialTranscription(text: String) {
      // Real speech is flowing.
      _liveSourceDiagnostic.value = null
      // Partial results carry no confidence, so they are reported as 1.0.
      simulateTranscription(text, false, 1.0f)
    }

    override fun onFinalTranscription(text: String, confidence: Float) {
      _liveSourceDiagnostic.value = null
      simulateTranscription(text, true, confidence)
    }

    override fun onError(error: AsrError) {
      // Keep the remote session alive (the injected fallback still works) and make the cause
      // user-visible.
      Logger2.warn(TAG, "Live ASR error ${error.wireCode} (${error.description}); keeping session for injected fallback")
      _liveSourceDiagnostic.value = "On-device speech unavailable: ${error.description} Typed injection works."
      // Only the engine is released. listening stays true, so injected transcriptions still reach
      // the session until stop, completion or error.
      stopLiveEngine()
    }

    override fun onCompleted() {
      // Ignored if the session has already stopped listening.
      simulateCompletion()
    }
  }

  private fun emit(payload: SpeechEventPayload) {
    sendSpeechEvent(payload.toByteArray())
  }

  private fun eventPayload(event: SpeechEvent): SpeechEventPayload =
      SpeechEventPayload.newBuilder().setSpeechEvent(event).build()

  private fun capabilityResponse(
      messageId: String,
      response: SpeechResponsePayload,
  ): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
          .setCapabilityResponsePayload(response.toByteString())
          .build()

  /**
   * Always reported as non-recoverable.
   */
  private fun unsupportedResponse(messageId: String, message: String): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_UNSUPPORTED)
          .setError(
              ErrorInfo.newBuilder()
                  .setCode(ErrorCode.ERROR_CODE_CAPABILITY_UNSUPPORTED)
                  .setMessage(message)
                  .setRecoverable(false)
                  .build())
          .build()

  /**
   * Every error response is marked non-recoverable, whatever the code.
   */
  private fun errorResponse(
      messageId: String,
      code: ErrorCode,
      message: String,
  ): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
          .setError(
              ErrorInfo.newBuilder().setCode(code).setMessage(message).setRecoverable(false).build())
          .build()

  private companion object {
    private const val TAG = "SpeechCapabilityHandler"
  }
}
