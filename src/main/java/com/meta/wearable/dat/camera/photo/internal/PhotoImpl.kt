/*
 * Runs one photo capture session on a wearable device. Construction wires the callbacks, sets
 * state to STARTING and starts the coordinator and metadata receiver, and the first add-capability
 * success moves state to STARTED. capturePhoto records a fresh request id, arms a watchdog and
 * sends the command. Metadata and image payloads go into the media correlator, whose capture
 * callback disarms the watchdog and publishes the photo. Errors, timeouts and disconnects are
 * reported on the error flow, the watchdog job and pending request id are shared across callback
 * threads under timeoutLock, and onClose tears down and unhooks everything.
 */
package com.meta.wearable.dat.camera.photo.internal

import android.os.SystemClock
import android.util.Log
import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.camera.photo.Photo
import com.meta.wearable.dat.camera.photo.types.PhotoCaptureData
import com.meta.wearable.dat.camera.photo.types.PhotoConfiguration
import com.meta.wearable.dat.camera.photo.types.PhotoError
import com.meta.wearable.dat.camera.photo.types.PhotoQuality
import com.meta.wearable.dat.camera.photo.types.PhotoResolution
import com.meta.wearable.dat.camera.photo.types.PhotoState
import com.meta.wearable.dat.camera.photo.types.PhotoTransferProgress
import com.meta.wearable.dat.core.session.Capability
import com.meta.wearable.dat.core.session.DeviceSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.reflect.KClass

/**
 * Capability-based implementation of [com.meta.wearable.dat.camera.photo.Photo].
 */
internal class PhotoImpl(
    parentSession: DeviceSession,
    private val coordinator: PhotoEventCoordinator,
    private val metadataReceiver: MetadataReceiver,
    private val airshipReceiver: AirshipReceiver,
    private val mediaCorrelator: MediaCorrelator,
    private val configuration: PhotoConfiguration,
    private val telemetry: PhotoTelemetry = PhotoTelemetry(),
    private val captureTimeoutMs: Long = 30_000L,
    private val timeoutScope: CoroutineScope =
        WearableCoroutineScopes.applicationScopeOf(WearableDispatchers.io()),
) : Photo, Capability(parentSession) {

  /**
   * Gives each session a random id plus the device identifier; the same context is passed to every
   * telemetry call and to the correlator.
   */
  private val telemetryContext =
      PhotoTelemetry.Context(
          UUID.randomUUID().toString(),
          parentSession.device?.identifier,
          null,
          null,
      )
  /**
   * Monotonic start time, read once by onClose to report session length.
   */
  private val sessionStartElapsedMs = SystemClock.elapsedRealtime()

  private val _state = MutableStateFlow(PhotoState.STOPPED)
  /**
   * tryEmit never suspends here: with no replay, events sent while nobody collects are lost, and
   * slow collectors lose the oldest of 16 buffered items first.
   */
  private val _errors =
      MutableSharedFlow<PhotoError>(
          extraBufferCapacity = 16,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )
  private val _photoStream =
      MutableSharedFlow<PhotoCaptureData>(
          extraBufferCapacity = 16,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )
  private val _transferProgress =
      MutableSharedFlow<PhotoTransferProgress>(
          extraBufferCapacity = 16,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )

  // Capture watchdog. startCaptureTimeout() seeds it whenever a capture request is sent;
  // Airship transfer progress callbacks re-seed it as progress arrives, so a large, slow-but-live
  // transfer is never killed by a watchdog that fired before the image finished.
  // cancelCaptureTimeout() disarms it on delivery/disconnect/close.
  private val timeoutLock = Any()
  /**
   * Volatile because capturePhoto writes the request id without taking timeoutLock, while
   * callbacks read both fields from other threads.
   */
  @Volatile private var captureTimeoutJob: Job? = null
  @Volatile private var currentPhotoRequestId: String? = null

  override val state: StateFlow<PhotoState> = _state.asStateFlow()
  override val errors: SharedFlow<PhotoError> = _errors.asSharedFlow()
  override val photoStream: SharedFlow<PhotoCaptureData> = _photoStream.asSharedFlow()
  override val transferProgressStream: SharedFlow<PhotoTransferProgress> =
      _transferProgress.asSharedFlow()

  /**
   * Callbacks are wired before initialize() starts the coordinator, so an early setup response or
   * disconnect reaches its handler.
   */
  init {
    mediaCorrelator.setTelemetryContext(telemetryContext)
    wireCallbacks()
    initialize()
  }

  private fun initialize() {
    _state.value = PhotoState.STARTING
    telemetry.startDidBegin(telemetryContext)
    coordinator.startCapture()
    metadataReceiver.start(coordinator.device)
  }

  /** Wire internal callbacks to dispatch state transitions and emit events. */
  private fun wireCallbacks() {
    coordinator.setResponseCallback { response -> handleDwaResponse(response) }
    coordinator.setDisconnectCallback { handleDisconnect() }

    metadataReceiver.setMetadataCallback { payload ->
      mediaCorrelator.handleMetadata(payload.assetIDs, payload.data)
    }
    // Images arrive keyed by uuid, and the correlator pairs them with the metadata delivered
    // above.
    airshipReceiver.setImageCallback { uuid, data -> mediaCorrelator.handleImage(uuid, data) }
    // Re-arm the capture watchdog on transfer chunks so progress-with-no-completion is kept alive.
    airshipReceiver.setProgressCallback { progress ->
      noteCaptureTransferProgress()
      // The result of tryEmit is ignored; under the DROP_OLDEST overflow policy it does not fail.
      _transferProgress.tryEmit(progress)
    }
    mediaCorrelator.setCaptureCallback { captureData ->
      cancelCaptureTimeout()
      _photoStream.tryEmit(captureData)
    }
  }

  /**
   * Re-arms the watchdog only while one is armed and a request is pending. After a delivery the
   * job is null, and after a timeout the id is null, so late progress cannot revive a finished
   * capture.
   */
  private fun noteCaptureTransferProgress() {
    synchronized(timeoutLock) {
      if (captureTimeoutJob == null) return
      val rid = currentPhotoRequestId ?: return
      startCaptureTimeout(rid)
    }
  }

  /**
   * Each call cancels the previous job and restarts the full delay. With the default 30000 ms,
   * progress at 20 s moves the deadline from 30 s to 50 s after the request.
   */
  private fun startCaptureTimeout(requestId: String) {
    synchronized(timeoutLock) {
      captureTimeoutJob?.cancel()
      captureTimeoutJob =
          timeoutScope.launch {
            delay(captureTimeoutMs)
            synchronized(timeoutLock) {
              // Checked inside the lock: a cancel issued under the same lock after the delay ended
              // is still seen here, so a just-delivered photo does not also raise a timeout.
              if (!isActive) return@launch
              // A job left over from an older request does nothing once a newer capture has
              // replaced the id.
              if (currentPhotoRequestId != requestId) return@launch
              val elapsed = captureTimeoutMs
              Log.e(
                  TAG,
                  "Photo capture timed out after ${elapsed}ms — no photo received (requestId=$requestId). " +
                      "No delivery and no transfer progress since the watchdog was started or last restarted.",
              )
              // The id is cleared in both places so a photo that arrives late is not matched to
              // the timed-out request.
              currentPhotoRequestId = null
              mediaCorrelator.setCurrentPhotoRequestId(null)
              val code = "PHOTO_CAPTURE_TIMEOUT"
              telemetry.photoDidFail(code, requestId = requestId, context = telemetryContext)
              _errors.tryEmit(PhotoError.CAPTURE_FAILURE)
            }
          }
    }
  }

  private fun cancelCaptureTimeout() {
    synchronized(timeoutLock) {
      captureTimeoutJob?.cancel()
      captureTimeoutJob = null
    }
  }

  private fun handleDwaResponse(response: DwaCaptureResponse) {
    when (response) {
      is DwaCaptureResponse.AddCapabilitySuccess -> {
        // Only the STARTING to STARTED step is taken; repeated successes in other states change
        // nothing.
        if (_state.value == PhotoState.STARTING) {
          _state.value = PhotoState.STARTED
          telemetry.startDidComplete(telemetryContext)
        }
      }
      is DwaCaptureResponse.RemoveCapabilitySuccess -> {}
      is DwaCaptureResponse.GetImageSuccess -> {}
      is DwaCaptureResponse.Error -> {
        // An error during startup ends the session. In STARTED it counts as a failed capture, and
        // in any other state it is ignored.
        if (_state.value == PhotoState.STARTING) {
          coordinator.terminate()
          _state.value = PhotoState.STOPPED
          val code = "SETUP_FAILED"
          telemetry.startDidFail(code, response.code, telemetryContext)
          _errors.tryEmit(PhotoError.SETUP_FAILED)
        } else if (_state.value == PhotoState.STARTED) {
          val requestId: String?
          synchronized(timeoutLock) {
            cancelCaptureTimeout()
            requestId = currentPhotoRequestId
            currentPhotoRequestId = null
          }
          mediaCorrelator.setCurrentPhotoRequestId(null)
          val code = "CAPTURE_FAILURE"
          telemetry.photoDidFail(code, response.code, requestId, telemetryContext)
          _errors.tryEmit(PhotoError.CAPTURE_FAILURE)
        }
      }
    }
  }

  /**
   * A disconnect disarms the watchdog, forces STOPPED from any state and emits a single error.
   */
  private fun handleDisconnect() {
    cancelCaptureTimeout()
    _state.value = PhotoState.STOPPED
    val code = "DEVICE_DISCONNECTED"
    telemetry.errorDidOccur(code, context = telemetryContext)
    _errors.tryEmit(PhotoError.DEVICE_DISCONNECTED)
  }

  // Photo interface

  override val capabilityType: KClass<*>
    get() = Photo::class

  /**
   * The request id is made before the state check so a NOT_READY failure still has an id in
   * telemetry.
   */
  override fun capturePhoto(resolution: PhotoResolution, quality: PhotoQuality) {
    val requestId = UUID.randomUUID().toString()
    if (_state.value != PhotoState.STARTED) {
      val code = "NOT_READY"
      telemetry.photoDidFail(code, requestId = requestId, context = telemetryContext)
      _errors.tryEmit(PhotoError.NOT_READY)
      return
    }
    // The id must be set before the watchdog is armed, since the timeout job compares against it.
    // The command is sent last so that a fast response finds the request already registered.
    currentPhotoRequestId = requestId
    mediaCorrelator.setCurrentPhotoRequestId(requestId)
    telemetry.photoDidRequest(resolution.name, quality.name, requestId, telemetryContext)
    startCaptureTimeout(requestId)
    coordinator.sendCaptureCommand(resolution, quality)
  }

  /**
   * Shutdown stops the sources first, then clears the correlator, then removes the callbacks so
   * that no late event reaches this instance. STOPPED is set only after all of these steps.
   */
  override fun onClose() {
    _state.value = PhotoState.STOPPING
    telemetry.stopDidBegin(telemetryContext)
    cancelCaptureTimeout()
    coordinator.stopCapture()
    coordinator.terminate()
    metadataReceiver.stop()
    airshipReceiver.stop()
    // clear() returns the number of images it discarded, and that count is reported when the stop
    // completes.
    val imagesDropped = mediaCorrelator.clear()

    // Remove all callbacks
    coordinator.setResponseCallback(null)
    coordinator.setDisconnectCallback(null)
    metadataReceiver.setMetadataCallback(null)
    airshipReceiver.setImageCallback(null)
    airshipReceiver.setProgressCallback(null)
    mediaCorrelator.setCaptureCallback(null)

    _state.value = PhotoState.STOPPED

    // Integer division truncates: 125400 ms elapsed reports 125 seconds.
    val durationSeconds = (SystemClock.elapsedRealtime() - sessionStartElapsedMs) / 1000L
    telemetry.sessionDurationWasMeasured(durationSeconds.toInt(), telemetryContext)
    telemetry.stopDidComplete(imagesDropped, telemetryContext)
  }

  companion object {
    /**
     * Log tag used by the watchdog's timeout message.
     */
    private const val TAG = "DAT:CAPTURE:PhotoImpl"
  }
}
