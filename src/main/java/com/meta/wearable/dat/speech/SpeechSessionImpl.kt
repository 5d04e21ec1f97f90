/*
 * Runs speech recognition as one capability of a device session. start() follows the device
 * selector's active-device flow, and each device change builds a SpeechEventCoordinator on the
 * shared DWA channel. The coordinator's callbacks drive the state, transcription, locale and error
 * flows. When the coordinator reports the capability added, the state moves from STARTING to
 * STARTED and startListening is launched on the coroutine scope. Device, coordinator and state
 * changes happen under one lock, while atomics and volatile flags track the listen cycle. stop()
 * and onClose() cancel the scope and disconnect, and analytics events carry a lazily made session
 * id, the transcription counts and the listen duration.
 */
package com.meta.wearable.dat.speech

import android.annotation.SuppressLint
import android.os.SystemClock
import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKSpeechEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKSpeechEventType
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.internal.session.DwaCapabilityChannel
import com.meta.wearable.dat.core.internal.session.SessionManager
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.selectors.DeviceSelector
import com.meta.wearable.dat.core.session.Capability
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.speech.internal.SpeechEventCoordinator
import com.meta.wearable.dat.speech.types.SpeechError
import com.meta.wearable.dat.speech.types.SpeechState
import com.meta.wearable.dat.speech.types.TranscriptionResult
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger

@SuppressLint("AutoCloseableUse")
internal class SpeechSessionImpl(
    parentSession: DeviceSession,
    private val deviceSelector: DeviceSelector,
    private val dispatcher: CoroutineDispatcher,
    coordinatorFactory: ((DwaCapabilityChannel) -> SpeechEventCoordinator)? = null,
    coroutineScope: CoroutineScope? = null,
    private val analytics: Analytics = Analytics,
    private val deviceManager: DeviceManager = Wearables.deviceManager,
    private val sessionManager: SessionManager = Wearables.sessionManager,
) : Capability(parentSession), Speech {
  override val capabilityType: KClass<Speech>
    get() = Speech::class

  /**
   * When no factory is injected, the coordinator is built directly on the shared channel passed to
   * connectActiveDevice.
   */
  private val coordinatorFactory: (DwaCapabilityChannel) -> SpeechEventCoordinator =
      coordinatorFactory ?: { sharedChannel -> SpeechEventCoordinator(sharedChannel) }

  private val lock = Any()
  /**
   * Holds the injected scope, or stays null until start() creates an application scope;
   * performStop cancels it and nulls it, so a later start() creates a fresh one.
   */
  private var coroutineScope: CoroutineScope? = coroutineScope

  // Grouped properties (access must be guarded by `lock`)
  private var activeDevice: LinkedDevice? = null
  /**
   * Volatile because logSpeechSessionEvent reads it for the firmware lookup, and startListening
   * calls that function outside the lock.
   */
  @Volatile private var activeDeviceIdentifier: DeviceIdentifier? = null
  private var coordinator: SpeechEventCoordinator? = null
  /**
   * Becomes true only through a successful start response, and is cleared by the error, completion
   * and disconnect paths; the default stop-logging decision in disconnectActiveDevice reads it.
   */
  @Volatile private var isListening = false
  /**
   * Claimed with compareAndSet in startListening so only one start request is in flight; the start
   * response, an ASR error, a failed request or a disconnect releases it.
   */
  private val isStartPending = AtomicBoolean(false)
  /**
   * Set by start() and cleared by performStop; deviceUpdated and onSessionReconnected reconnect
   * only while it is true.
   */
  private val isStarted = AtomicBoolean(false)
  /**
   * Set once by onClose; after that start() and startListening fail with INVALID_STATE.
   */
  private val removed = AtomicBoolean(false)
  /**
   * Both counts are reset at each startListening and attached to every analytics event, so they
   * describe the current listen cycle.
   */
  private val partialTranscriptionCount = AtomicInteger(0)
  private val finalTranscriptionCount = AtomicInteger(0)
  // Non-zero while a listen cycle is active; 0 = no listen pending or active.
  private val listenStartElapsedMs = AtomicLong(0L)
  /**
   * Created on first use by ensureSessionId and kept for the object's life, so events from every
   * listen cycle and device share one id.
   */
  private var sessionId: String? = null

  // State management
  private val _state = MutableStateFlow(SpeechState.STOPPED)
  override fun getState(): StateFlow<SpeechState> = _state.asStateFlow()

  private val _transcriptions = MutableStateFlow<TranscriptionResult?>(null)
  override fun getTranscriptions(): StateFlow<TranscriptionResult?> = _transcriptions.asStateFlow()

  private val _locale = MutableStateFlow<String?>(null)
  override fun getLocale(): StateFlow<String?> = _locale.asStateFlow()

  // Raw ASR error payload reported by the coordinator.
  private val _rawErrors = MutableStateFlow<Pair<Int, String>?>(null)
  /**
   * Holds the last ASR error code and message; it is cleared on each connect and on a successful
   * start response.
   */
  internal val rawErrors: StateFlow<Pair<Int, String>?> = _rawErrors.asStateFlow()

  private val _errorDetails = MutableStateFlow<String?>(null)
  override fun getErrorDetails(): StateFlow<String?> = _errorDetails.asStateFlow()

  private val _errors = MutableStateFlow<SpeechError?>(null)
  override fun getErrors(): StateFlow<SpeechError?> = _errors.asStateFlow()

  private fun connectActiveDevice() {
    synchronized(lock) {
      // Connecting only from STOPPED keeps a call made while STARTING or STARTED from replacing
      // the coordinator that already exists.
      if (_state.value != SpeechState.STOPPED) {
        return
      }
      val device = activeDevice
      val deviceIdentifier = activeDeviceIdentifier
      if (device == null || deviceIdentifier == null) {
        return
      }
      val sharedChannel = sessionManager.getOrCreateDwaChannel(deviceIdentifier)
      // On a missing channel the state stays STOPPED, so a later device update or session
      // reconnect can try again.
      if (sharedChannel == null) {
        Logger.warn(TAG, "Cannot connect speech - shared DWA channel unavailable for $deviceIdentifier")
        return
      }
      _state.value = SpeechState.STARTING
      // Errors from a previous device or cycle are cleared before any callback of the new
      // coordinator can set fresh ones.
      _rawErrors.value = null
      _errorDetails.value = null
      _errors.value = null
      val coordinator = coordinatorFactory(sharedChannel)

      // Set up state update callbacks
      coordinator.transcriptionCallback = { result ->
        if (result.isFinal) {
          finalTranscriptionCount.incrementAndGet()
        } else {
          partialTranscriptionCount.incrementAndGet()
        }
        _transcriptions.value = result
      }

      // An ASR error ends the listen cycle but leaves the state and coordinator alone, so
      // startListening can be called again. The clock reset means no duration is logged for this
      // cycle. Analytics always records UNEXPECTED_ERROR with the raw code attached, while the
      // public flow gets the mapped error.
      coordinator.errorCallback = { code, message ->
        Logger.error(TAG, "Speech error: code=$code, message=$message")
        isListening = false
        isStartPending.set(false)
        listenStartElapsedMs.set(0L)
        _transcriptions.value = null
        _rawErrors.value = code to message
        _errorDetails.value = formatSpeechErrorDetails(code, message)
        _errors.value = speechErrorForDwaErrorCode(code)
        logSpeechSessionEvent(
            WearablesSDKSpeechEventType.SPEECH_SESSION_ERROR,
            DatErrorAnalytics.fromDatError(SpeechError.UNEXPECTED_ERROR)
                .withInternalError("asr_error_code=$code"),
        )
      }

      // consumeDurationMs zeroes the clock, so a later disconnect does not log this cycle's
      // duration a second time.
      coordinator.completionCallback = {
        Logger.info(TAG, "Speech session completed")
        isListening = false
        isStartPending.set(false)
        logSpeechSessionEvent(WearablesSDKSpeechEventType.SPEECH_SESSION_COMPLETED)
        consumeDurationMs()?.let { durationMs ->
          logSpeechSessionEvent(
              WearablesSDKSpeechEventType.SPEECH_SESSION_DURATION,
              durationMs = durationMs,
          )
        }
      }

      // A success response restarts the clock, replacing the time set in startListening, so the
      // logged duration counts from the device's confirmation. An empty locale keeps the previous
      // value. A failure reports START_FAILED and drops the clock.
      coordinator.startResponseCallback = { started, locale ->
        Logger.info(TAG, "Speech start response: started=$started, locale=$locale")
        isStartPending.set(false)
        if (started) {
          // Success - clear any previous errors and set locale
          _rawErrors.value = null
          _errorDetails.value = null
          _errors.value = null
          if (locale.isNotEmpty()) {
            _locale.value = locale
          }
          listenStartElapsedMs.set(SystemClock.elapsedRealtime())
          logSpeechSessionEvent(WearablesSDKSpeechEventType.SPEECH_SESSION_START_COMPLETED)
        } else {
          val startError = SpeechError.START_FAILED
          _errors.value = startError
          listenStartElapsedMs.set(0L)
          logSpeechSessionEvent(
              WearablesSDKSpeechEventType.SPEECH_SESSION_ERROR,
              DatErrorAnalytics.fromDatError(startError),
          )
        }
        isListening = started
      }

      coordinator.deviceDisconnectedCallback = {
        Logger.warn(TAG, "Device disconnected — disconnecting speech")
        if (_errors.value == null) {
          val disconnectedError = SpeechError.DEVICE_DISCONNECTED
          _errors.value = disconnectedError
        }
        disconnectActiveDevice()
      }

      // Only a STARTING session moves to STARTED. The launched job runs later without holding this
      // lock, and it does nothing when stop() has already cancelled and nulled the scope.
      coordinator.addCapabilityResponseCallback = { added ->
        if (added) {
          synchronized(lock) {
            if (_state.value == SpeechState.STARTING) {
              _state.value = SpeechState.STARTED
            }
            // The capability is active, so request ASR listening now.
            coroutineScope?.launch {
              try {
                val result = this@SpeechSessionImpl.startListening()
                result.errorOrNull()?.let { startError ->
                  synchronized(lock) {
                    // isRunning is re-checked because stop, close or reconnect may have happened
                    // while startListening was suspended; without the check a stale failure would
                    // tear down a newer connection.
                    if (isRunning()) {
                      _errors.value = startError
                      disconnectActiveDevice()
                    }
                  }
                }
              } catch (throwable: CancellationException) {
                // Cancellation is rethrown so that cancelling the scope in performStop is not
                // reported as a speech error.
                throw throwable
              } catch (throwable: Exception) {
                Logger.error(TAG, "Unexpected failure starting speech recognition", throwable)
                synchronized(lock) {
                  if (isRunning()) {
                    _errors.value = SpeechError.UNEXPECTED_ERROR
                    disconnectActiveDevice()
                  }
                }
              }
            }
          }
        } else {
          Logger.warn(TAG, "Speech capability unavailable")
          disconnectActiveDevice()
        }
      }
      // Stored before connect() so that disconnectActiveDevice, if a callback reaches it,
      // terminates this coordinator.
      this.coordinator = coordinator
      coordinator.connect()
    }
  }

  private fun consumeDurationMs(): Int? {
    // getAndSet makes the duration consumable once, and 0 means no cycle is active. For example, a
    // start at 10_000 ms consumed at 13_500 ms gives 3500, and the next call returns null.
    val start = listenStartElapsedMs.getAndSet(0L).takeIf { it != 0L } ?: return null
    return (SystemClock.elapsedRealtime() - start).toInt()
  }

  private fun deviceUpdated(updatedDeviceIdentifier: DeviceIdentifier?) {
    synchronized(lock) {
      if (isStarted.get()) {
        Logger.debug(
            TAG,
            "Device selector updated from $activeDeviceIdentifier to $updatedDeviceIdentifier",
        )
        // Check if device identifier changed, reconnect if needed
        if (activeDeviceIdentifier != updatedDeviceIdentifier) {
          disconnectActiveDevice()
          resolveAndConnectActiveDevice(updatedDeviceIdentifier)
        }
      }
    }
  }

  private fun ensureSessionId(): String {
    return synchronized(lock) {
      sessionId?.let {
        // Returns from ensureSessionId with the stored id, because synchronized is inline.
        return it
      }
      UUID.randomUUID().toString().also { sessionId = it }
    }
  }

  private fun formatSpeechErrorDetails(code: Int, message: String): String {
    // For example, code 5 with "busy" gives "code=5, message=busy", code -1 with "busy" gives
    // "busy", and code -1 with a blank message gives the fallback text.
    return when {
      code >= 0 && message.isNotBlank() -> "code=$code, message=$message"
      code >= 0 -> "code=$code"
      message.isNotBlank() -> message
      else -> "unknown speech transport error"
    }
  }

  private fun isRunning(): Boolean {
    // True only for a started session that has not been removed or terminated and whose capability
    // was added.
    return isStarted.get() && !removed.get() && !isTerminated && _state.value == SpeechState.STARTED
  }

  private fun performStop() {
    synchronized(lock) {
      Logger.debug(TAG, "stop() called - current state: ${_state.value}")
      isStarted.set(false)
      // Captured before disconnectActiveDevice clears isListening, so stop events are logged only
      // when a listen cycle was active.
      val shouldLogSessionStop = isListening

      // Transition to STOPPING only if not already STOPPED.
      if (_state.value != SpeechState.STOPPED) {
        // STOPPING is transient: disconnectActiveDevice sets STOPPED within the same lock.
        _state.value = SpeechState.STOPPING
      }

      // Cancel coroutine scope
      coroutineScope?.cancel()
      coroutineScope = null

      // Disconnect device
      disconnectActiveDevice(shouldLogSessionStop)

      Logger.debug(TAG, "Speech stopped successfully")
    }
  }

  @SuppressLint("AutoCloseableUse")
  internal fun logSpeechSessionEvent(
      eventType: WearablesSDKSpeechEventType,
      datError: DatErrorAnalytics? = null,
      durationMs: Int? = null,
  ) {
    // Every failure is caught and logged, so telemetry errors do not interrupt the speech flow.
    try {
      val event =
          WearablesSDKSpeechEvent(analytics)
              .setEventType(eventType)
              .setSessionId(ensureSessionId())
              .setLocale(_locale.value)
              .setPartialTranscriptionCount(partialTranscriptionCount.get())
              .setFinalTranscriptionCount(finalTranscriptionCount.get())
      if (durationMs != null) {
        event.setDurationMs(durationMs)
      }
      event
          .setDeviceSocBuildVersion(activeDeviceIdentifier?.let { id -> deviceManager.getDeviceMetadata(id)?.firmwareInfo })
          .apply {
            if (datError != null) {
              setDatError(datError)
            }
          }
          .log()
    } catch (e: Throwable) {
      Logger.warn(TAG, "Failed to emit speech telemetry event $eventType", e)
    }
  }

  override fun onSessionReconnected() {
    synchronized(lock) {
      // Reconnects only a session that was started and is neither removed nor terminated.
      if (!isStarted.get() || removed.get() || isTerminated) {
        return
      }
      Logger.info(TAG, "Restarting speech after session reconnect")
      // Tears down the current coordinator and builds a new one for the selector's current device.
      disconnectActiveDevice()
      resolveAndConnectActiveDevice(deviceSelector.activeDevice())
    }
  }

  override fun start(): DatResult<Unit, SpeechError> {
    return synchronized(lock) {
      // A removed session cannot restart, and the failure is also published on the error flow.
      if (removed.get()) {
        val removedError = SpeechError.INVALID_STATE
        _errors.value = removedError
        return DatResult.failure(removedError)
      }
      val currentState = _state.value
      if (currentState != SpeechState.STOPPED) {
        Logger.warn(TAG, "start() called in unexpected state: $currentState")
        val stateError = SpeechError.INVALID_STATE
        _errors.value = stateError
        return DatResult.failure(stateError)
      }
      // A repeated start while already started succeeds without collecting the device flow a
      // second time.
      if (isStarted.get()) return DatResult.success(Unit)
      isStarted.set(true)
      Logger.debug(TAG, "Starting speech session")

      // Reuses the injected or still-live scope, or creates one and stores it so performStop can
      // cancel it.
      val scope = coroutineScope ?: WearableCoroutineScopes.applicationScopeOf(dispatcher).also { coroutineScope = it }

      deviceSelector.activeDeviceFlow().onEach { deviceUpdated(it) }.launchIn(scope)
      DatResult.success(Unit)
    }
  }

  /**
   * The checks and the pending-flag claim happen under the lock, while the suspending coordinator
   * call runs outside it, so callbacks that take the lock are not blocked during the request.
   */
  internal suspend fun startListening(): DatResult<Boolean, SpeechError> {
    val currentCoordinator =
        synchronized(lock) {
          if (removed.get()) {
            return DatResult.failure(SpeechError.INVALID_STATE)
          }

          val activeCoordinator =
              coordinator ?: return DatResult.failure(SpeechError.DEVICE_DISCONNECTED)
          if (_state.value != SpeechState.STARTED) {
            return DatResult.failure(SpeechError.INVALID_STATE)
          }
          // Fails when a cycle is already listening or another start request is still awaiting its
          // response.
          if (isListening || !isStartPending.compareAndSet(false, true)) {
            return DatResult.failure(SpeechError.ALREADY_LISTENING)
          }
          activeCoordinator
        }

    Logger.debug(TAG, "Starting speech listening")
    partialTranscriptionCount.set(0)
    finalTranscriptionCount.set(0)
    // This clock start is provisional; a successful start response resets it.
    listenStartElapsedMs.set(SystemClock.elapsedRealtime())
    logSpeechSessionEvent(WearablesSDKSpeechEventType.SPEECH_SESSION_START_STARTED)

    // Start ASR - callback will be called with the actual response
    return currentCoordinator.startListening().fold(
        { DatResult.success(true) },
        { error, _ ->
          Logger.error(TAG, "Failed to start speech listening: ${error.description}")
          isStartPending.set(false)
          listenStartElapsedMs.set(0L)
          logSpeechSessionEvent(
              WearablesSDKSpeechEventType.SPEECH_SESSION_ERROR,
              DatErrorAnalytics.fromDatError(error),
          )
          DatResult.failure(error)
        },
    )
  }

  override fun stop() {
    // A terminated session is not stopped again.
    if (isTerminated) return
    performStop()
  }

  override fun onClose() {
    synchronized(lock) {
      // removed is set before stopping, so a start() or startListening that races the close fails
      // with INVALID_STATE.
      removed.set(true)
      performStop()
    }
  }

  private fun resolveAndConnectActiveDevice(deviceIdentifier: DeviceIdentifier?) {
    // The identifier is kept only when a linked device is found; otherwise both fields are null
    // and nothing connects.
    activeDevice = deviceIdentifier?.let(deviceManager::getLinkedDevice)
    activeDeviceIdentifier = if (activeDevice == null) null else deviceIdentifier
    if (activeDeviceIdentifier != null) {
      connectActiveDevice()
    }
  }

  private fun speechErrorForDwaErrorCode(code: Int): SpeechError =
      when (code) {
        ErrorCode.ERROR_CODE_CAPABILITY_UNAVAILABLE.number -> SpeechError.UNAVAILABLE
        ErrorCode.ERROR_CODE_PERMISSION_DENIED.number -> SpeechError.UNAVAILABLE
        ErrorCode.ERROR_CODE_CAPABILITY_ALREADY_ACTIVE.number -> SpeechError.ALREADY_LISTENING
        ErrorCode.ERROR_CODE_CAPABILITY_NOT_ACTIVE.number -> SpeechError.INVALID_STATE
        else -> SpeechError.UNEXPECTED_ERROR
      }

  internal fun disconnectActiveDevice(
      shouldLogSessionStop: Boolean = isListening,
  ) {
    synchronized(lock) {
      coordinator?.terminate()
      if (shouldLogSessionStop) {
        logSpeechSessionEvent(WearablesSDKSpeechEventType.SPEECH_SESSION_STOP_STARTED)
        logSpeechSessionEvent(WearablesSDKSpeechEventType.SPEECH_SESSION_STOP_COMPLETED)
        consumeDurationMs()?.let { durationMs ->
          logSpeechSessionEvent(
              WearablesSDKSpeechEventType.SPEECH_SESSION_DURATION,
              durationMs = durationMs,
          )
        }
      } else {
        // Without stop logging the clock is still dropped, so a stale start time cannot produce a
        // duration in a later cycle.
        listenStartElapsedMs.set(0L)
      }
      coordinator = null
      activeDeviceIdentifier = null
      activeDevice = null
      isListening = false
      isStartPending.set(false)
      // Every disconnect path ends in STOPPED, which lets connectActiveDevice build the next
      // coordinator.
      _state.value = SpeechState.STOPPED
      // Do NOT cancel coroutineScope here - deviceUpdated() might call disconnectActiveDevice()
      // while holding the lock, so we need the scope to remain active for reconnection
    }
  }

  companion object {
    private const val TAG = "DAT:SPEECH:Speech"
  }
}
