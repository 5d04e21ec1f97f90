/*
 * Runs a camera stream for one wearable device session and publishes its video frames, audio
 * frames, state and errors as flows. start() checks the state is STOPPED, resolves the linked
 * device and calls connectActiveDevice. That takes a MEDIUM link lease and bootstraps stream
 * control over a shared DWA channel through a StreamEventCoordinator. Only when that coordinator
 * accepts the start is a WarpEventCoordinator built, configured with the listener objects below
 * and connected. Its lifecycle callbacks then move the state to STREAMING. Mutable fields are
 * guarded by `lock`, while coordinator shutdown calls are made after the lock is released; a photo
 * capture is a single pending continuation held in an AtomicReference.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com.meta.wearable.dat.camera.internal

import android.annotation.SuppressLint
import android.os.SystemClock
import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.dat.camera.Stream
import com.meta.wearable.dat.camera.internal.codec.types.AudioFormat
import com.meta.wearable.dat.camera.internal.codec.types.PhotoFormat
import com.meta.wearable.dat.camera.internal.codec.types.PhotoType
import com.meta.wearable.dat.camera.internal.codec.types.VideoFormat
import com.meta.wearable.dat.camera.internal.coordinator.intf.EventCoordinator
import com.meta.wearable.dat.camera.internal.events.Error
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATAudioEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATErrorEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATHealthEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATLifecycleEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATPhotoEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATVideoEventListener
import com.meta.wearable.dat.camera.types.AudioCodec
import com.meta.wearable.dat.camera.types.AudioFrame
import com.meta.wearable.dat.camera.types.CaptureError
import com.meta.wearable.dat.camera.types.PhotoData
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.camera.types.StreamError
import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.camera.types.VideoFrame
import com.meta.wearable.dat.camera.types.VideoQuality
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.internal.device.LeaseAuditTracker
import com.meta.wearable.dat.core.internal.session.DwaCapabilityChannel
import com.meta.wearable.dat.core.internal.session.SessionManager
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.session.Capability
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceIdentifier
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import logging.Logger

/**
 * Implements the public Stream capability on top of a parent DeviceSession, with the device and
 * session managers taken from Wearables by default.
 */
@SuppressLint("AutoCloseableUse")
internal class StreamImpl(
    parentSession: DeviceSession,
    private val streamConfiguration: StreamConfiguration,
    private val deviceManager: DeviceManager = Wearables.deviceManager,
    private val sessionManager: SessionManager = Wearables.sessionManager,
    private val telemetry: StreamTelemetry = StreamTelemetry(streamConfiguration),
) : Capability(parentSession), Stream {

  /**
   * Fixed at construction; start() restores activeDeviceIdentifier from it, and
   * releaseMediumLinkLease reacquires the session lease for it even after the active identifier
   * was cleared.
   */
  private val deviceIdentifier = parentSession.device

  /**
   * Holds the suspended caller of capturePhoto until a photo event, a timeout, a cancellation or a
   * disconnect resumes it.
   */
  class PhotoCaptureRequest(val continuation: CancellableContinuation<DatResult<PhotoData, CaptureError>>)

  /**
   * With no replay, 16 extra slots and DROP_OLDEST, tryEmit never fails; collectors see only
   * errors emitted after they subscribe, and a burst above 16 loses the oldest ones.
   */
  private val _errors =
      MutableSharedFlow<StreamError>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
  override fun getErrorStream(): SharedFlow<StreamError> = _errors.asSharedFlow()

  /**
   * At most one capture is pending: capturePhoto sets it with compareAndSet, and every consumer
   * takes it with getAndSet(null) or clears it on cancellation, so a continuation is resumed at
   * most once through this field.
   */
  internal val photoCaptureRequest: AtomicReference<PhotoCaptureRequest?> = AtomicReference(null)
  /**
   * Cleared by disconnectActiveDevice and onClose; stale callbacks compare against it to tell
   * whether they belong to the current start.
   */
  internal var activeDeviceIdentifier: DeviceIdentifier? = deviceIdentifier
    private set
  private var activeDevice: LinkedDevice? = null
  /**
   * Raised just before the media coordinator connects and consumed once by the lifecycle
   * connected() callback, which then asks the coordinator to start streaming.
   */
  internal var isStartStreamPending = AtomicBoolean(false)
    private set
  private var coroutineScope: CoroutineScope? = null
  internal var coordinator: EventCoordinator? = null
    private set
  internal var streamEventCoordinator: StreamEventCoordinator? = null
    private set
  /**
   * Written by the StreamEventCoordinator callback and cleared on disconnect or when that
   * coordinator closes; volatile so readers on other threads see the latest channel.
   */
  @Volatile internal var dwaChannel: DwaCapabilityChannel? = null
  private var dwaBootstrapGeneration = 0
  /**
   * Non-null only while this stream holds its own MEDIUM lease; while it is held, the session's
   * own link lease is released.
   */
  private var mediumLinkLease: Subscription? = null
  private var sessionId: String? = null
  /**
   * Elapsed-realtime timestamp taken in start(); onClose turns it into a session duration and then
   * clears it so it is reported once.
   */
  private var streamSessionStartElapsedMs: Long? = null
  /**
   * Set when the device disconnects, so a later session reconnect restarts the stream even though
   * the state is already STOPPED.
   */
  private var restartAfterSessionReconnect = false

  /**
   * Guards state transitions and the coordinator, device, lease and session fields; JVM monitors
   * are reentrant, so nested calls such as ensureCoroutineScope from a locked callback do not
   * deadlock.
   */
  private val lock = Any()
  /**
   * Computed once from the configuration at construction; encoded frames take their width and
   * height from here rather than from the device.
   */
  internal val videoFormat = createVideoFormat()
  internal val _state = MutableStateFlow(StreamState.STOPPED)
  override fun getState(): StateFlow<StreamState> = _state.asStateFlow()

  /**
   * No replay and 30 extra slots with DROP_OLDEST, so tryEmit from the listener never blocks; a
   * slow collector loses the oldest frames first.
   */
  private val _videoStream =
      MutableSharedFlow<VideoFrame>(
          0,
          30,
          BufferOverflow.DROP_OLDEST,
      )
  override fun getVideoStream(): Flow<VideoFrame> = _videoStream.asSharedFlow()

  /**
   * Only one frame of buffer, so a collector that falls behind sees just the newest audio frame.
   */
  private val _audioStream =
      MutableSharedFlow<AudioFrame>(
          0,
          1,
          BufferOverflow.DROP_OLDEST,
      )
  override fun getAudioStream(): Flow<AudioFrame> = _audioStream.asSharedFlow()

  override val capabilityType: KClass<*>
    get() = Stream::class

  /**
   * Lazy, so the same listener instance is registered with every coordinator created across
   * restarts.
   */
  internal val lifecycleEventListener: MetaWearablesDATLifecycleEventListener by
      lazy {
        object : MetaWearablesDATLifecycleEventListener {
          override fun connected() {
            synchronized(lock) {
              Logger.debug(TAG, "lifecycleEventListener.connected() isStartStreamPending=${isStartStreamPending.get()}")
              // compareAndSet makes a repeated connected() call start streaming at most once per
              // pending start.
              if (isStartStreamPending.compareAndSet(true, false)) {
                telemetry.streamingWillStart()
                Logger.debug(TAG, "Starting streaming via coordinator")
                coordinator?.startStreaming()
              }
            }
          }

          /**
           * Not taken under the lock here because disconnectActiveDevice locks on its own and
           * makes coordinator calls outside it; the restart flag lets a later session reconnect
           * start the stream again.
           */
          override fun disconnected() {
            Logger.debug(TAG, "lifecycleEventListener.disconnected()")
            isStartStreamPending.set(false)
            disconnectActiveDevice(
                failureReason = "device_disconnected",
                restartAfterSessionReconnect = true,
            )
          }

          override fun startedStreaming() {
            synchronized(lock) {
              Logger.debug(TAG, "lifecycleEventListener.startedStreaming()")
              _state.update { StreamState.STREAMING }
              telemetry.streamingDidStart()
            }
          }

          override fun stoppedStreaming() {
            synchronized(lock) {
              Logger.debug(TAG, "lifecycleEventListener.stoppedStreaming()")
              // Runs under the lock, so the state check and update inside
              // pauseStreamFromLowerLayer cannot interleave with other transitions.
              pauseStreamFromLowerLayer()
            }
          }
        }
      }

  internal val photoEventListener: MetaWearablesDATPhotoEventListener by
      lazy {
        object : MetaWearablesDATPhotoEventListener {
          override fun capturedPhotoReceived(photo: com.meta.wearable.dat.camera.internal.events.PhotoData) {
            // Taking the request out first means a duplicate photo event, or one arriving with
            // nothing pending, is ignored.
            photoCaptureRequest.getAndSet(null)?.let { request ->
              val photoData =
                  when (photo.type) {
                    // A payload field that is null for the reported type leaves photoData null,
                    // which is answered with CaptureFailed.
                    PhotoType.HEIC -> photo.encodedPhoto?.let { PhotoData.HEIC(it) }
                    PhotoType.BITMAP -> photo.rawBitmap?.let { PhotoData.Bitmap(it) }
                  }

              // tryResume returns null if the continuation was already resumed or cancelled, for
              // example by the timeout, so completeResume runs only for a successful claim.
              val resumed =
                  if (photoData != null) {
                    request.continuation.tryResume(DatResult.success(photoData))
                  } else {
                    telemetry.errorDidOccur(
                        DatErrorAnalytics.fromDatError(CaptureError.CaptureFailed)
                            .withInternalError("photo_capture_decode_failed: Photo data received but was null"),
                        telemetryContext(),
                    )
                    request.continuation.tryResume(DatResult.failure(CaptureError.CaptureFailed))
                  }
              resumed?.let { request.continuation.completeResume(it) }
            }
          }
        }
      }

  internal val videoEventListener: MetaWearablesDATVideoEventListener by
      lazy {
        object : MetaWearablesDATVideoEventListener {
          override fun decodedVideoFrameReceived(
              buffer: ByteBuffer,
              width: Int,
              height: Int,
              timestamp: Long,
          ) {
            // Decoded frames carry their own dimensions and always count toward the first-frame
            // telemetry.
            telemetry.firstVideoFrameDidArrive()
            _videoStream.tryEmit(VideoFrame(buffer, width, height, timestamp))
          }

          override fun encodedVideoFrameReceived(
              isKeyframe: Boolean,
              buffer: ByteBuffer,
              timestamp: Long,
          ) {
            if (!isKeyframe) {
              // Keyframes are not reported as the first video frame.
              telemetry.firstVideoFrameDidArrive()
            }
            // Encoded frames are marked as encoded, with the keyframe flag passed through, and
            // sized from the configured videoFormat.
            _videoStream.tryEmit(
                VideoFrame(
                    buffer,
                    videoFormat.width,
                    videoFormat.height,
                    timestamp,
                    true,
                    isKeyframe,
                )
            )
          }
        }
      }

  internal val audioEventListener: MetaWearablesDATAudioEventListener by
      lazy {
        object : MetaWearablesDATAudioEventListener {
          /**
           * The type argument is ignored; every decoded audio frame is emitted as is.
           */
          override fun decodedAudioFrameReceived(type: Int, buffer: ByteBuffer, timestamp: Long) {
            _audioStream.tryEmit(AudioFrame(buffer, timestamp))
          }

          override fun encodedAudioFrameReceived(isKeyframe: Boolean, buffer: ByteBuffer, timestamp: Long) {
            // No-op
          }
        }
      }

  internal val errorEventListener: MetaWearablesDATErrorEventListener by
      lazy {
        object : MetaWearablesDATErrorEventListener {
          /**
           * Both error kinds record an initialization failure first and then share handleError for
           * the state change.
           */
          override fun connectionError(errorId: Error) {
            telemetry.initializationDidFail("connection_error", errorId)
            handleError(errorId, "Connection error occurred")
          }

          override fun streamingError(errorId: Error) {
            telemetry.initializationDidFail("streaming_error", errorId)
            handleError(errorId, "Streaming error occurred")
          }
        }
      }

  internal val healthEventListener: MetaWearablesDATHealthEventListener by
      lazy {
        object : MetaWearablesDATHealthEventListener {
          // No-op
        }
      }

  /** Clean up resources and terminate communication with device. */
  override fun onClose() {
    // Coordinators are captured under the lock and shut down after it is released, so their
    // shutdown calls never run while holding the lock.
    var streamEventCoordinatorToStop: StreamEventCoordinator? = null
    var coordinatorToTerminate: EventCoordinator? = null

    synchronized(lock) {
      val closeDeviceIdentifier = activeDeviceIdentifier
      telemetry.stopDidBegin(telemetryContext(closeDeviceIdentifier))
      // Duration is truncated to whole seconds: a start at 10,000 ms and a close at 75,400 ms
      // gives 65,400 ms, reported as 65.
      streamSessionStartElapsedMs?.let { startElapsedMs ->
        val sessionDurationSeconds = ((SystemClock.elapsedRealtime() - startElapsedMs) / 1000L).toInt()
        telemetry.sessionDurationWasMeasured(
            sessionDurationSeconds,
            telemetryContext(closeDeviceIdentifier),
        )
        streamSessionStartElapsedMs = null
      }
      telemetry.initializationWasAbandoned("stream_closed")
      // Runs before the coordinator is detached, so a live stream is told to stop through the
      // existing coordinator.
      stopStream()

      streamEventCoordinatorToStop = streamEventCoordinator
      // Detaching the listener keeps late events from the old stream control coordinator out of
      // this object.
      streamEventCoordinator?.listener = null
      streamEventCoordinator = null
      coordinatorToTerminate = coordinator
      coordinator = null
      activeDeviceIdentifier = null
      activeDevice = null
      _state.update { StreamState.STOPPED }
      // Cancelling the scope ends coroutines started by the coordinators; a later
      // ensureCoroutineScope would create a new one.
      coroutineScope?.cancel()
      coroutineScope = null
      telemetry.stopDidComplete(telemetryContext(closeDeviceIdentifier))
      sessionId = null
      isStartStreamPending.set(false)
      restartAfterSessionReconnect = false
    }

    streamEventCoordinatorToStop?.stopAndClose(true)
    coordinatorToTerminate?.terminate()
    releaseMediumLinkLease()
    // CLOSED is set only after teardown finishes; start() then rejects every call because the
    // state is not STOPPED.
    _state.update { StreamState.CLOSED }
  }

  /** Start connecting to the active device. */
  internal fun connectActiveDevice() {
    Logger.debug(TAG, "connectActiveDevice() state=${_state.value} activeDevice=$activeDeviceIdentifier")
    // Any state other than STOPPED makes this a no-op, so an in-progress or live stream is never
    // started twice.
    if (_state.value != StreamState.STOPPED) return

    val linkedDevice = activeDevice
    val identifier = activeDeviceIdentifier
    if (linkedDevice == null || identifier == null) {
      // This failure path is taken when deviceManager found no linked device for the identifier in
      // start(), or when a disconnect cleared the fields.
      failStreamStart(
          StreamError.CRITICAL_STREAM_ERROR,
          "device_unavailable",
          "No linked device for $deviceIdentifier, cannot start stream",
      )
      return
    }

    // STARTING must be set before the lease is taken, because acquireMediumLinkLease stores the
    // lease only while the state is STARTING.
    _state.update { StreamState.STARTING }

    telemetry.connectionDidBegin(deviceManager.getDeviceMetadata(identifier)?.firmwareInfo)

    if (!acquireMediumLinkLease(linkedDevice, identifier)) {
      failStreamStart(
          StreamError.CRITICAL_STREAM_ERROR,
          "medium_link_lease_unavailable",
          "Could not acquire a MEDIUM link lease for $identifier",
      )
      return
    }

    // Only the stream control bootstrap starts here; the media coordinator is created later, from
    // onStartAccepted.
    bootstrapDamStream(linkedDevice, identifier)
  }

  internal fun disconnectActiveDevice(
      failureReason: String = "device_disconnected",
      restartAfterSessionReconnect: Boolean = false,
  ) {
    val shouldStopStream: Boolean
    val coordinatorToDisconnect: EventCoordinator?
    val streamEventCoordinatorToStop: StreamEventCoordinator?

    synchronized(lock) {
      // Bumps the bootstrap generation counter that bootstrapDamStream also increments.
      dwaBootstrapGeneration++
      telemetry.initializationDidFail(failureReason)
      this.restartAfterSessionReconnect = restartAfterSessionReconnect

      // Stop streaming if we're not already stopped
      shouldStopStream = _state.value != StreamState.STOPPED
      if (shouldStopStream) {
        Logger.debug(TAG, "Stopping stream")
        _state.update { StreamState.STOPPED }
      }

      // Everything is detached under the lock, so callbacks that arrive later fail their
      // activeDeviceIdentifier or coordinator identity checks.
      coordinatorToDisconnect = coordinator
      streamEventCoordinator?.listener = null
      streamEventCoordinatorToStop = streamEventCoordinator
      coordinator = null
      streamEventCoordinator = null
      dwaChannel = null

      // Clear device reference
      activeDeviceIdentifier = null
      activeDevice = null
      isStartStreamPending.set(false)
    }

    // A caller waiting in capturePhoto is resumed with DeviceDisconnected instead of waiting for
    // its timeout.
    cancelPendingPhotoCaptureRequest(CaptureError.DeviceDisconnected)
    if (shouldStopStream) {
      // Order outside the lock is stop streaming, disconnect, terminate the media coordinator,
      // then close stream control and give the lease back.
      coordinatorToDisconnect?.stopStreaming()
    }
    coordinatorToDisconnect?.disconnect()
    coordinatorToDisconnect?.terminate()
    streamEventCoordinatorToStop?.stopAndClose(true)
    releaseMediumLinkLease()
  }

  /**
   * Called by lower layers when the underlying session reconnects.
   * If a restart was requested or the stream was starting, streaming or paused, this performs a
   * full teardown and starts the stream again.
   */
  internal fun handleSessionReconnected() {
    val shouldRestart =
        synchronized(lock) {
          // A terminated capability is never restarted.
          if (isTerminated) {
            return@synchronized false
          }

          // Restarts if a disconnect asked for it or the stream was in any active state; the flag
          // is cleared so one reconnect triggers at most one restart.
          val restart =
              restartAfterSessionReconnect ||
                  _state.value == StreamState.STARTING ||
                  _state.value == StreamState.STREAMING ||
                  _state.value == StreamState.PAUSED
          if (restart) {
            restartAfterSessionReconnect = false
          }
          restart
        }

    if (!shouldRestart) {
      return
    }

    Logger.info(TAG, "Restarting camera stream after session reconnect")
    // The teardown puts the state back to STOPPED and clears the old coordinators, which start()
    // and connectActiveDevice both require.
    disconnectActiveDevice()
    // A restart has no caller to return an error to, so a rejected start is surfaced on the error
    // flow instead.
    start().errorOrNull()?.let { error ->
      Logger.error(TAG, "Failed to restart camera stream after session reconnect: ${error.description}")
      _errors.tryEmit(error)
    }
  }

  /** Bootstrap the camera stream over the shared DWA channel before the media coordinator starts. */
  private fun bootstrapDamStream(
      linkedDevice: LinkedDevice,
      identifier: DeviceIdentifier,
      attempt: Int = 1,
  ) {
    // The same counter is bumped by disconnectActiveDevice.
    dwaBootstrapGeneration++

    val damChannel = sessionManager.getOrCreateDwaChannel(identifier)
    if (damChannel == null) {
      failStreamStart(
          StreamError.CRITICAL_STREAM_ERROR,
          "dwa_channel_unavailable",
          "Could not get shared DWA channel for device $identifier",
      )
      return
    }

    val scope = ensureCoroutineScope()
    // The previous stream control coordinator is closed before being replaced, so only one uses
    // the shared channel at a time.
    streamEventCoordinator?.close()
    // The coordinator reports the channel it uses through this callback, which publishes it to the
    // volatile dwaChannel field.
    val damCoordinator = StreamEventCoordinator(damChannel, scope) { dwaChannel = it }
    streamEventCoordinator = damCoordinator

    damCoordinator.listener = (
        object : StreamEventCoordinator.Listener {
          override fun onStartAccepted() {
            synchronized(lock) {
              // All three checks drop stale acceptances: one from a different device, one after
              // the start failed or was stopped, or one from a coordinator that was replaced.
              if (activeDeviceIdentifier != identifier) {
                return@synchronized
              }
              if (_state.value != StreamState.STARTING) {
                return@synchronized
              }
              if (streamEventCoordinator !== damCoordinator) {
                return@synchronized
              }

              Logger.info(TAG, "DWA start accepted, connecting WARP media coordinator")
              // Runs while holding the lock, so the new coordinator and the pending flag are in
              // place before another callback can observe them.
              startCoordinatorConnection(linkedDevice)
            }
          }

          override fun onStarted() {
            Logger.info(TAG, "Received DWA stream_started event")
          }

          override fun onStopped() {
            synchronized(lock) {
              // Returning from inside synchronized still releases the monitor; callbacks for a
              // previous device are ignored.
              if (activeDeviceIdentifier != identifier) return
              Logger.info(TAG, "Received DWA stream_stopped event")
              // Any stop from stream control moves the state to STOPPED, whatever the current
              // state is.
              telemetry.initializationDidFail("dwa_stopped_before_first_frame")
              _state.update { StreamState.STOPPED }
            }
          }

          override fun onError(message: String, streamError: StreamError) {
            synchronized(lock) {
              if (activeDeviceIdentifier != identifier) return
              failStreamStart(streamError, "dwa_stream_control_error", "DWA stream control error: $message")
            }
          }

          override fun onClosed() {
            // Drop the reference to the shared channel held for this coordinator.
            synchronized(lock) {
              // Only the current coordinator may clear dwaChannel, so closing a replaced
              // coordinator does not wipe the channel of its successor.
              if (streamEventCoordinator === damCoordinator) {
                dwaChannel = null
              }
              if (activeDeviceIdentifier != identifier) return
              // A close after streaming began is not treated as a start failure; only a close
              // during STARTING fails the start.
              if (_state.value != StreamState.STARTING) return
              failStreamStart(
                  StreamError.CRITICAL_STREAM_ERROR,
                  "dwa_channel_closed",
                  "DWA stream control channel closed before the stream started",
              )
            }
          }
        }
    )

    // Started only after the listener is attached.
    damCoordinator.start()
  }

  /** Configure the provided media coordinator with the selected capabilities. */
  internal fun configureCoordinator(coordinator: EventCoordinator) {
    // The audio listener is not registered here; it is registered only when an audio codec is
    // configured.
    coordinator.registerEventListener(lifecycleEventListener)
    coordinator.registerEventListener(healthEventListener)
    coordinator.registerEventListener(photoEventListener)
    coordinator.registerEventListener(videoEventListener)
    coordinator.registerEventListener(errorEventListener)

    coordinator.registerPhotoCaptureEnabled(true)
    coordinator.registerCustomPhotoFormat(PhotoFormat.defaultFormat)

    coordinator.registerVideoStreamingEnabled(true)
    coordinator.registerCustomVideoFormat(videoFormat)

    // compressVideo selects between encoded frames, which go through encodedVideoFrameReceived,
    // and decoded frames, which go through decodedVideoFrameReceived.
    if (streamConfiguration.compressVideo) {
      coordinator.registerToReceiveEncodedVideo(true)
    } else {
      coordinator.registerToReceiveDecodedVideo(true)
    }

    // With no audio codec configured, audio streaming is left unregistered and the audio flow
    // never emits.
    streamConfiguration.audioCodec?.let { audioCodec ->
      coordinator.registerEventListener(audioEventListener)
      val audioFormat = createAudioFormat(audioCodec)
      coordinator.registerAudioStreamingEnabled(true)
      coordinator.registerCustomAudioFormat(audioFormat)
      coordinator.registerToReceiveDecodedAudio(true)
    }
  }

  /** Start the selected media coordinator and track pending lifecycle state. */
  private fun startCoordinatorConnection(linkedDevice: LinkedDevice) {
    val coordinator = WarpEventCoordinator(linkedDevice, ensureCoroutineScope())
    configureCoordinator(coordinator)
    // Stored before connect() so the lifecycle connected() callback can reach it through the
    // coordinator field.
    this.coordinator = coordinator
    // Raised before connect() so a fast connected() callback still sees the pending start.
    isStartStreamPending.set(true)
    coordinator.connect()
  }

  private fun ensureCoroutineScope(): CoroutineScope {
    synchronized(lock) {
      // Created on first use and reused until onClose cancels and clears it.
      return coroutineScope ?: WearableCoroutineScopes.applicationScope(WearableDispatchers.io()).also { coroutineScope = it }
    }
  }

  private fun acquireMediumLinkLease(
      linkedDevice: LinkedDevice,
      identifier: DeviceIdentifier,
  ): Boolean {
    // An existing lease is reused, so repeated starts do not stack leases.
    var existingLease = synchronized(lock) { mediumLinkLease }
    if (existingLease != null) {
      return true
    }

    // The session lease is released before the stream lease is created and restored on each
    // failure path.
    sessionManager.releaseSessionLinkLease(identifier)
    val newLease =
        try {
          LeaseAuditTracker.trackedCreateLinkLease(
              linkedDevice,
              1,
              1,
              "StreamImpl.medium",
          ) { leaseState ->
            Logger.debug(TAG, "Stream MEDIUM link lease state changed: $leaseState")
          }
        } catch (e: Throwable) {
          Logger.error(TAG, "Failed to acquire stream MEDIUM link lease", e)
          sessionManager.reacquireSessionLinkLease(identifier)
          // A throwing lease creation is reported as false, which makes connectActiveDevice fail
          // the start.
          return false
        }

    val stored =
        synchronized(lock) {
          // The lease is kept only if the start is still current and no other call stored one
          // while this thread was creating it.
          if (
              activeDeviceIdentifier == identifier &&
                  _state.value == StreamState.STARTING &&
                  mediumLinkLease == null
          ) {
            mediumLinkLease = newLease
            true
          } else {
            false
          }
        }

    if (!stored) {
      // A lease that lost that race, or whose start was abandoned, is disposed at once.
      newLease.dispose()
      sessionManager.reacquireSessionLinkLease(identifier)
      return false
    }

    return true
  }

  private fun releaseMediumLinkLease() {
    // Swapped out under the lock so only one caller disposes a given lease; with no lease held
    // this returns early.
    val leaseToClose =
        synchronized(lock) {
          val lease = mediumLinkLease
          mediumLinkLease = null
          lease
        } ?: return

    try {
      leaseToClose.dispose()
    } finally {
      // In finally so the session lease is reacquired even if dispose throws.
      sessionManager.reacquireSessionLinkLease(deviceIdentifier)
    }
  }

  /**
   * Does not take the lock itself; several callers already hold it. The state always ends at
   * STOPPED.
   */
  private fun failStreamStart(
      error: StreamError,
      failureReason: String,
      internalError: String,
  ) {
    Logger.error(TAG, internalError)
    telemetry.initializationDidFail(failureReason)
    telemetry.errorDidOccur(
        DatErrorAnalytics.fromDatError(error).withInternalError(internalError),
        telemetryContext(),
    )
    _errors.tryEmit(error)
    _state.update { StreamState.STOPPED }
  }

  /**
   * One id spans start, reconnect restarts and close; only onClose clears it.
   */
  private fun ensureSessionId() {
    if (sessionId == null) {
      sessionId = UUID.randomUUID().toString()
    }
  }

  /**
   * The default uses the active device; passing null skips the firmware lookup.
   */
  private fun telemetryContext(
      deviceIdentifier: DeviceIdentifier? = activeDeviceIdentifier,
  ): StreamTelemetry.Context =
      StreamTelemetry.Context(
          sessionId,
          deviceIdentifier?.let { deviceManager.getDeviceMetadata(it)?.firmwareInfo },
      )

  private fun cancelPendingPhotoCaptureRequest(error: CaptureError) {
    // Does nothing when no capture is pending; otherwise the waiting caller receives the given
    // error.
    photoCaptureRequest.getAndSet(null)?.let { request ->
      Logger.debug(TAG, "Cancelling pending photo capture request: ${error.description}")
      telemetry.errorDidOccur(
          DatErrorAnalytics.fromDatError(error)
              .withInternalError("photo_capture_cancelled: ${error.description}"),
          telemetryContext(),
      )
      request.continuation.tryResume(DatResult.failure(error))?.let { request.continuation.completeResume(it) }
    }
  }

  /** Update the state of the active stream. */
  private fun stopStream() {
    // Does not take the lock; onClose and handleError call it while already holding it.
    if (_state.value == StreamState.STOPPED) {
      Logger.debug(TAG, "Stream already stopped")
      return
    }

    Logger.debug(TAG, "Stopping stream")
    _state.update { StreamState.STOPPED }
    // The state is set before the coordinator is told, so events arriving meanwhile see STOPPED.
    coordinator?.stopStreaming()
  }

  override fun onSessionReconnected() {
    handleSessionReconnected()
  }

  /** Set stream state to paused or stopped after the lower layer reports that streaming stopped. */
  private fun pauseStreamFromLowerLayer() {
    Logger.debug(TAG, "pauseStreamFromLowerLayer() state=${_state.value}")
    // A lower-layer stop pauses a live stream, is ignored once stopping or stopped, and, in any
    // other state such as STARTING, counts as a failed start and moves to STOPPED.
    when (_state.value) {
      StreamState.STREAMING,
      StreamState.PAUSED -> {
        Logger.debug(TAG, "pauseStreamFromLowerLayer() -> PAUSED from ${_state.value}")
        _state.update { StreamState.PAUSED }
      }
      StreamState.STOPPING,
      StreamState.STOPPED,
      StreamState.CLOSED ->
          Logger.debug(TAG, "pauseStreamFromLowerLayer() ignoring pause in ${_state.value}")
      else -> {
        Logger.debug(TAG, "pauseStreamFromLowerLayer() -> STOPPED from unexpected ${_state.value}")
        telemetry.initializationDidFail("stopped_before_first_frame")
        _state.update { StreamState.STOPPED }
      }
    }
  }

  /** Handle error events based on current state. */
  internal fun handleError(errorId: Error, errorMessage: String) = synchronized(lock) {
    val streamError = StreamError.fromCameraError(errorId)
    val errorCode = errorId.code
    val errorMsg = errorId.msg
    val errorCategory = errorId.category
    val currentState = _state.value
    val internalError =
        """
            $errorMessage: code=$errorCode, msg:$errorMsg category=$errorCategory,
            streamError=$streamError, currentStreamState: $currentState
          """

    telemetry.errorDidOccur(
        DatErrorAnalytics.fromDatError(streamError).withInternalError(internalError),
        telemetryContext(),
    )
    Logger.error(TAG, internalError)
    // The listed errors are emitted and stop the stream; any StreamError not listed is only logged
    // and sent to telemetry.
    when (streamError) {
      StreamError.HINGE_CLOSED,
      StreamError.PERMISSIONS_DENIED,
      StreamError.CRITICAL_STREAM_ERROR,
      StreamError.THERMAL_HOT,
      StreamError.BATTERY_LOW,
      StreamError.PEAK_POWER_LIMIT,
      StreamError.TIMEOUT -> {
        _errors.tryEmit(streamError)
        stopStream()
      }
      StreamError.STREAM_ERROR -> {
        // A stream start error stops the stream unless it is already streaming
        if (errorId.category == Error.ErrorCategory.STREAM_START) {
          if (_state.value != StreamState.STREAMING) {
            _state.update { StreamState.STOPPED }
          }
        }
      }
    }
  }

  override suspend fun capturePhoto(): DatResult<PhotoData, CaptureError> {
    // A missing coordinator is checked before the state and reported as DeviceDisconnected.
    val currentCoordinator = coordinator ?: return DatResult.failure(CaptureError.DeviceDisconnected)

    if (_state.value != StreamState.STREAMING) {
      return DatResult.failure(CaptureError.NotStreaming)
    }

    return try {
      // withTimeout cancels the suspended coroutine after 10,000 ms, which runs the cancellation
      // handler and then reaches the catch block.
      withTimeout(10_000) {
        suspendCancellableCoroutine { continuation ->
          Logger.debug(TAG, "Taking photo")
          val request = PhotoCaptureRequest(continuation)
          // Only one capture can be pending; a second concurrent call gets CaptureInProgress
          // without reaching the coordinator.
          if (photoCaptureRequest.compareAndSet(null, request)) {
            // Clears the pending request on cancellation, including cancellation by the timeout.
            continuation.invokeOnCancellation {
              Logger.debug(TAG, "Photo capture coroutine cancelled, clearing pending request")
              photoCaptureRequest.set(null)
            }
            currentCoordinator.capturePhoto()
          } else {
            continuation.resume(DatResult.failure(CaptureError.CaptureInProgress)) {}
          }
        }
      }
    } catch (e: TimeoutCancellationException) {
      Logger.warning(TAG, "Photo capture timed out after 10000ms")
      telemetry.errorDidOccur(
          DatErrorAnalytics.fromDatError(CaptureError.CaptureFailed)
              .withInternalError("photo_capture_timeout: Photo capture timed out after 10000ms"),
          telemetryContext(),
      )
      // Clears and fails any request still stored before the timeout result is returned.
      cancelPendingPhotoCaptureRequest(CaptureError.CaptureFailed)
      DatResult.failure(CaptureError.CaptureFailed)
    }
  }

  override fun start(): DatResult<Unit, StreamError> {
    // The session id must exist before the first telemetry event of the attempt.
    ensureSessionId()
    telemetry.startAttemptDidBegin(telemetryContext(null))
    val currentState = _state.value
    // Any non-STOPPED state, including CLOSED after onClose, is rejected with STREAM_ERROR.
    if (currentState != StreamState.STOPPED) {
      Logger.warning(TAG, "start() called in unexpected state: $currentState")
      telemetry.initializationWasRejected(currentState)
      return DatResult.failure(StreamError.STREAM_ERROR)
    }

    Logger.debug(TAG, "Starting stream")
    synchronized(lock) {
      streamSessionStartElapsedMs = SystemClock.elapsedRealtime()
      restartAfterSessionReconnect = false
    }

    val (width, height) = getVideoResolution(streamConfiguration.videoQuality)
    telemetry.annotateStreamConfiguration(
        "${width}x${height}",
        getFrameRate(streamConfiguration.frameRate).toLong(),
        createVideoFormat().codec.toString(),
    )

    ensureCoroutineScope()

    synchronized(lock) {
      // Initialize active device
      if (activeDeviceIdentifier == null) {
        activeDeviceIdentifier = deviceIdentifier
      }
      // May be null if no linked device is known, in which case connectActiveDevice fails the
      // start with a critical error.
      activeDevice = deviceManager.getLinkedDevice(deviceIdentifier)
    }
    connectActiveDevice()
    telemetry.startAttemptDidComplete(telemetryContext(null))
    // Success means only that the attempt began; later failures arrive through the error flow and
    // the state flow.
    return DatResult.success(Unit)
  }

  /** Select and format audio settings for stream. */
  internal fun createAudioFormat(audioCodec: AudioCodec): AudioFormat =
      AudioFormat.defaultFormat.let {
        // Starts from the default audio format and replaces only the PCM sample rate and channel
        // count.
        when (audioCodec) {
          is AudioCodec.PCM ->
              it.copy(
                  sampleRate = audioCodec.sampleRate.hertz,
                  channelCount = audioCodec.numberOfChannels,
              )
        }
      }

  /** Select and format video settings for stream. */
  internal fun createVideoFormat(): VideoFormat {
    val defaultFormat = VideoFormat.defaultFormat
    val (width, height) = getVideoResolution(streamConfiguration.videoQuality)
    val frameRate = getFrameRate(streamConfiguration.frameRate)
    return defaultFormat.copy(
        width = width,
        height = height,
        frameRate = frameRate,
    )
  }

  /** Maps the requested frame rate onto a supported one. */
  internal fun getFrameRate(frameRate: Int): Int {
    val frameRates = VideoFormat.SUPPPORTED_FRAME_RATES
    // Clamping first keeps a request outside the supported range from matching nothing; an empty
    // supported list would make min() throw.
    val clamped = frameRate.coerceIn(frameRates.min(), frameRates.max())
    // The result is the first listed rate not above the clamped value, so with a list in
    // descending order a request between two supported rates rounds down to the lower one.
    return frameRates.first { clamped >= it }
  }

  /**
   * The first value is used as width and the second as height, so LOW yields a frame 360 wide and
   * 640 tall.
   */
  internal fun getVideoResolution(videoQuality: VideoQuality): Pair<Int, Int> =
      when (videoQuality) {
        VideoQuality.LOW -> 360 to 640 // 360P
        VideoQuality.MEDIUM -> 504 to 896 // 504P
        VideoQuality.HIGH -> 720 to 1280 // 720P
      }

  companion object {
    private const val TAG = "DAT:STREAM:StreamImpl"
  }
}
