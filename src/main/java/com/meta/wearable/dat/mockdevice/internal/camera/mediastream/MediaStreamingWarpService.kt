/*
 * Acts as a mock device's media streaming endpoint. Buffers arriving at onReceived are either
 * registration buffers, answered directly, or WARP messages, unwrapped into coordination,
 * video-control and audio-control handlers that reply with protobuf responses through one shared
 * WarpMessageHandler. A start request launches one streaming coroutine, fed by a physical camera
 * session when cameraFacing is set or by looping frames decoded from mediaFileUri.
 * isStreamingActive and streamingJob are the shared state that the stop paths clear. A collector
 * on the session state turns pause, resume and stop transitions into stream-stopped and resume
 * messages, using the last seen channel and transport header.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.facebook.wearable.common.comms.rtc.hera.proto.AudioStreamControlMessage
import com.facebook.wearable.common.comms.rtc.hera.proto.LinkMessageType
import com.facebook.wearable.common.comms.rtc.hera.proto.VideoStreamControlMessage
import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.mockdevice.api.camera.CameraFacing
import com.meta.wearable.dat.mockdevice.internal.MockDeviceError
import com.meta.wearable.dat.mockdevice.internal.session.SessionState
import com.meta.wearable.dat.mockdevice.internal.session.SessionStateObserver
import com.meta.wearable.dat.mockdevice.internal.transport.log
import com.meta.wearable.dat.mockdevice.internal.transport.trySend
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.LogConfig
import logging.Logger
import protocol.CodecConfig
import protocol.ConfigureAudioResponse
import protocol.ConfigureAudioStreamRequest
import protocol.ConfigureVideoResponse
import protocol.ConfigureVideoStreamRequest
import protocol.ControlStreamAction
import protocol.ControlStreamRequest
import protocol.ControlStreamResponse
import protocol.ErrorCode
import protocol.Result
import protocol.SessionSettings
import protocol.SessionVersion
import protocol.StreamStopped
import protocol.StreamStoppedReason
import protocol.UserEventAction
import protocol.UserEventNotification

/**
 * The session-state collector is launched while the instance is constructed and observes
 * transitions until onUnregister. isPermissionGranted defaults to granting everything; it gates
 * the configure handlers, stream start and resume, while the camera path also asks
 * cameraStreamProvider itself.
 */
internal class MediaStreamingWarpService(
    private val context: Context,
    private val mediaStreamProvider: MediaStreamProvider,
    private val sessionStateObserver: SessionStateObserver,
    private val cameraStreamProvider: CameraStreamProvider = CameraStreamProvider(),
    private val isPermissionGranted: (permission: String) -> Boolean = { true },
) : Service(51350) {

  // One handler both parses incoming WARP frames and builds every outgoing coordination, status,
  // frame and photo message.
  private val warpHandler = WarpMessageHandler()

  // Read at each start or resume, so changing it affects the next stream, not one already running.
  var mediaFileUri: Uri? = null
  // Photo sent for capture requests when no camera is set or the camera yields nothing; if null or
  // unreadable, a 1x1 JPEG is sent instead.
  var captureFileUri: Uri? = null

  /** Active physical camera target. When set, takes priority over mediaFileUri. */
  var cameraFacing: CameraFacing? = null

  // IO-dispatcher scope for the session-state collector, the streaming job and each photo capture,
  // so onReceived returns without waiting for them.
  private val scope = WearableCoroutineScopes.applicationScope(WearableDispatchers.io())
  // volatile: accessed from channel/session-state scope
  @Volatile private var activeChannel: RemoteChannel? = null
  // volatile: written from channel scope, read from session-state scope
  @Volatile private var lastWarpTransportHeader: Int = 0
  // volatile: written from session-state scope on pause/resume and from channel scope in
  // onDisconnected
  @Volatile internal var awaitingResumeRestart = false
  // Set true when a streaming job is launched and false by every stop; frame loops poll it, and
  // sendStreamStopped and the session-state collector use it to tell whether a stream is running.
  private val isStreamingActive = AtomicBoolean(false)
  // Both launch functions cancel the previous job before replacing it, so at most one streaming
  // coroutine is tracked.
  private var streamingJob: Job? = null
  // Last video start request from the client; stream width, height, fps and accepted mime types
  // come from it, with fallbacks when null.
  internal var videoConfig: VideoStreamControlMessage? = null
    private set
  // Replaced by every audio control message of any kind; cleared on disconnect and unregister.
  private var audioConfig: AudioStreamControlMessage? = null

  // Reacts to transitions, not repeated values: previousState starts at the current value, so a
  // first emission equal to it does nothing. Example: RUNNING, then PAUSED, then STOPPED sends
  // only the user-pause stop, because the pause already cleared isStreamingActive and the STOPPED
  // branch finds nothing streaming.
  private val sessionStateJob =
      scope.launch {
        var previousState = sessionStateObserver.sessionState.value
        sessionStateObserver.sessionState.collect { currentState ->
          if (currentState == SessionState.PAUSED && previousState != SessionState.PAUSED) {
            if (isStreamingActive.get()) {
              // Marked only when a stream was running, so resuming never starts a stream the
              // client had not asked for.
              awaitingResumeRestart = true
              sendStreamStoppedForUserPause()
            }
          } else if (currentState == SessionState.RUNNING && previousState == SessionState.PAUSED) {
            if (awaitingResumeRestart) {
              awaitingResumeRestart = false
              // The restart uses whatever source is configured now, which may differ from the one
              // that was paused.
              sendStreamResume()
            }
          } else if (currentState == SessionState.STOPPED && previousState != SessionState.STOPPED) {
            // A pending restart from an earlier pause must not survive a stop, or a later pause
            // and resume would restart it.
            awaitingResumeRestart = false
            if (isStreamingActive.get()) {
              sendStreamStoppedForSystemShutdown()
            }
          }
          previousState = currentState
        }
      }

  companion object {
    private const val TAG = "MediaStreamingMockWarpService"
  }

  // Paces frames against a fixed grid anchored at construction, not at the previous frame, so
  // sleep overshoot does not accumulate. At 30 fps the interval is 33_333_333 ns and 33_333 µs;
  // fps must be positive for these to be finite.
  class FrameTimer(fps: Double) {
    private val startTimeNanos = System.nanoTime()
    private val frameIntervalNanos = (1e9 / fps).toLong()
    private val frameIntervalUs = (1e6 / fps).toLong()

    /**
     * Depends on the index alone, not on wall time: index 3 at 30 fps gives 99_999 µs. Int times
     * Long widens to Long.
     */
    fun getPresentationTimeUs(frameIndex: Int): Long {
      return frameIndex * frameIntervalUs
    }

    /**
     * Sleeps until the first grid point after now. At 30 fps, 50 ms after start gives
     * nextFrameIndex 50_000_000 / 33_333_333 + 1 = 2, a target of 66_666_666 ns and a sleep of 16
     * ms plus 666_666 ns. A late caller skips to the next grid point instead of catching up on
     * missed ones.
     */
    fun waitForNextFrame() {
      val currentTimeNanos = System.nanoTime()
      val elapsedNanos = currentTimeNanos - startTimeNanos
      val nextFrameIndex = (elapsedNanos / frameIntervalNanos) + 1
      val nextFrameTimeNanos = startTimeNanos + (nextFrameIndex * frameIntervalNanos)
      val sleepNanos = nextFrameTimeNanos - currentTimeNanos

      if (sleepNanos > 0) {
        val sleepMs = sleepNanos / 1_000_000
        val sleepNs = (sleepNanos % 1_000_000).toInt()
        if (sleepMs > 0) {
          Thread.sleep(sleepMs, sleepNs)
        } else if (sleepNs > 500_000) {
          Thread.sleep(0, sleepNs)
        }
      }
    }
  }

  // Uses the default MediaStreamProvider and CameraStreamProvider with the caller's permission
  // check.
  constructor(
      context: Context,
      sessionStateObserver: SessionStateObserver,
      isPermissionGranted: (permission: String) -> Boolean,
  ) : this(context, MediaStreamProvider(), sessionStateObserver, isPermissionGranted = isPermissionGranted)

  // Copies the payload into a direct buffer of exactly its size, flipped so position is 0 and
  // limit is the size, ready for the handlers that parse buffer.bytes. The little-endian order
  // does not change the copied bytes.
  private fun createTypedBufferFromPayload(type: Int, payload: ByteArray): TypedBuffer {
    val buffer = ByteBuffer.allocateDirect(payload.size).apply {
      order(ByteOrder.LITTLE_ENDIAN)
      put(payload)
      flip()
    }
    return TypedBuffer(type, buffer)
  }

  // Unlike video, every audio control message is stored, not just start requests. A start request
  // is answered with an audio status message on the same transport header; end requests are only
  // logged. Parse failures are caught and logged with no reply.
  private fun handleAudioToSource(channel: RemoteChannel, transportHeader: Int, data: ByteBuffer) {
    try {
      val bytes = ByteArray(data.remaining())
      data.get(bytes)
      val audioMsg = AudioStreamControlMessage.parseFrom(bytes)
      Logger.debug(TAG, "AudioStreamControlMessage received for streamId=${audioMsg.streamId}")
      audioConfig = audioMsg

      when {
        audioMsg.hasStartRequest() -> {
          val startRequest = audioMsg.startRequest
          val capabilities = startRequest.capabilitiesList.firstOrNull()
          val clientCapabilities = startRequest.capabilitiesList.map { it.mime }

          Logger.debug(
              TAG,
              "Audio StartRequest: capabilities: $clientCapabilities, " +
                  "first capability: ${capabilities?.maxSampleRate}Hz, ${capabilities?.maxChannels}ch",
          )

          // Fallbacks apply only when the capability list is empty; a capability with a field left
          // unset passes the protobuf default through as is.
          val sampleRate = capabilities?.maxSampleRate ?: 48000
          val channelCount = capabilities?.maxChannels ?: 2

          warpHandler.sendAudioStreamStatusMessage(
              channel,
              transportHeader,
              sampleRate,
              channelCount,
          )

          Logger.debug(TAG, "Sent AudioStreamStatusMessage for streamId=${audioMsg.streamId}")
        }
        audioMsg.hasEndRequest() -> {
          Logger.debug(TAG, "Audio EndRequest received")
        }
        else -> {
          Logger.warn(TAG, "Unknown AudioStreamControlMessage payload")
        }
      }
    } catch (e: Exception) {
      Logger.errorWithCause(TAG, "Failed to parse AudioStreamControlMessage", e)
    }
  }

  // Replies with a ConfigureAudioResponse as coordination type 4 on the sender's transport header.
  // Only an enabling request needs microphone permission; a disabling one always succeeds. The
  // format is logged, not stored. A parse exception is not caught here and leaves through
  // onReceived.
  private fun handleConfigureAudioStream(
      channel: RemoteChannel,
      transportHeader: Int,
      buffer: TypedBuffer,
  ) {
    val configMsg = ConfigureAudioStreamRequest.parseFrom(buffer.bytes)
    val enabled = configMsg.enabled

    if (configMsg.hasFormat()) {
      val audioFormat = configMsg.format
      Logger.debug(TAG, "Audio stream configured - enabled: $enabled")
      Logger.debug(TAG, "Audio format - mime: ${audioFormat.mime}")
      Logger.debug(TAG, "Audio format - sampleRate: ${audioFormat.sampleRate}Hz")
      Logger.debug(TAG, "Audio format - bitrate: ${audioFormat.bitrate}bps")
      Logger.debug(TAG, "Audio format - channels: ${audioFormat.channels}")
      Logger.debug(TAG, "Audio format - codecProfile: ${audioFormat.codecProfile}")
    } else {
      Logger.debug(TAG, "Audio stream configured - enabled: $enabled (no config provided)")
    }

    if (enabled && !isPermissionGranted(Permission.MICROPHONE.androidPermissionName)) {
      Logger.warn(TAG, "Microphone permission not granted, denying audio stream configuration")
      val errorResponse =
          ConfigureAudioResponse.newBuilder()
              .setResult(
                  Result.newBuilder()
                      .setErrorCode(ErrorCode.ERROR_CODE_INVALID_PARAMETER)
                      .setErrorMessage("permission denied: android.permission.MICROPHONE")
                      .build()
              )
              .build()
      warpHandler.sendCoordinationMessage(
          channel,
          transportHeader,
          4,
          errorResponse.toByteArray(),
      )
      return
    }

    val response =
        ConfigureAudioResponse.newBuilder()
            .setResult(Result.newBuilder().setErrorCode(ErrorCode.ERROR_CODE_SUCCESS).build())
            .build()

    warpHandler.sendCoordinationMessage(
        channel,
        transportHeader,
        4,
        response.toByteArray(),
    )
  }

  // Same shape as the audio handler, but it replies as type 6, and the camera check runs whether
  // or not enabled is set, so a disabled request is also denied without permission. The format is
  // only logged; streaming takes its values from the video start request instead.
  private fun handleConfigureVideoStream(
      channel: RemoteChannel,
      transportHeader: Int,
      buffer: TypedBuffer,
  ) {
    val configMsg = ConfigureVideoStreamRequest.parseFrom(buffer.bytes)
    val enabled = configMsg.enabled

    if (configMsg.hasFormat()) {
      val videoFormat = configMsg.format
      Logger.debug(TAG, "Video stream configured - enabled: $enabled")
      Logger.debug(TAG, "Video format - mime: ${videoFormat.mime}")
      Logger.debug(TAG, "Video format - width: ${videoFormat.width}x${videoFormat.height}")
      Logger.debug(TAG, "Video format - bitrate: ${videoFormat.bitrate}bps")
      Logger.debug(TAG, "Video format - frameRate: ${videoFormat.frameRate}fps")
      Logger.debug(TAG, "Video format - iFrameInterval: ${videoFormat.iFrameInterval}s")
      Logger.debug(TAG, "Video format - eisMode: ${videoFormat.eisMode}")
      Logger.debug(TAG, "Video format - captureFrameRate: ${videoFormat.captureFrameRate}fps")
      Logger.debug(
          TAG,
          "Video format - livePreview: ${videoFormat.livePreviewWidth}x${videoFormat.livePreviewHeight}",
      )
    } else {
      Logger.debug(TAG, "Video stream configured - enabled: $enabled (no config provided)")
    }

    if (!isPermissionGranted(Permission.CAMERA.androidPermissionName)) {
      Logger.warn(TAG, "Camera permission not granted, denying video stream configuration")
      val errorResponse =
          ConfigureVideoResponse.newBuilder()
              .setResult(
                  Result.newBuilder()
                      .setErrorCode(ErrorCode.ERROR_CODE_INVALID_PARAMETER)
                      .setErrorMessage("permission denied")
                      .build()
              )
              .build()
      warpHandler.sendCoordinationMessage(
          channel,
          transportHeader,
          6,
          errorResponse.toByteArray(),
      )
      return
    }

    val response =
        ConfigureVideoResponse.newBuilder()
            .setResult(Result.newBuilder().setErrorCode(ErrorCode.ERROR_CODE_SUCCESS).build())
            .build()

    warpHandler.sendCoordinationMessage(
        channel,
        transportHeader,
        6,
        response.toByteArray(),
    )
  }

  // Replies to start and stop with a ControlStreamResponse of type 8 that echoes requestNonce.
  // errorCode stays SUCCESS on the paths that reach it, because failures reply through
  // sendStreamStartFailed instead. Other actions get no reply.
  private fun handleControlStreamRequest(
      channel: RemoteChannel,
      transportHeader: Int,
      buffer: TypedBuffer,
  ) {
    val request = ControlStreamRequest.parseFrom(buffer.bytes)
    Logger.debug(TAG, "Control stream request with action: ${request.action}")

    var errorCode = ErrorCode.ERROR_CODE_SUCCESS
    when (request.action) {
      // Checks run in this order, and the first failure replies with an error and returns: session
      // RUNNING, camera permission, the camera path if cameraFacing is set, otherwise a video file
      // with frames and a non-empty codec config, and last a mime match.
      ControlStreamAction.CONTROL_STREAM_ACTION_MEDIA_START -> {
        Logger.debug(TAG, "Starting mock streaming")
        if (sessionStateObserver.sessionState.value != SessionState.RUNNING) {
          sendStreamStartFailed(
              channel,
              transportHeader,
              request.requestNonce,
              "Session is not running: state=${sessionStateObserver.sessionState.value}",
          )
          return
        }
        if (!isPermissionGranted(Permission.CAMERA.androidPermissionName)) {
          sendStreamStartFailed(
              channel,
              transportHeader,
              request.requestNonce,
              "Camera permission denied",
          )
          return
        }

        // Physical camera path — takes priority when CameraFacing is set.
        val facing = cameraFacing
        if (facing != null) {
          startCameraStreaming(channel, transportHeader, request.requestNonce, facing)
          return
        }

        // Video file path.
        val mediaUri = mediaFileUri
        // Reached only when no camera is selected; the message tells the caller which sources can
        // be configured.
        if (mediaUri == null) {
          sendStreamStartFailed(
              channel,
              transportHeader,
              request.requestNonce,
              "No camera source configured." +
                  " Call MockCameraKit.setCameraFeed() with a video URI or CameraFacing" +
                  " before starting a stream.",
          )
          return
        }

        // Frames are loaded synchronously here, before any reply is sent.
        val mediaStreamData = mediaStreamProvider.provideVideoFrameData(context, mediaUri)

        // configFrame must have bytes left, because it is sent as the codec configuration and
        // prepended to the first frame.
        if (mediaStreamData == null || mediaStreamData.frames.isEmpty() ||
            !mediaStreamData.configFrame.hasRemaining()) {
          sendStreamStartFailed(
              channel,
              transportHeader,
              request.requestNonce,
              "No video frames available for $mediaUri",
          )
          return
        }

        videoConfig?.let { vc ->
          if (vc.hasStartRequest()) {
            val clientMimes = vc.startRequest.capabilitiesList.map { it.mime }
            // An empty capability list accepts any mime type; otherwise the file's mime must equal
            // one of them, ignoring case. Example: clientMimes [video/avc] accepts VIDEO/AVC but
            // rejects video/hevc.
            if (clientMimes.isNotEmpty() && clientMimes.none { it.equals(mediaStreamData.mimeType, ignoreCase = true) }) {
              sendStreamStartFailed(
                  channel,
                  transportHeader,
                  request.requestNonce,
                  "Video mime type ${mediaStreamData.mimeType} not supported. " +
                      "Client capabilities: $clientMimes",
              )
              return
            }
          }
        }

        val response =
            ControlStreamResponse.newBuilder()
                .setRequestNonce(request.requestNonce)
                .setResult(Result.newBuilder().setErrorCode(errorCode).build())
                .build()
        Logger.debug(TAG, "sendWarpMessage ControlStreamResponse")
        // The success reply goes out before the job is launched, so the client sees it before the
        // codec config and frames.
        warpHandler.sendCoordinationMessage(
            channel,
            transportHeader,
            8,
            response.toByteArray(),
        )

        startMockMediaStreaming(
            channel,
            transportHeader,
            mediaStreamData,
        )
      }
      ControlStreamAction.CONTROL_STREAM_ACTION_MEDIA_STOP -> {
        Logger.debug(TAG, "Stopping mock streaming")
        // Streaming stops before the reply, and the reply reports success even when nothing was
        // streaming.
        stopMockStreaming(channel)
        val response =
            ControlStreamResponse.newBuilder()
                .setRequestNonce(request.requestNonce)
                .setResult(Result.newBuilder().setErrorCode(errorCode).build())
                .build()
        warpHandler.sendCoordinationMessage(
            channel,
            transportHeader,
            8,
            response.toByteArray(),
        )
        log(true, WearablesSDKMockServiceEventType.STREAM_STOP)
      }
      else -> {
        Logger.debug(TAG, "Unsupported control stream action: ${request.action}")
      }
    }
  }

  // Sends each coordination type to its handler, rewrapping the payload in a TypedBuffer tagged
  // with that type; every reply reuses the incoming transport header. Type 19 is accepted without
  // action and unknown types are only warned about, neither with a reply.
  private fun handleCoordinationMessageType(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      msgType: Int,
      payload: ByteArray,
  ) {
    when (msgType) {
      27 -> {
        Logger.debug(TAG, "MESSAGE_TYPE_SESSION_SETTINGS")
        handleSessionSettings(
            channel,
            warpTransportHeader,
            createTypedBufferFromPayload(msgType, payload),
        )
      }
      3 -> {
        Logger.debug(TAG, "MESSAGE_TYPE_CONFIGURE_AUDIO_STREAM_REQUEST")
        handleConfigureAudioStream(
            channel,
            warpTransportHeader,
            createTypedBufferFromPayload(msgType, payload),
        )
      }
      5 -> {
        Logger.debug(TAG, "MESSAGE_TYPE_CONFIGURE_VIDEO_STREAM_REQUEST")
        handleConfigureVideoStream(
            channel,
            warpTransportHeader,
            createTypedBufferFromPayload(msgType, payload),
        )
      }
      7 -> {
        Logger.debug(TAG, "MESSAGE_TYPE_CONTROL_STREAM_REQUEST")
        handleControlStreamRequest(
            channel,
            warpTransportHeader,
            createTypedBufferFromPayload(msgType, payload),
        )
      }
      23 -> {
        Logger.debug(TAG, "MESSAGE_TYPE_USER_EVENT_NOTIFICATION")
        handleUserEventNotification(
            channel,
            warpTransportHeader,
            createTypedBufferFromPayload(msgType, payload),
        )
      }
      19 -> {
        Logger.debug(TAG, "Received StreamingLifecycleNotification")
        // No action required
      }
      else -> {
        Logger.warn(TAG, "Unhandled coordination message type: $msgType")
      }
    }
  }

  // The message must be exactly 4 bytes, read as a big-endian signed integer through BigInteger:
  // 00 00 00 05 gives 5. If buffer.bytes is null the array stays zeroed and the id reads as 0. The
  // reply uses the same buffer type with local id 1 written in ByteBuffer's default big-endian
  // order, as 00 00 00 01.
  private fun handleRegistrationMessage(channel: RemoteChannel, buffer: TypedBuffer) {
    Logger.info(TAG, "[Registration] Received registration message, size=${buffer.size}")

    if (buffer.size != 4) {
      Logger.error(TAG, "[Registration] Invalid registration message size: ${buffer.size}, expected 4")
      return
    }

    val nodeIdBytes = ByteArray(buffer.size)
    buffer.bytes?.get(nodeIdBytes)
    val remoteNodeId = BigInteger(nodeIdBytes).toInt()
    Logger.info(TAG, "[Registration] Remote node ID: $remoteNodeId")

    val localNodeId = 1
    val responseData = ByteBuffer.allocateDirect(4)
    responseData.putInt(localNodeId)
    responseData.flip()
    channel.trySend(TypedBuffer(52986, responseData))
    Logger.info(TAG, "[Registration] Sent registration response with local node ID: $localNodeId")
  }

  // Echoes the client's own min and max versions back as the supported range, so any range offered
  // is accepted: offering 1 to 3 returns 1 to 3. The reply uses type 27, the same as the request.
  private fun handleSessionSettings(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      buffer: TypedBuffer,
  ) {
    val settings = SessionSettings.parseFrom(buffer.bytes)
    Logger.debug(TAG, "Session settings - app: ${settings.app}")
    Logger.debug(
        TAG,
        "Supported versions - min: ${settings.supportedVersions.minVersion}, " +
            "max: ${settings.supportedVersions.maxVersion}",
    )

    val responseVersion =
        SessionVersion.newBuilder()
            .setMinVersion(settings.supportedVersions.minVersion)
            .setMaxVersion(settings.supportedVersions.maxVersion)
            .build()

    val response = SessionSettings.newBuilder().setSupportedVersion(responseVersion).build()

    warpHandler.sendCoordinationMessage(
        channel,
        warpTransportHeader,
        27,
        response.toByteArray(),
    )
  }

  // Only photo capture is acted on; every other action is logged and reported as a failed
  // HANDLE_MESSAGE event, with no reply to the client.
  private fun handleUserEventNotification(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      buffer: TypedBuffer,
  ) {
    val notification = UserEventNotification.parseFrom(buffer.bytes)
    Logger.debug(TAG, "User event: ${notification.userEvent}, action: ${notification.action}")

    when (notification.action) {
      UserEventAction.USER_EVENT_ACTION_PHOTO_CAPTURE -> {
        Logger.debug(TAG, "Photo capture requested")
        handlePhotoCaptureRequest(channel, warpTransportHeader)
      }
      else -> {
        val message = "Unhandled user event action: ${notification.action}"
        Logger.debug(TAG, message)
        log(
            success = false,
            eventType = WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
            analytics =
                DatErrorAnalytics.fromDatError(MockDeviceError.STREAMING_UNHANDLED_USER_ACTION)
                    .withInternalError(message),
            error = message,
        )
      }
    }
  }

  // Runs on the IO scope so reading a camera frame or file does not hold up message handling. An
  // exception from reading or sending is caught and logged as a failed CAPTURE event; success is
  // logged after sendPhotoInChunks returns.
  private fun handlePhotoCaptureRequest(channel: RemoteChannel, warpTransportHeader: Int) {
    scope.launch {
      try {
        val data = getPhotoCaptureData()
        warpHandler.sendPhotoInChunks(channel, data, warpTransportHeader)
        Logger.debug(TAG, "Photo capture sent, size: ${data.remaining()} bytes")
        this@MediaStreamingWarpService.log(success = true, eventType = WearablesSDKMockServiceEventType.CAPTURE)
      } catch (e: Exception) {
        Logger.errorWithCause(TAG, "Exception during photo capture", e)
        this@MediaStreamingWarpService.log(
            success = false,
            eventType = WearablesSDKMockServiceEventType.CAPTURE,
            analytics =
                DatErrorAnalytics.fromDatError(MockDeviceError.PHOTO_CAPTURE)
                    .withInternalError(e.message),
            error = "Exception: ${e.message}",
        )
      }
    }
  }

  // An end request stops streaming without sending StreamStopped or any reply. Key frame, sink
  // parameter and receiver report messages are only logged. Parse errors are caught and logged.
  private fun handleVideoToSource(
      channel: RemoteChannel,
      transportHeader: Int,
      data: ByteBuffer,
  ) {
    try {
      val bytes = ByteArray(data.remaining())
      data.get(bytes)

      val videoMsg = VideoStreamControlMessage.parseFrom(bytes)
      Logger.debug(TAG, "VideoStreamControlMessage received for streamId=${videoMsg.streamId}")
      // Overwritten only by start requests, and cleared on disconnect. Width, height, fps and the
      // mime check later read the last start request stored.
      if (videoMsg.hasStartRequest()) videoConfig = videoMsg

      when {
        videoMsg.hasStartRequest() -> {
          val startRequest = videoMsg.startRequest
          val preferredWidth = startRequest.preferredWidth
          val preferredHeight = startRequest.preferredHeight
          val preferredFps = startRequest.preferredFps
          val clientCapabilities = startRequest.capabilitiesList

          Logger.debug(
              TAG,
              "Video StartRequest: ${preferredWidth}x${preferredHeight} @ ${preferredFps}fps, " +
                  "capabilities: ${clientCapabilities.map { it.mime }}",
          )
        }
        videoMsg.hasEndRequest() -> {
          Logger.debug(TAG, "Video EndRequest received")
          stopMockStreaming(channel)
        }
        videoMsg.hasKeyFrameRequest() -> {
          val keyFrameRequest = videoMsg.keyFrameRequest
          Logger.debug(TAG, "KeyFrameRequest received (nonce=${keyFrameRequest.requestNonce})")
        }
        videoMsg.hasSinkParams() -> {
          val sinkParams = videoMsg.sinkParams
          Logger.debug(
              TAG,
              "VideoSinkParams: ${sinkParams.width}x${sinkParams.height} @ ${sinkParams.fps}fps",
          )
        }
        videoMsg.hasReceiverReport() -> {
          Logger.debug(TAG, "Video ReceiverReport received")
        }
        else -> {
          Logger.warn(TAG, "Unknown VideoStreamControlMessage payload")
        }
      }
    } catch (e: Exception) {
      Logger.errorWithCause(TAG, "Failed to parse VideoStreamControlMessage", e)
    }
  }

  // Handles buffer type 0: splits the WARP header from the protobuf body and dispatches by
  // comparing warpType with LinkMessageType ordinals. A null body, an unparsable header or an
  // empty body ends handling with no reply.
  private fun handleWarpRegularMessage(
      channel: RemoteChannel,
      buffer: TypedBuffer,
  ) {
    val bytes = buffer.bytes ?: return

    val warpMessage = warpHandler.parseMessage(bytes)

    if (warpMessage == null) {
      Logger.error(TAG, "Failed to parse WARP message")
      return
    }

    val (warpHeader, protobufData) = warpMessage
    // Recorded from every parsed message because pause, stop and resume messages start outside any
    // request and reuse the most recent header.
    lastWarpTransportHeader = warpHeader.warpTransportHeader

    // Only format the header when debug logging is enabled.
    if (LogConfig.logger.isLoggable(3)) {
      Logger.debug(
          TAG,
          "Parsed WARP header: VMCI=0x%02x, warpType=0x%02x, seq=%d, chunksRemaining=%d"
              .format(
                  warpHeader.warpTransportHeader,
                  warpHeader.warpType,
                  warpHeader.seq,
                  warpHeader.chunksRemaining,
              ),
      )
    }

    if (protobufData.remaining() <= 0) {
      Logger.error(TAG, "No protobuf payload after WARP header")
      return
    }

    when (warpHeader.warpType) {
      LinkMessageType.Coordination.ordinal -> {
        // The coordination wrapper carries its own type and payload; both go on with the WARP
        // frame's transport header so replies return on the same transport.
        val coordMsg = warpHandler.parseCoordinationMessage(protobufData)
        Logger.debug(TAG, "CoordinationMessage type: ${coordMsg?.type}")
        if (coordMsg == null) {
          Logger.error(TAG, "Failed to parse CoordinationMessage")
          return
        }
        handleCoordinationMessageType(
            channel,
            warpHeader.warpTransportHeader,
            coordMsg.type,
            coordMsg.payload.toByteArray(),
        )
      }
      LinkMessageType.VideoToSource.ordinal -> {
        Logger.debug(TAG, "Received VideoToSource control message (warpType=${warpHeader.warpType})")
        handleVideoToSource(
            channel,
            warpHeader.warpTransportHeader,
            protobufData,
        )
      }
      LinkMessageType.AudioToSource.ordinal -> {
        Logger.debug(TAG, "Received AudioToSource control message (warpType=${warpHeader.warpType})")
        handleAudioToSource(
            channel,
            warpHeader.warpTransportHeader,
            protobufData,
        )
      }
      else -> {
        Logger.warn(TAG, "Received unsupported WARP message type (warpType=${warpHeader.warpType})")
      }
    }
  }

  // Replaces any running job, then sends the codec config as type 1, a stream status with the
  // start request's size, and frames as the camera session emits them. Pacing comes from the
  // session flow; FrameTimer here only supplies timestamps.
  private fun launchCameraStreamingJob(
      channel: RemoteChannel,
      transportHeader: Int,
      session: CameraStreamProvider.CameraStreamSession,
  ) {
    streamingJob?.cancel()
    isStreamingActive.set(true)
    streamingJob =
        scope.launch {
          try {
            // ByteString.copyFrom reads the buffer's remaining bytes and advances its position,
            // which is why the first frame below rewinds a duplicate to read the config again.
            val codecConfig =
                CodecConfig.newBuilder()
                    .clear()
                    .setPayload(
                        com.google.protobuf.ByteString.copyFrom(session.configData)
                    )
                    .build()
            warpHandler.sendCoordinationMessage(
                channel,
                transportHeader,
                1,
                codecConfig.toByteArray(),
            )

            // Read once at launch, so a start request arriving mid-stream has no effect until the
            // next launch.
            val videoConfigMsg = videoConfig
            val startRequest = videoConfigMsg?.startRequest
            // The 504x896 at 30 fps fallbacks apply only when videoConfig is null, that is, when
            // no start request has arrived. Once one is stored, its startRequest
            // fields are used as they are.
            val width = startRequest?.preferredWidth ?: 504
            val height = startRequest?.preferredHeight ?: 896
            val fps = startRequest?.preferredFps ?: 30

            warpHandler.sendVideoStreamStatusMessage(
                channel,
                transportHeader,
                width,
                height,
            )

            val frameTimer = FrameTimer(fps.toDouble())
            var frameIndex = 0
            var isFirstFrame = true

            // Once isStreamingActive is false, the remaining frames are skipped, but collection
            // goes on until the job is cancelled.
            session.frames.collect { frameData ->
              if (!isStreamingActive.get()) return@collect

              // The first frame is sent as config bytes followed by frame bytes in one heap
              // buffer; later frames are sent as emitted. Example: 40 config bytes and a 9_000
              // byte frame make one 9_040 byte payload.
              val payload: ByteBuffer =
                  if (isFirstFrame) {
                    isFirstFrame = false
                    val cfgBuf = session.configData.duplicate().also { it.rewind() }
                    ByteBuffer.allocate(cfgBuf.remaining() + frameData.remaining())
                        .apply {
                          put(cfgBuf)
                          put(frameData)
                          flip()
                        }
                  } else {
                    frameData
                  }

              // Timestamps come from the send count, not the capture time: at 30 fps the fourth
              // frame sent is stamped 99_999 µs.
              val pts = frameTimer.getPresentationTimeUs(frameIndex)
              warpHandler.sendVideoFrame(channel, payload, pts, transportHeader)
              frameIndex++

              if (frameIndex % 60 == 0) {
                Logger.debug(TAG, "Camera streaming: sent $frameIndex frames")
              }
            }
          } catch (e: Exception) {
            Logger.errorWithCause(TAG, "Exception during camera streaming", e)
            this@MediaStreamingWarpService.log(
                success = false,
                WearablesSDKMockServiceEventType.STREAM_START,
                analytics =
                    DatErrorAnalytics.fromDatError(MockDeviceError.STREAMING_ERROR)
                        .withInternalError(e.message),
                error = "Exception during camera streaming: ${e.message}"
            )
          }
        }
  }

  // Checks camera permission again through cameraStreamProvider, then opens a capture at 30 fps;
  // either failure replies with a start error. The success reply and the job launch come only
  // after capture has started.
  private fun startCameraStreaming(
      channel: RemoteChannel,
      transportHeader: Int,
      requestNonce: Int,
      facing: CameraFacing,
  ) {
    if (!cameraStreamProvider.isCameraPermissionGranted(context)) {
      sendStreamStartFailed(
          channel,
          transportHeader,
          requestNonce,
          "permission denied: android.permission.CAMERA",
      )
      return
    }
    val session =
        cameraStreamProvider.startCapture(context, facing, fps = 30) ?: run {
          sendStreamStartFailed(
              channel,
              transportHeader,
              requestNonce,
              "Failed to start camera capture for $facing",
          )
          return
        }

    val response =
        ControlStreamResponse.newBuilder()
            .setRequestNonce(requestNonce)
            .setResult(
                Result.newBuilder().setErrorCode(ErrorCode.ERROR_CODE_SUCCESS).build()
            )
            .build()
    warpHandler.sendCoordinationMessage(
        channel,
        transportHeader,
        8,
        response.toByteArray(),
    )

    launchCameraStreamingJob(channel, transportHeader, session)
    log(true, WearablesSDKMockServiceEventType.STREAM_START)
  }

  // Does nothing without a connected channel or a running stream. StreamStopped goes out as type
  // 13 on the last transport header before streaming stops, so a second call finds the flag
  // cleared and sends nothing.
  private fun sendStreamStopped(reason: StreamStoppedReason) {
    val channel = activeChannel ?: return
    if (!isStreamingActive.get()) return
    Logger.debug(TAG, "Sending ControlStreamStopped with reason=$reason")
    val stopped = StreamStopped.newBuilder().setReason(reason).build()
    warpHandler.sendCoordinationMessage(
        channel,
        lastWarpTransportHeader,
        13,
        stopped.toByteArray(),
    )
    stopMockStreaming(channel)
  }

  internal fun sendStreamStoppedForUserPause() =
      sendStreamStopped(StreamStoppedReason.STREAM_STOPPED_REASON_USER_PAUSE)

  internal fun sendStreamStoppedForSystemShutdown() =
      sendStreamStopped(StreamStoppedReason.STREAM_STOPPED_REASON_SYSTEM_SHUTDOWN)

  // Sends a REQUEST_SG_CAMERA_ON notification as type 23 first, even if the checks that follow
  // refuse the restart. A restart sends no ControlStreamResponse because there is no request
  // nonce. The camera path uses the stored start request's fps, defaulting to 30; the file path
  // reloads mediaFileUri and, unlike a start request, only checks that frames exist.
  internal fun sendStreamResume() {
    val channel = activeChannel ?: return

    Logger.debug(TAG, "Sending REQUEST_SG_CAMERA_ON to resume streaming")
    val notification = UserEventNotification.newBuilder()
        .setAction(UserEventAction.USER_EVENT_ACTION_REQUEST_SG_CAMERA_ON)
        .build()
    warpHandler.sendCoordinationMessage(
        channel,
        lastWarpTransportHeader,
        23,
        notification.toByteArray(),
    )

    if (sessionStateObserver.sessionState.value != SessionState.RUNNING) {
      Logger.warn(TAG, "Cannot resume streaming - session not running: state=${sessionStateObserver.sessionState.value}")
      return
    }
    if (!isPermissionGranted(Permission.CAMERA.androidPermissionName)) {
      Logger.warn(TAG, "Cannot resume streaming - camera permission denied")
      return
    }

    val facing = cameraFacing
    if (facing != null) {
      if (!cameraStreamProvider.isCameraPermissionGranted(context)) {
        Logger.error(TAG, "Cannot resume streaming - permission denied: android.permission.CAMERA")
        return
      }
      val vc = videoConfig
      val configuredFps = vc?.startRequest?.preferredFps ?: 30
      val session =
          cameraStreamProvider.startCapture(context, facing, fps = configuredFps) ?: run {
            Logger.error(TAG, "Failed to start camera capture for $facing")
            return
          }
      launchCameraStreamingJob(channel, lastWarpTransportHeader, session)
    } else {
      // With neither cameraFacing nor mediaFileUri set, nothing restarts.
      val mediaUri = mediaFileUri ?: return
      val mediaStreamData = mediaStreamProvider.provideVideoFrameData(context, mediaUri)
      if (mediaStreamData == null || mediaStreamData.frames.isEmpty()) {
        Logger.error(TAG, "No video frames available for $mediaUri")
        return
      }
      startMockMediaStreaming(
          channel,
          lastWarpTransportHeader,
          mediaStreamData,
      )
    }
  }

  // Replies to a start with ERROR_CODE_INVALID_PARAMETER and the message, echoing the nonce so the
  // client can match it, and records a MOCK_STREAM_START_FAILURE.
  private fun sendStreamStartFailed(
      channel: RemoteChannel,
      transportHeader: Int,
      requestNonce: Int,
      errorMessage: String,
  ) {
    Logger.error(TAG, "Failed to start mock streaming: $errorMessage")
    val response =
        ControlStreamResponse.newBuilder()
            .setRequestNonce(requestNonce)
            .setResult(
                Result.newBuilder()
                    .setErrorCode(ErrorCode.ERROR_CODE_INVALID_PARAMETER)
                    .setErrorMessage(errorMessage)
                    .build()
            )
            .build()
    warpHandler.sendCoordinationMessage(
        channel,
        transportHeader,
        8,
        response.toByteArray(),
    )
    log(
        success = false,
        eventType = WearablesSDKMockServiceEventType.STREAM_START,
        analytics =
            DatErrorAnalytics.fromDatError(MockDeviceError.MOCK_STREAM_START_FAILURE)
                .withInternalError(errorMessage),
        error = errorMessage,
    )
  }

  // Replaces any running job and loops the decoded frames until stopped: codec config as type 1,
  // stream status, then each frame paced by FrameTimer, starting over from the first frame after
  // the last. frameIndex keeps counting across passes, so timestamps keep rising: with 90 frames
  // at 30 fps the second pass starts at 90 × 33_333 = 2_999_970 µs.
  private fun startMockMediaStreaming(
      channel: RemoteChannel,
      transportHeader: Int,
      mediaStreamData: MediaStreamProvider.MediaStreamData,
  ) {
    streamingJob?.cancel()
    isStreamingActive.set(true)
    streamingJob =
        scope.launch {
          try {
            val loopingFrames = mediaStreamData.frames
            Logger.debug(TAG, "Video frames available ${loopingFrames.size}")

            // A duplicate is copied so configFrame's own position stays put, since copyFrom
            // advances the position of the buffer it reads.
            val codecConfig =
                CodecConfig.newBuilder()
                    .clear()
                    .setPayload(
                        com.google.protobuf.ByteString.copyFrom(
                            mediaStreamData.configFrame.duplicate()
                        )
                    )
                    .build()
            warpHandler.sendCoordinationMessage(
                channel,
                transportHeader,
                1,
                codecConfig.toByteArray(),
            )
            Logger.debug(TAG, "Sent MESSAGE_TYPE_CODEC_CONFIGURATION_UPDATE_REQUEST")

            // Same fallbacks as the camera path, read once at launch.
            val videoConfigMsg = videoConfig
            val startRequest = videoConfigMsg?.startRequest
            val width = startRequest?.preferredWidth ?: 504
            val height = startRequest?.preferredHeight ?: 896
            val fps = startRequest?.preferredFps ?: 30

            warpHandler.sendVideoStreamStatusMessage(
                channel,
                transportHeader,
                width,
                height,
            )

            val frameTimer = FrameTimer(fps.toDouble())
            var frameIndex = 0
            // Codec config is prepended only to the very first frame sent.
            var needsConfig = true
            // Both stop signals are checked before each pass and again before each frame.
            while (isStreamingActive.get() && isActive) {
              for ((index, frameData) in loopingFrames.withIndex()) {
                if (!isStreamingActive.get() || !isActive) break

                val payload = if (needsConfig) {
                  needsConfig = false
                  val configBuffer = mediaStreamData.configFrame.duplicate().also { it.rewind() }
                  val frameBuffer = frameData.duplicate()
                  val combinedSize = configBuffer.remaining() + frameBuffer.remaining()
                  Logger.debug(
                      TAG,
                      "Prepending codec config (${configBuffer.remaining()} bytes) to first frame (${frameBuffer.remaining()} bytes), total: $combinedSize bytes",
                  )
                  ByteBuffer.allocate(combinedSize).apply {
                    put(configBuffer)
                    put(frameBuffer)
                    flip()
                  }
                } else {
                  // A duplicate per send leaves each stored frame's position untouched, so the
                  // next pass reads the same bytes whatever sendVideoFrame does with its buffer.
                  frameData.duplicate()
                }

                val frameSize = payload.remaining()
                // Payloads over 84464 bytes, including a first frame enlarged by the prepended
                // config, are cut to that size by compressFrame before sending.
                if (frameSize > 84464) {
                  Logger.warn(
                      TAG,
                      "Frame #$index is oversized (${frameSize} bytes), compressing to 84464 bytes",
                  )
                  val compressed = compressFrame(payload)
                  warpHandler.sendVideoFrame(
                      channel,
                      compressed,
                      frameTimer.getPresentationTimeUs(frameIndex),
                      transportHeader,
                  )
                } else {
                  warpHandler.sendVideoFrame(
                      channel,
                      payload,
                      frameTimer.getPresentationTimeUs(frameIndex),
                      transportHeader,
                  )
                }
                // Blocking sleep on the IO thread; a stop during it takes effect at the next flag
                // check.
                frameTimer.waitForNextFrame()
                frameIndex++
              }
              // Records a successful STREAM_START after each full pass over the frames.
              this@MediaStreamingWarpService.log(success = true, eventType = WearablesSDKMockServiceEventType.STREAM_START)
            }
          } catch (e: Exception) {
            Logger.errorWithCause(TAG, "Exception sending video frames", e)
            this@MediaStreamingWarpService.log(
                success = false,
                eventType = WearablesSDKMockServiceEventType.STREAM_START,
                analytics =
                    DatErrorAnalytics.fromDatError(MockDeviceError.FAILED_SENDING_VIDEO_FRAMES)
                        .withInternalError(e.message),
                error = e.message,
            )
          }
        }
  }

  private fun stopMockStreaming(channel: RemoteChannel) {
    // The flag is cleared before cancelling because the media loop sleeps with Thread.sleep and
    // sees the stop only at its next check. stopCapture runs on every stop, including streams from
    // a media file.
    isStreamingActive.set(false)
    streamingJob?.cancel()
    streamingJob = null
    cameraStreamProvider.stopCapture()
  }

  // Truncates the frame so that it fits in 84464 bytes.
  internal fun compressFrame(frame: ByteBuffer): ByteBuffer {
    // Example: for a 100_000 byte frame at position 0, the limit is cut to 84_464, those bytes are
    // copied, the limit is restored and the frame's position ends at 84_464; the result is flipped
    // to 84_464 bytes and logged as 84% retained. A shorter frame is copied whole, and the
    // result's limit is its own size.
    val originalSize = frame.remaining()

    val compressedFrame =
        ByteBuffer.allocate(84464)
            .also {
              val truncatedSize =
                  minOf(originalSize, 84464)

              val originalLimit = frame.limit()
              frame.limit(frame.position() + truncatedSize)
              it.put(frame)
              frame.limit(originalLimit)

              it.flip()
            }

    Logger.debug(
        TAG,
        "Compressed frame from $originalSize bytes to ${compressedFrame.remaining()} bytes " +
            "(${(compressedFrame.remaining() * 100.0 / originalSize).toInt()}% retained)",
    )

    return compressedFrame
  }

  // Placeholder photo: a 1×1 bitmap encoded as JPEG at quality 100, recycled once encoded,
  // returned as a flipped direct buffer.
  internal fun createDefaultPhotoData(): ByteBuffer {
    val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    val stream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
    bitmap.recycle()
    val imageData = stream.toByteArray()
    return ByteBuffer.allocateDirect(imageData.size).apply {
      order(ByteOrder.LITTLE_ENDIAN)
      put(imageData)
      flip()
    }
  }

  // Never returns null: tries the camera when cameraFacing is set, then captureFileUri, then the
  // placeholder JPEG.
  internal fun getPhotoCaptureData(): ByteBuffer {
    if (cameraFacing != null) {
      val frame = cameraStreamProvider.capturePhoto()
      if (frame != null) return frame
      Logger.warn(TAG, "Camera photo capture failed, falling back to captureFileUri")
    }

    val photoUri = captureFileUri ?: return createDefaultPhotoData()
    return readPhotoData(photoUri) ?: createDefaultPhotoData()
  }

  // Only the most recent channel is tracked; a new connection replaces the previous one as the
  // target for stop and resume messages.
  override fun onConnected(channel: RemoteChannel) {
    Logger.debug(TAG, "New connection. Channel id=${channel.getId()}")
    activeChannel = channel
    log(true, eventType = WearablesSDKMockServiceEventType.SERVICE_CONNECT)
  }

  override fun onDisconnected(channel: RemoteChannel) {
    Logger.debug(TAG, "Channel disconnected. Channel id=${channel.getId()}")
    // Only the active channel's disconnect resets state; a disconnect from a channel that was
    // already replaced leaves the current stream running and is not logged as SERVICE_DISCONNECT.
    if (activeChannel == channel) {
      activeChannel = null
      isStreamingActive.set(false)
      awaitingResumeRestart = false
      streamingJob?.cancel()
      streamingJob = null
      cameraStreamProvider.stopCapture()
      // Clearing the stored start request makes the next stream fall back to 504x896 at 30 fps and
      // accept any mime type until a new start request arrives.
      videoConfig = null
      audioConfig = null
    } else {
      Logger.debug(TAG, "Ignoring stale channel disconnect (active=${activeChannel?.getId()})")
      return
    }
    log(true, eventType = WearablesSDKMockServiceEventType.SERVICE_DISCONNECT)
  }

  // Dispatches on the outer buffer type: registration buffers and WARP buffers of type 0; anything
  // else is logged with its type in hex and dropped.
  override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
    when (buffer.type) {
      52986 -> {
        Logger.debug(TAG, "Received WARP registration message")
        handleRegistrationMessage(channel, buffer)
      }
      0 -> {
        handleWarpRegularMessage(channel, buffer)
      }
      else -> {
        Logger.warn(TAG, "Received unknown message type: 0x${buffer.type.toString(16)}")
      }
    }
  }

  // Clears the streaming flag as well as cancelling, so a frame loop between frames exits at its
  // next check, and stops any camera capture.
  override fun onUnregister() {
    scope.cancel()
    isStreamingActive.set(false)
    cameraStreamProvider.stopCapture()
    videoConfig = null
    audioConfig = null
    activeChannel = null
    sessionStateJob.cancel()
  }

  // Reads the whole file into a direct buffer; returns null when the stream cannot be opened, the
  // resolver returns null, or reading fails. OutOfMemoryError is an Error, not an Exception, so it
  // needs its own catch in both places; use closes the stream on every path.
  internal fun readPhotoData(photoUri: Uri): ByteBuffer? {
    val inputStream =
        try {
          context.contentResolver.openInputStream(photoUri)
        } catch (e: OutOfMemoryError) {
          Logger.errorWithCause(TAG, "OutOfMemoryError reading photo file - file may be too large", e)
          return null
        } catch (e: Exception) {
          Logger.errorWithCause(TAG, "Error reading photo file", e)
          return null
        }
        ?: return null

    return try {
      inputStream.use { stream ->
        val data = stream.readBytes()
        ByteBuffer.allocateDirect(data.size).apply {
          order(ByteOrder.LITTLE_ENDIAN)
          put(data)
          flip()
        }
      }
    } catch (e: OutOfMemoryError) {
      Logger.errorWithCause(TAG, "OutOfMemoryError reading photo file - file may be too large", e)
      null
    } catch (e: Exception) {
      Logger.errorWithCause(TAG, "Error reading photo file", e)
      null
    }
  }
}
