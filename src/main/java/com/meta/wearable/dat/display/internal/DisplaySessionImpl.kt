/*
 * Runs one display session against a linked wearable device. start() subscribes to a
 * device-identifier flow, and each change of device disconnects the old device and builds a
 * DisplayEventCoordinator over that device's shared channel. The coordinator's callbacks feed the
 * display, playback and stream-ack flows and resolve suspended waits, and acceptance of
 * AddCapability moves the state to STARTED. Display requests go through sendDisplayOperation,
 * which registers click handlers, sends a payload and suspends until a matching response, a
 * timeout or a disconnect arrives. One lock object guards the mutable session state, while
 * coordinators are connected and terminated outside it; lifecycle steps and errors are also logged
 * as analytics events tagged with a per-session id.
 */
package com.meta.wearable.dat.display.internal

import android.annotation.SuppressLint
import android.content.Context
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKDisplayEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKDisplayEventType
import com.meta.wearable.dat.core.internal.session.DwaCapabilityChannel
import com.meta.wearable.dat.core.selectors.DeviceSelector
import com.meta.wearable.dat.core.types.DatError
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.display.internal.types.DisplayEvent
import com.meta.wearable.dat.display.internal.types.VideoPlaybackEvent
import com.meta.wearable.dat.display.internal.types.VideoPlaybackEventType
import com.meta.wearable.dat.display.internal.view.DView
import com.meta.wearable.dat.display.internal.view.DisplayPayload
import com.meta.wearable.dat.display.internal.view.RendererProfile
import com.meta.wearable.dat.display.internal.view.displayContent
import com.meta.wearable.dat.display.internal.view.getDisplayEventHandlers
import com.meta.wearable.dat.display.internal.view.resolveDisplayImages
import com.meta.wearable.dat.display.internal.view.toDisplayPayload
import com.meta.wearable.dat.display.internal.view.toVideoPlaybackEvent
import com.meta.wearable.dat.display.internal.view.toVideoStreamAck
import com.meta.wearable.dat.display.types.DisplayError
import com.meta.wearable.dat.display.types.DisplayState
import com.meta.wearable.dat.display.types.VideoPlayerError
import com.meta.wearable.dat.display.views.ContentScope
import com.meta.wearable.dat.display.views.DisplayComponent
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoStreamAck
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoStreamAckStatus
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import logging.Logger

/**
 * start() needs either activeDeviceStream or deviceSelector to be non-null, and activeDeviceStream
 * wins when both are given. coordinatorFactory replaces the default coordinator construction, and
 * a passed coroutineScope is adopted instead of creating one. A non-null sessionId is reused as
 * the analytics session id on every start().
 */
internal class DisplaySessionImpl(
    private val context: Context,
    private val deviceSelector: DeviceSelector? = null,
    private val dispatcher: CoroutineDispatcher = WearableDispatchers.io(),
    private val activeDeviceStream: Flow<DeviceIdentifier?>? = null,
    private val coordinatorFactory: ((DwaCapabilityChannel) -> DisplayEventCoordinator)? = null,
    coroutineScope: CoroutineScope? = null,
    private val sessionId: String? = null,
    private val displayBackend: DisplayBackend = DeviceDisplayBackend,
) : DisplaySession {

  private companion object {
    private const val TAG = "DAT:DISPLAY:DisplaySession"
    /**
     * Upper bound on how long waitForDisplayResponse suspends. A device that answers after 5000 ms
     * makes the request end as RENDERING_FAILED through the Error branch of sendDisplayOperation.
     */
    private const val DISPLAY_RESPONSE_TIMEOUT_MS = 5000L
  }

  /**
   * Runs the device-flow collection and, by default, the coordinator. stop() cancels it and sets
   * it to null, so a following start() creates a fresh scope on dispatcher.
   */
  internal var coroutineScope: CoroutineScope? = coroutineScope
    private set

  /**
   * Set together with activeDeviceIdentifier in deviceUpdated and cleared together in
   * disconnectActiveDevice; the identifier is kept only when the linked-device lookup succeeds.
   */
  private var activeDevice: LinkedDevice? = null
  private var activeDeviceIdentifier: DeviceIdentifier? = null
  /**
   * Non-null from connectActiveDevice until a disconnect or reconnect. While it is set, a second
   * connect is skipped, and the send methods treat null as DEVICE_DISCONNECTED.
   */
  private var coordinator: DisplayEventCoordinator? = null
  /**
   * Waiter for the current display request. It is set under lock in waitForDisplayResponse and set
   * to null before it is resumed, so one response resumes it at most once.
   */
  private var displayResponseContinuation: CancellableContinuation<DisplayContentResponse>? = null
  /**
   * Message id of the pending display request. Responses carrying a different non-empty id are
   * ignored as stale; `null` accepts whatever response arrives.
   */
  private var expectedDisplayResponseMessageID: String? = null
  /** A response that came in before its request's wait began (the device answered that fast). */
  private var earlyDisplayResponse: Pair<String, DisplayContentResponse>? = null
  /**
   * Settled by the first video stream ack that arrives while it is active: READY gives success,
   * any other status gives STREAM_REJECTED.
   */
  private var handshakeContinuation: CancellableContinuation<DatResult<Boolean, DatError>>? = null
  /**
   * Settled by a later ack: READY gives success, BUFFER_FULL leaves it waiting, and any other
   * status gives STREAM_REJECTED.
   */
  private var creditContinuation: CancellableContinuation<DatResult<Boolean, DatError>>? = null
  /**
   * Counts only the acks that were not taken by a waiting handshake.
   */
  private var acksReceived: Long = 0L
  private var isStreamingData: Boolean = false

  /**
   * Single monitor for the state flow, the coordinator, the device fields and the display-response
   * fields.
   */
  private val lock = Any()

  // Analytics tracking fields
  @SuppressLint("MissingGuardedByAnnotation") @Volatile private var displaySessionId: String = sessionId ?: UUID.randomUUID().toString()
  @SuppressLint("MissingGuardedByAnnotation") @Volatile private var lastVideoSourceType: String = "URL"
  /**
   * Zero means AddCapability has not been accepted in this run. markSessionStarted sets it, and
   * close() reads it to report the duration.
   */
  @SuppressLint("MissingGuardedByAnnotation") @Volatile private var sessionStartTimeMs: Long = 0L

  /**
   * Request id of the latest sendDeviceVideoView call, attached to the playback analytics events
   * that follow it.
   */
  @Volatile @SuppressLint("MissingGuardedByAnnotation") private var currentVideoRequestId: String? = null
  private val _state = MutableStateFlow(DisplayState.STOPPED)
  val state: StateFlow<DisplayState> = _state.asStateFlow()
  /**
   * extraBufferCapacity lets tryEmit from coordinator callbacks return without suspending. When
   * all 16 slots are full and a subscriber lags, tryEmit returns false and the event is dropped;
   * with no subscribers, the event is discarded.
   */
  private val _displayEvents = MutableSharedFlow<DisplayEvent>(extraBufferCapacity = 16)
  private val displayEvents: SharedFlow<DisplayEvent> = _displayEvents.asSharedFlow()
  /**
   * Click handlers keyed by component identifier, looked up by the click branch of
   * displayEventCallback. Each display operation replaces the whole map rather than changing it in
   * place.
   */
  private var displayEventsCallbacks: Map<String, (DisplayEvent) -> Unit> = emptyMap()
  private var windowSize: Int = 4

  private val _videoPlaybackEvents = MutableSharedFlow<VideoPlaybackEvent>(extraBufferCapacity = 16)
  val videoPlaybackEvents: SharedFlow<VideoPlaybackEvent> =
      _videoPlaybackEvents.asSharedFlow()
  /**
   * Uses the internal VideoStreamAck type. The fully qualified name keeps it apart from the
   * protobuf VideoStreamAck imported above, which handleVideoStreamAck converts.
   */
  private val _videoStreamAcks =
      MutableSharedFlow<com.meta.wearable.dat.display.internal.types.VideoStreamAck>(
          extraBufferCapacity = 16)
  private val videoStreamAcks: SharedFlow<com.meta.wearable.dat.display.internal.types.VideoStreamAck> =
      _videoStreamAcks.asSharedFlow()
  private val _videoStreamProgress =
      MutableSharedFlow<VideoStreamProgress>(extraBufferCapacity = 16)
  private val videoStreamProgress: SharedFlow<VideoStreamProgress> =
      _videoStreamProgress.asSharedFlow()

  /**
   * Valid only in STOPPED; any other state, including CLOSED, returns INVALID_SESSION_STATE. It
   * returns as soon as collection is launched, and STARTED comes later from the AddCapability
   * callback.
   */
  @SuppressLint("AvoidCreatingCoroutineScopesOnWearables")
  internal fun start(): DatResult<Unit, DisplayError> {
    val currentState = _state.value
    if (currentState != DisplayState.STOPPED) {
      Logger.warn(TAG, "start() called in unexpected state: $currentState")
      return DatResult.failure(DisplayError.INVALID_SESSION_STATE)
    }

    // A fresh analytics id and a cleared start time for each run, so a duration from an earlier
    // run is not reported.
    displaySessionId = sessionId ?: UUID.randomUUID().toString()
    sessionStartTimeMs = 0L

    logDisplayEvent(WearablesSDKDisplayEventType.DISPLAY_START_STARTED)

    Logger.debug(TAG, "Starting display session")

    // The flow is chosen before any scope exists, so when both sources are missing the call throws
    // without creating a scope, though DISPLAY_START_STARTED has already been logged.
    val deviceIdFlow =
        activeDeviceStream
            ?: deviceSelector?.activeDeviceFlow()
            ?: throw IllegalStateException("Either deviceSelector or activeDeviceStream must be provided")

    // Reuses an injected or earlier scope; creating it under lock keeps two concurrent callers
    // from making two scopes.
    val scope =
        synchronized(lock) {
          coroutineScope ?: CoroutineScope(dispatcher).also { coroutineScope = it }
        }

    // Emitted identifiers are handled one after another on the scope, and cancelling the scope in
    // stop() ends the collection.
    deviceIdFlow
        .onEach { deviceId -> deviceUpdated(deviceId) }
        .launchIn(scope)

    return DatResult.success(Unit)
  }

  /**
   * Repeated identical identifiers are ignored. On a change, the old coordinator is torn down
   * first, which also sets STOPPED, so the STOPPED/STARTING guard in connectActiveDevice passes.
   * Example: the flow emits A, A, B, null. A connects once, B disconnects A and connects B, and
   * null disconnects B and leaves both device fields null.
   */
  private fun deviceUpdated(identifier: DeviceIdentifier?) {
    Logger.debug(TAG, "Device selector updated from $activeDeviceIdentifier to $identifier")
    if (activeDeviceIdentifier != identifier) {
      disconnectActiveDevice()
      activeDevice = identifier?.let { Wearables.deviceManager.getLinkedDevice(it) }
      // When the identifier has no linked device, both fields stay null, so the next emission of
      // that same identifier counts as a change and is looked up again.
      activeDeviceIdentifier = if (activeDevice == null) null else identifier
      // Auto-connect when device is selected
      if (activeDeviceIdentifier != null) {
        connectActiveDevice()
      }
    }
  }

  /**
   * The scope is cancelled before the device is disconnected, so no further device emission can
   * connect again. The state stays STOPPING only until disconnectActiveDevice sets STOPPED.
   */
  private fun stop() {
    Logger.debug(TAG, "Stopping display session")
    logDisplayEvent(WearablesSDKDisplayEventType.DISPLAY_STOP_STARTED)
    val scopeToCancel: CoroutineScope?
    synchronized(lock) {
      _state.value = DisplayState.STOPPING
      scopeToCancel = coroutineScope
      coroutineScope = null
    }
    scopeToCancel?.cancel()
    disconnectActiveDevice()
  }

  fun close() {
    Logger.debug(TAG, "close() called - current state: ${_state.value}")

    // A duration is reported only when the session was accepted (start time set) and is not
    // already STOPPED. Example: accepted at 10 000 ms and closed at 72 500 ms gives 62 seconds,
    // because integer division truncates 62.5.
    if (sessionStartTimeMs > 0L && _state.value != DisplayState.STOPPED) {
      val durationSeconds = ((System.currentTimeMillis() - sessionStartTimeMs) / 1000).toInt()
      logDisplayEvent(WearablesSDKDisplayEventType.DISPLAY_DURATION, durationSeconds = durationSeconds)
    }
    sessionStartTimeMs = 0L

    stop()
    // Set after stop() so that CLOSED replaces the STOPPED left by disconnectActiveDevice; start()
    // rejects CLOSED from then on.
    synchronized(lock) { _state.value = DisplayState.CLOSED }

    Logger.debug(TAG, "DisplaySession closed successfully")
  }

  /** Connect to the active device (creates the coordinator and connects it). */
  private fun connectActiveDevice() {
    connectActiveDevice(logStart = false)
  }

  /**
   * Builds and wires a coordinator under lock, then connects it outside the lock. It returns
   * without change in STARTED, STOPPING or CLOSED, or when a coordinator already exists, so
   * repeated calls connect at most once. logStart is true only on the reconnect path, which has
   * already moved to STARTING. In that case, a missing device resets the state to STOPPED and the
   * start event is logged.
   */
  private fun connectActiveDevice(logStart: Boolean) {
    val coordinatorToConnect =
        synchronized(lock) {
          if (_state.value != DisplayState.STOPPED && _state.value != DisplayState.STARTING) {
            return
          }

          if (coordinator != null) {
            return
          }

          val device = activeDevice
          if (device == null) {
            if (logStart) {
              _state.value = DisplayState.STOPPED
            }
            return
          }

          val identifier = activeDeviceIdentifier
          if (identifier == null) {
            Logger.warn(TAG, "Cannot connect display - active device identifier is missing")
            _state.value = DisplayState.STOPPED
            return
          }

          // A null channel leaves no coordinator and the state STOPPED, so the display stays idle
          // until the identifier changes or a reconnect runs.
          val channel = Wearables.sessionManager.getOrCreateDwaChannel(identifier)
          if (channel == null) {
            Logger.warn(
                TAG,
                "Cannot connect display - shared DWA channel unavailable for $identifier",
            )
            _state.value = DisplayState.STOPPED
            return
          }

          _state.value = DisplayState.STARTING

          // The default coordinator runs on coroutineScope, so the scope must already be set;
          // start() sets it before any device is handled.
          val displayEventCoordinator =
              coordinatorFactory?.invoke(channel)
                  ?: DisplayEventCoordinator(channel, coroutineScope!!)

          // Every callback is assigned before the coordinator is published and before connect()
          // runs.
          displayEventCoordinator.apply {
            // Every display event is offered to the shared flow. Click events also invoke the
            // handler that the current handler map holds for their identifier.
            displayEventCallback = { event ->
              _displayEvents.tryEmit(event)
              if (event is DisplayEvent.ClickEvent) {
                displayEventsCallbacks[event.identifier]?.invoke(event)
              }
            }
            // Each playback event is converted and emitted, then logged with the request id and
            // source type of the latest video request. Types other than the four listed are
            // emitted but not logged.
            videoEventCallback = { event ->
              Logger.debug(TAG, "Received video playback event: type=${event.type}")
              val videoPlaybackEvent = event.toVideoPlaybackEvent()
              _videoPlaybackEvents.tryEmit(videoPlaybackEvent)
              val reqId = currentVideoRequestId
              when (videoPlaybackEvent.type) {
                VideoPlaybackEventType.STARTED -> logDisplayEvent(WearablesSDKDisplayEventType.VIDEO_PLAYBACK_STARTED, requestId = reqId, videoSourceType = lastVideoSourceType)
                VideoPlaybackEventType.ENDED -> logDisplayEvent(WearablesSDKDisplayEventType.VIDEO_PLAYBACK_ENDED, requestId = reqId, videoSourceType = lastVideoSourceType)
                VideoPlaybackEventType.STOPPED -> logDisplayEvent(WearablesSDKDisplayEventType.VIDEO_PLAYBACK_STOPPED, requestId = reqId, videoSourceType = lastVideoSourceType)
                VideoPlaybackEventType.ERROR -> logDisplayError(WearablesSDKDisplayEventType.VIDEO_ERROR, "VIDEO_PLAYBACK_ERROR", "Video playback error reported by device", requestId = reqId)
                else -> {}
              }
            }
            videoStreamAckCallback = { ack -> handleVideoStreamAck(ack) }
            displayContentResponseCallback = { response, messageId ->
              handleDisplayContentResponse(response, messageId)
            }
            // The device's answer to AddCapability decides the start. Acceptance records the start
            // time and moves to STARTED, and denial moves back to STOPPED and logs an error.
            addCapabilityResponseCallback = { accepted ->
              if (accepted) {
                Logger.info(TAG, "AddCapability accepted by device")
                markSessionStarted()
              } else {
                Logger.warn(TAG, "AddCapability denied by device")
                _state.value = DisplayState.STOPPED
                logDisplayError(WearablesSDKDisplayEventType.DISPLAY_ERROR, "ADD_CAPABILITY_DENIED", "AddCapability denied by device")
              }
            }
            // Channel errors and normal closures share one path: pending waits fail with a
            // disconnect result and the state drops to STOPPED, unless the session is already
            // stopping or closed.
            channelErrorCallback = { error ->
              Logger.error(TAG, "Display channel error: ${error.message}")
              logDisplayError(WearablesSDKDisplayEventType.DISPLAY_ERROR, "CHANNEL_ERROR", error.message)
              handleChannelDisconnected()
            }
            channelClosedCallback = { handleChannelDisconnected() }
          }

          coordinator = displayEventCoordinator
          displayEventCoordinator
        }

    if (logStart) {
      logDisplayEvent(WearablesSDKDisplayEventType.DISPLAY_START_STARTED)
    }

    // connect() runs after the lock is released, so callbacks on other threads that take the lock
    // are not held up while connecting.
    coordinatorToConnect.connect()
  }

  /**
   * Rebuilds the coordinator for the same device after the underlying session reconnects. First,
   * under lock, it detaches the old coordinator. Next, pending waits are failed and the old
   * coordinator is terminated, then the device is looked up again. If the session was not stopped
   * or closed and the identifier did not change meanwhile, the state goes to STARTING and
   * connectActiveDevice(logStart = true) runs. A missing identifier or a failed lookup ends in
   * STOPPED.
   */
  internal fun onSessionReconnected() {
    val deviceIdentifierToRestore: DeviceIdentifier
    val coordinatorToTerminate: DisplayEventCoordinator?

    synchronized(lock) {
      if (_state.value == DisplayState.CLOSED || _state.value == DisplayState.STOPPING) {
        return
      }

      deviceIdentifierToRestore = activeDeviceIdentifier ?: run {
        _state.value = DisplayState.STOPPED
        return
      }

      coordinatorToTerminate = coordinator
      coordinator = null
      // The identifier is kept while activeDevice is cleared; the second lock block compares it to
      // detect a device change during the lookup.
      activeDevice = null
    }

    Logger.info(TAG, "Restarting display after session reconnect")
    cancelPendingOperationsForDisconnect()
    coordinatorToTerminate?.terminate()

    // The lookup runs outside the lock, so the next block checks the state again, because close()
    // or a device change may have run in between.
    val restoredDevice = Wearables.deviceManager.getLinkedDevice(deviceIdentifierToRestore)
    val shouldReconnect = synchronized(lock) {
      if (_state.value == DisplayState.CLOSED || _state.value == DisplayState.STOPPING) {
        return
      }

      if (activeDeviceIdentifier != deviceIdentifierToRestore) {
        _state.value = DisplayState.STOPPED
        return
      }

      if (restoredDevice == null) {
        Logger.warn(
            TAG,
            "Cannot restore display - linked device unavailable for $deviceIdentifierToRestore",
        )
        activeDeviceIdentifier = null
        _state.value = DisplayState.STOPPED
        return
      }

      activeDevice = restoredDevice
      _state.value = DisplayState.STARTING
      true
    }

    if (shouldReconnect) {
      connectActiveDevice(logStart = true)
    }
  }

  /** Disconnect the active device (terminates its coordinator and clears the selected device). */
  internal fun disconnectActiveDevice() {
    val coordinatorToTerminate: DisplayEventCoordinator?
    synchronized(lock) {
      coordinatorToTerminate = coordinator
      coordinator = null
      logDisplayEvent(WearablesSDKDisplayEventType.DISPLAY_STOP_COMPLETED)
      activeDeviceIdentifier = null
      activeDevice = null
      _state.value = DisplayState.STOPPED
    }
    coordinatorToTerminate?.terminate()
  }

  /** Handle channel disconnect from either error or normal closure. */
  private fun handleChannelDisconnected() {
    Logger.debug(TAG, "Channel disconnected, resuming pending continuations with error")
    // Pending waits are released before the state check, so they are settled even when the session
    // is stopping or closed.
    cancelPendingOperationsForDisconnect()

    synchronized(lock) {
      if (_state.value == DisplayState.STOPPING || _state.value == DisplayState.CLOSED) {
        return
      }

      _state.value = DisplayState.STOPPED
    }
  }

  /**
   * Uses the same send path as a view but with no click handlers. On success, the handler map
   * becomes empty, so clicks from an earlier view are no longer dispatched.
   */
  suspend fun clearDisplay(): DatResult<Boolean, DatError> =
      sendDisplayOperation(
          buildCallbacks = { emptyMap() },
          sendRequest = { currentCoordinator -> currentCoordinator.sendDisplayClearRequest() },
      )

  /**
   * Sends a clear without any state check or wait for a response; it does nothing when no
   * coordinator exists.
   */
  internal fun clearDisplayPreview() {
    coordinator?.sendDisplayClearRequest()
  }

  /**
   * Resolves each pending wait with a disconnect result rather than cancelling it, so suspended
   * callers get an ordinary failure value. Each waiter is set to null before it is resumed, so a
   * later ack or response cannot resume it again.
   */
  private fun cancelPendingOperationsForDisconnect() {
    isStreamingData = false

    synchronized(lock) {
      displayResponseContinuation?.let { continuation ->
        if (continuation.isActive) {
          displayResponseContinuation = null
          expectedDisplayResponseMessageID = null
          continuation.resume(DisplayContentResponse.Error("Device disconnected"))
        }
      }
    }

    handshakeContinuation?.let { continuation ->
      if (continuation.isActive) {
        handshakeContinuation = null
        continuation.resume(DatResult.failure(DisplayError.DEVICE_DISCONNECTED))
      }
    }

    creditContinuation?.let { continuation ->
      if (continuation.isActive) {
        creditContinuation = null
        continuation.resume(DatResult.failure(DisplayError.DEVICE_DISCONNECTED))
      }
    }
  }

  /**
   * With no active waiter, the response is kept as the early response, replacing any earlier one.
   * With a waiter, an empty messageId or a null expected id matches anything; otherwise the ids
   * must be equal. Example: with expected id m2, a response for m1 is ignored and the waiter keeps
   * waiting, while a response with an empty id resumes it.
   */
  private fun handleDisplayContentResponse(response: DisplayContentResponse, messageId: String) {
    synchronized(lock) {
    val continuation = displayResponseContinuation
    if (continuation == null || !continuation.isActive) {
      Logger.debug(TAG, "No pending display response continuation, keeping response")
      earlyDisplayResponse = messageId to response
      return
    }

    val expectedMessageID = expectedDisplayResponseMessageID
    if (!messageId.isEmpty() && expectedMessageID != null && expectedMessageID != messageId) {
      Logger.debug(
          TAG,
          "Stale display response (expected=$expectedMessageID, got=$messageId), ignoring",
      )
      return
    }

    displayResponseContinuation = null
    expectedDisplayResponseMessageID = null

    continuation.resume(response)
    }
  }

  /**
   * Every ack is first emitted on the ack flow. A waiting handshake takes the ack, and that ack is
   * not counted; otherwise acksReceived rises and a waiting credit request is settled.
   */
  private fun handleVideoStreamAck(ack: VideoStreamAck) {
    _videoStreamAcks.tryEmit(ack.toVideoStreamAck())

    val handshakeCont = handshakeContinuation
    if (handshakeCont != null && handshakeCont.isActive) {
      handshakeContinuation = null
      val result: DatResult<Boolean, DatError> = if (ack.status == VideoStreamAckStatus.VIDEO_STREAM_ACK_STATUS_READY) {
        DatResult.success(true)
      } else {
        val errorMsg = "Stream rejected: status=${ack.status}, error=${ack.errorMessage}"
        Logger.error(TAG, errorMsg)
        DatResult.failure(VideoPlayerError.STREAM_REJECTED)
      }
      handshakeCont.resume(result)
      return
    }

    acksReceived++

    val creditCont = creditContinuation
    if (creditCont != null && creditCont.isActive) {
      creditContinuation = null

      val result = when (ack.status) {
        VideoStreamAckStatus.VIDEO_STREAM_ACK_STATUS_READY -> DatResult.success(true)
        VideoStreamAckStatus.VIDEO_STREAM_ACK_STATUS_BUFFER_FULL -> {
          // BUFFER_FULL puts the waiter back so the next ack can settle it, and this ack still
          // counts in acksReceived.
          creditContinuation = creditCont
          return
        }
        else -> {
          val errorMsg = "Stream error during data transfer: status=${ack.status}"
          Logger.error(TAG, errorMsg)
          DatResult.failure(VideoPlayerError.STREAM_REJECTED)
        }
      }

      creditCont.resume(result)
    }
  }

  /**
   * Clears the streaming flag, then hands this session to the display backend to stop the video.
   */
  fun stopVideoStream() {
    Logger.debug(TAG, "Stopping video stream")
    isStreamingData = false

    displayBackend.stopVideo(this)
  }

  override suspend fun displayViewComponent(
      component: DisplayComponent,
      flags: Int,
  ): DatResult<Boolean, DatError> = sendDisplayRequest(component, flags)

  /** Resolves the component's images, then sends its payload as a display request. */
  override suspend fun sendDisplayRequest(
      component: DisplayComponent,
      flags: Int,
  ): DatResult<Boolean, DatError> {
    // Images are resolved on dispatcher before sendDisplayOperation checks the coordinator and
    // state.
    resolveDisplayImages((component as? DView)?.imageNodesToResolve ?: emptyList(), dispatcher)

    // Assigned inside buildCallbacks, which sendDisplayOperation runs before sendRequest, so the
    // lateinit is set by the time sendRequest reads it. If toDisplayPayload throws, sendRequest
    // never runs.
    lateinit var payload: DisplayPayload
    return sendDisplayOperation(
        buildCallbacks = {
          payload = component.toDisplayPayload()
          component.getDisplayEventHandlers()
        },
        sendRequest = { currentCoordinator ->
          when (val p = payload) {
            is DisplayPayload.WebPreview -> currentCoordinator.sendWebPreviewDisplayRequest(p.bytes)
            is DisplayPayload.Bloks -> currentCoordinator.sendBloksDisplayRequest(p.bytes)
          }
        },
    )
  }

  /** Shared send path: guards state, registers callbacks, executes, waits, logs. */
  private suspend fun sendDisplayOperation(
      buildCallbacks: () -> Map<String, (DisplayEvent) -> Unit>,
      sendRequest: (DisplayEventCoordinator) -> String?,
  ): DatResult<Boolean, DatError> {
    // The coordinator is read once, so a disconnect during the call does not change which
    // coordinator this request uses.
    val currentCoordinator = coordinator
    if (currentCoordinator == null) return DatResult.failure(DisplayError.DEVICE_DISCONNECTED)

    if (_state.value != DisplayState.STARTED) {
      return DatResult.failure(DisplayError.INVALID_SESSION_STATE)
    }

    // Ties only the analytics start, end and error events together; the device reply is matched by
    // the messageId that sendRequest returns.
    val requestId = UUID.randomUUID().toString()
    var previousCallbacks: Map<String, (DisplayEvent) -> Unit>? = null

    return try {
      val newCallbacks = buildCallbacks()
      // New handlers are merged over the current map during the wait, so clicks on the new view
      // work before the response arrives. Success cuts the map down to only the new handlers, and
      // failure restores the earlier map. Example: with map {a} and new {b}, the map is {a,b}
      // during the wait, {b} after success and {a} after failure.
      previousCallbacks = displayEventsCallbacks
      displayEventsCallbacks = displayEventsCallbacks + newCallbacks

      logDisplayEvent(WearablesSDKDisplayEventType.DISPLAY_VIEW_START, requestId = requestId)

      Logger.debug(TAG, "Sending display request")
      // A null message id means nothing was sent, so the handlers revert and the call fails as
      // disconnected without waiting.
      val messageId = sendRequest(currentCoordinator) ?: run {
        displayEventsCallbacks = previousCallbacks
        return DatResult.failure(DisplayError.DEVICE_DISCONNECTED)
      }

      val response = waitForDisplayResponse(messageId, DISPLAY_RESPONSE_TIMEOUT_MS)

      when (response) {
        is DisplayContentResponse.Success -> {
          displayEventsCallbacks = newCallbacks
          logDisplayEvent(WearablesSDKDisplayEventType.DISPLAY_VIEW_END, requestId = requestId)
          DatResult.success(true)
        }
        is DisplayContentResponse.Error -> {
          displayEventsCallbacks = previousCallbacks
          Logger.warn(TAG, "Display request error: ${response.message}")
          logDisplayError(WearablesSDKDisplayEventType.DISPLAY_ERROR, "DISPLAY_REQUEST_FAILED", response.message, requestId = requestId)
          DatResult.failure(DisplayError.RENDERING_FAILED)
        }
      }
    } catch (e: Exception) {
      // previousCallbacks is null only when buildCallbacks itself threw, and in that case the map
      // was never changed.
      previousCallbacks?.let { displayEventsCallbacks = it }
      // Handlers are restored first, then cancellation is rethrown so the caller's cancellation
      // goes on.
      if (e is CancellationException) throw e
      Logger.error(TAG, "Failed to send display request", e)
      logDisplayError(WearablesSDKDisplayEventType.DISPLAY_ERROR, "SEND_DISPLAY_REQUEST_FAILED", throwable = e, requestId = requestId)
      DatResult.failure(DisplayError.UNEXPECTED_ERROR)
    }
  }

  private suspend fun waitForDisplayResponse(messageId: String, timeoutMs: Long): DisplayContentResponse {
    return try {
      withTimeout(timeoutMs) {
        suspendCancellableCoroutine { continuation ->
          synchronized(lock) {
          // The early response is consumed and cleared first. One with an empty id or the same id
          // resumes at once, and one with a different id is discarded.
          val early = earlyDisplayResponse
          earlyDisplayResponse = null
          if (early != null && (early.first.isEmpty() || early.first == messageId)) {
            continuation.resume(early.second)
            return@suspendCancellableCoroutine
          }
          // Only one waiter exists at a time, and an older active one is resolved with an Error,
          // which its own sendDisplayOperation reports as RENDERING_FAILED.
          val previous = displayResponseContinuation
          if (previous != null && previous.isActive) {
            Logger.debug(TAG, "Superseding previous display response continuation")
            displayResponseContinuation = null
            previous.resume(DisplayContentResponse.Error("Superseded by new display request"))
          }

          expectedDisplayResponseMessageID = messageId
          displayResponseContinuation = continuation
          }

          // A timeout cancels the continuation and clears the waiter fields, so a late response is
          // then stored as the early response.
          continuation.invokeOnCancellation {
            displayResponseContinuation = null
            expectedDisplayResponseMessageID = null
          }
        }
      }
    } catch (e: Exception) {
      // A timeout becomes an Error result and any other cancellation is rethrown. Any other
      // exception also becomes the same Error.
      if (e is CancellationException && e !is TimeoutCancellationException) throw e
      Logger.error(TAG, "Timeout waiting for display response", e)
      DisplayContentResponse.Error("Timeout waiting for display response")
    }
  }

  /**
   * Routes through the display backend, which receives this session.
   */
  suspend fun sendVideoView(url: String): DatResult<Boolean, DatError> = displayBackend.sendVideoView(this, url)

  internal fun sendDeviceVideoStop() {
    coordinator?.sendVideoStop()
  }

  /**
   * Applies the same coordinator and STARTED checks as display requests, but no device response is
   * awaited, so success only means sendVideoView returned without throwing. The stored request id
   * lets later playback events in videoEventCallback be logged under it.
   */
  internal suspend fun sendDeviceVideoView(url: String): DatResult<Boolean, DatError> {
    val currentCoordinator = coordinator
    if (currentCoordinator == null) {
      return DatResult.failure(DisplayError.DEVICE_DISCONNECTED)
    }

    if (_state.value != DisplayState.STARTED) {
      return DatResult.failure(DisplayError.INVALID_SESSION_STATE)
    }

    val reqId = UUID.randomUUID().toString()
    try {
      lastVideoSourceType = "URL"
      currentVideoRequestId = reqId
      logDisplayEvent(WearablesSDKDisplayEventType.VIDEO_UPLOAD_START, requestId = reqId, videoSourceType = "URL")
      Logger.debug(TAG, "Sending video view: $url")
      currentCoordinator.sendVideoView(url)
      logDisplayEvent(WearablesSDKDisplayEventType.VIDEO_UPLOAD_END, requestId = reqId, videoSourceType = "URL")
      return DatResult.success(true)
    } catch (e: Exception) {
      Logger.error(TAG, "Failed to send video view", e)
      logDisplayError(WearablesSDKDisplayEventType.VIDEO_ERROR, "SEND_VIDEO_VIEW_FAILED", throwable = e, requestId = reqId)
      return DatResult.failure(VideoPlayerError.UNEXPECTED_ERROR)
    }
  }

  /**
   * Builds a video player view from the root node the profile emits and sends it as an ordinary
   * display request with no click handlers.
   */
  internal suspend fun sendVideoPlayerView(url: String): DatResult<Boolean, DatError> {
    val rendererProfile = resolveRendererProfile()
    val json = rendererProfile.emitVideoPlayer(url, true)
    val displayComponent =
        DView.create(
            rootNode = json,
            handlers = emptyMap(),
            rendererProfile = rendererProfile,
        )
    // fold rebuilds the same success or failure and passes any throwable through.
    return sendDisplayRequest(displayComponent).fold(
        onSuccess = { DatResult.success(it) },
        onFailure = { error, throwable -> DatResult.failure(error, throwable) },
    )
  }

  /** Resolves the [RendererProfile] for the active device's type through the display backend. */
  private fun resolveRendererProfile(): RendererProfile {
    // With no active device, deviceType is null and the backend chooses a profile for a null type.
    val deviceType =
        activeDeviceIdentifier?.let { Wearables.deviceManager.getDeviceMetadata(it)?.deviceType }
    val profile = displayBackend.rendererProfile(deviceType)
    Logger.debug(
        TAG,
        "Resolved renderer profile: device=${activeDeviceIdentifier} deviceType=$deviceType " +
            "profile=${profile::class.simpleName}",
    )
    return profile
  }

  /**
   * Builds a [DisplayComponent] from [block] using the renderer profile for the active device.
   *
   * To display the resulting component on the glasses, call [sendDisplayRequest].
   */
  internal fun buildContent(block: ContentScope.() -> Unit): DisplayComponent =
      displayContent(resolveRendererProfile(), block)

  /**
   * An explicit description takes priority over the throwable's message, and the throwable's
   * toString goes into the internal-error field. The error type is always DisplayError.
   */
  private fun logDisplayError(
      type: WearablesSDKDisplayEventType,
      errorName: String,
      errorDescription: String? = null,
      throwable: Throwable? = null,
      requestId: String? = null,
  ) {
    logDisplayEvent(
        type = type,
        requestId = requestId,
        datErrorName = errorName,
        datErrorDescription = errorDescription ?: throwable?.message,
        datErrorType = "DisplayError",
        datErrorInternalError = throwable?.toString(),
    )
  }

  /**
   * Device fields are read at log time from activeDeviceIdentifier, so events logged after a
   * disconnect carry no device. Each optional field is set only when it is non-null.
   */
  private fun logDisplayEvent(
      type: WearablesSDKDisplayEventType,
      requestId: String? = null,
      videoSourceType: String? = null,
      videoCodec: String? = null,
      payloadSizeBytes: Int? = null,
      videoTransferDurationMs: Int? = null,
      durationSeconds: Int? = null,
      datErrorName: String? = null,
      datErrorDescription: String? = null,
      datErrorType: String? = null,
      datErrorInternalError: String? = null,
  ) {
    val deviceMetadata =
        activeDeviceIdentifier?.let { Wearables.deviceManager.getDeviceMetadata(it) }
    val deviceType = deviceMetadata?.deviceType?.description
    WearablesSDKDisplayEvent(Analytics)
        .setEventType(type)
        .setDisplaySessionId(displaySessionId)
        .setDeviceIdentifier(activeDeviceIdentifier?.toString())
        .setDeviceSocBuildVersion(deviceMetadata?.firmwareInfo)
        .apply {
          if (requestId != null) setRequestId(requestId)
          if (deviceType != null) setDeviceType(deviceType)
          if (videoSourceType != null) setVideoSourceType(videoSourceType)
          if (videoCodec != null) setVideoCodec(videoCodec)
          if (payloadSizeBytes != null) setPayloadSizeBytes(payloadSizeBytes)
          if (videoTransferDurationMs != null) setVideoTransferDurationMs(videoTransferDurationMs)
          if (durationSeconds != null) setDurationSeconds(durationSeconds)
          if (datErrorName != null) setDatErrorName(datErrorName)
          if (datErrorDescription != null) setDatErrorDescription(datErrorDescription)
          if (datErrorType != null) setDatErrorType(datErrorType)
          if (datErrorInternalError != null) setDatErrorInternalError(datErrorInternalError)
        }
        .log()
  }

  /**
   * Called only from the AddCapability acceptance callback, and the start time it records is what
   * close() uses for the duration event.
   */
  @SuppressLint("WallClockDetector")
  private fun markSessionStarted() {
    sessionStartTimeMs = System.currentTimeMillis()
    _state.value = DisplayState.STARTED
    logDisplayEvent(WearablesSDKDisplayEventType.DISPLAY_START_COMPLETED)
  }
}
