/*
 * Connects to a linked device over one media-streaming control channel and runs a streaming
 * session on it through a WarpTransport. connect opens the channel, wires transport callbacks and
 * registers; once registration completes, session settings are sent. startStreaming sets up
 * decoders, then runs a handshake that sends a media-start control request and the video and audio
 * configuration, waiting up to 1500 ms for the matching replies before sending start requests.
 * Incoming coordination messages are dispatched by wire type to complete handshake acks, fail the
 * start, or notify listeners. Media frames go to decoders and listeners according to the
 * forwarding flags in StreamingStateData, and photo chunks are reassembled into one image.
 */
package com.meta.wearable.dat.camera.internal

import logging.Logger2
import com.facebook.wearable.airship.api.logConcatenated
import com.facebook.wearable.airship.api.logIntMessage
import com.facebook.wearable.datax.ProtocolException
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.dat.camera.internal.abr.AbrLadderGenerator
import com.meta.wearable.dat.camera.internal.codec.AudioDecoder
import com.meta.wearable.dat.camera.internal.codec.VideoDecoder
import com.meta.wearable.dat.camera.internal.codec.types.AudioFormat
import com.meta.wearable.dat.camera.internal.codec.types.PhotoFormat
import com.meta.wearable.dat.camera.internal.codec.types.PhotoType
import com.meta.wearable.dat.camera.internal.codec.types.VideoFormat
import com.meta.wearable.dat.camera.internal.coordinator.intf.EventCoordinator
import com.meta.wearable.dat.camera.internal.events.Error
import com.meta.wearable.dat.camera.internal.events.Error.ErrorCategory
import com.meta.wearable.dat.camera.internal.events.Event
import com.meta.wearable.dat.camera.internal.events.PhotoData
import com.meta.wearable.dat.camera.internal.events.StateFlowEvent
import com.meta.wearable.dat.camera.internal.events.StreamingStateFlowEvent
import com.meta.wearable.dat.camera.internal.listeners.EventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATAudioEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATErrorEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATHealthEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATLifecycleEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATPhotoEventListener
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATVideoEventListener
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import protocol.ConfigureAudioResponse
import protocol.ConfigureVideoStreamRequest
import protocol.ControlStreamRequest
import protocol.ControlStreamResponse
import protocol.ErrorCode
import protocol.IdleEvent
import protocol.ListeningEvent
import protocol.AudioCodecProfile
import protocol.AudioStreamConfig
import protocol.ConfigureAudioStreamRequest
import protocol.PhotoSettings
import protocol.UserEventNotification
import protocol.UserEventAction
import protocol.ConfigureVideoResponse
import protocol.ControlStreamAction
import protocol.SessionSettings
import protocol.VideoStreamConfig
import android.annotation.SuppressLint
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * [EventCoordinator] that drives streaming over the Warp media-streaming channel.
 */
@SuppressLint("AutoCloseableUse")
internal class WarpEventCoordinator(
    private val device: LinkedDevice,
    private val coroutineScope: CoroutineScope,
    private val warpTransport: WarpTransport = WarpTransport(),
    private val streamingStateData: StreamingStateData = StreamingStateData(),
    private val videoDecoderFactory: (VideoFormat) -> VideoDecoder = { VideoDecoder(it) },
    private val audioDecoderFactory: (AudioFormat) -> AudioDecoder = { AudioDecoder(it) },
) : EventCoordinator {
  // One entry per reply the handshake can wait for. startStreamHandshake always waits for
  // CONTROL_START, and adds VIDEO_CONFIGURE only when a video format is set and AUDIO_CONFIGURE
  // only when audio is enabled and an audio format is set.
  private enum class HandshakeAck {
    CONTROL_START,
    VIDEO_CONFIGURE,
    AUDIO_CONFIGURE,
  }

  private companion object {
    private const val TAG = "DAT:STREAM:WarpEventCoordinator"
    /**
     * Upper bound on the wait for handshake acks; when it elapses the video and audio start
     * requests are still sent and the start is not failed.
     */
    private const val HANDSHAKE_ACK_TIMEOUT_MS: Long = 1500L
    private const val MEDIA_STREAMING_CONTROL_CHANNEL: Int = 51350
    /**
     * Outgoing message types sent by this class. VERSIONS_WIRE_TYPE is used both to send
     * SessionSettings and to recognise the device's reply, while CODEC_CONFIG_WIRE_TYPE only
     * arrives from the device.
     */
    private const val CODEC_CONFIG_WIRE_TYPE: Int = 1
    private const val VERSIONS_WIRE_TYPE: Int = 27
    private const val AUDIO_CONFIG_WIRE_TYPE: Int = 3
    private const val VIDEO_CONFIG_WIRE_TYPE: Int = 5
    private const val CONTROL_STREAM_REQUEST_WIRE_TYPE: Int = 7

    /**
     * Types of incoming replies matched in handleCoordinationMessage; any other type is logged as
     * unhandled.
     */
    private const val AUDIO_START_RESPONSE_WIRE_TYPE: Int = 4
    private const val VIDEO_START_RESPONSE_WIRE_TYPE: Int = 6
    private const val CONTROL_STREAM_RESPONSE_WIRE_TYPE: Int = 8
    private const val CONTROL_STREAM_STOPPED_WIRE_TYPE: Int = 13
    private const val USER_EVENT_NOTIFICATION_WIRE_TYPE: Int = 23

    // Initial size of the photo reassembly buffer
    private const val TYPICAL_FRAME_SIZE: Int = 983040
    // Max photo buffer size of 20MB
    private const val MAX_FRAME_SIZE: Int = 20971520
  }

  // Non-success status taken from a device reply; the parsing code yields null when the reply has
  // no result or reports ERROR_CODE_SUCCESS.
  private data class ResponseError(val code: Int, val reason: String)

  // Coroutine that waits for the handshake acks and then sends start requests; it is cancelled on
  // a new handshake, on a start failure, on stop and on terminate.
  private var handshakeJob: Job? = null
  // Replaced as a whole by a fresh read-only map at each handshake; @Volatile makes a read from
  // another thread see the latest map rather than a stale one.
  @Volatile private var handshakeAcks: Map<HandshakeAck, CompletableDeferred<Unit>> = emptyMap()
  // Lets only the first failure of a handshake notify listeners and tear down; reset to false when
  // a new handshake starts.
  private val streamStartFailed = AtomicBoolean(false)

  // Recorded before each control request is sent. A ControlStreamResponse is only processed while
  // this is MEDIA_START, so replies arriving after MEDIA_STOP are ignored.
  @Volatile
  private var lastControlStreamAction: ControlStreamAction =
      ControlStreamAction.CONTROL_STREAM_ACTION_NONE

  // Incremented before each audio start request, so the first request carries 1, the second 2, and
  // so on.
  private val audioRequestNonce = AtomicInteger(0)

  // Copy-on-write lists let the handlers iterate listeners while others register; terminate clears
  // all six.
  private val lifecycleListeners = CopyOnWriteArrayList<MetaWearablesDATLifecycleEventListener>()
  private val videoListeners = CopyOnWriteArrayList<MetaWearablesDATVideoEventListener>()
  private val audioListeners = CopyOnWriteArrayList<MetaWearablesDATAudioEventListener>()
  private val photoListeners = CopyOnWriteArrayList<MetaWearablesDATPhotoEventListener>()
  private val errorListeners = CopyOnWriteArrayList<MetaWearablesDATErrorEventListener>()
  private val healthListeners = CopyOnWriteArrayList<MetaWearablesDATHealthEventListener>()
  // Holds the photo being reassembled; its position is the number of bytes buffered so far. A
  // chunk that does not fit causes it to be replaced by a larger buffer.
  private var photoCastBuffer: ByteBuffer? = ByteBuffer.allocateDirect(TYPICAL_FRAME_SIZE)
  // True while the remaining chunks of a dropped oversize photo are being skipped.
  private var photoDiscarding = false

  // A deferred that is absent from the current map is skipped, so an ack for a step not part of
  // this handshake is dropped. Completing an already completed deferred has no further effect.
  private fun completeHandshakeAck(ack: HandshakeAck) {
    handshakeAcks[ack]?.complete(Unit)
  }

  // region Wire message handling
  private fun configureAudioStream() {
    // With no audio format registered, nothing is sent.
    val audioFormat = streamingStateData.audioFormat ?: return

    val configureAudioStream =
        AudioStreamConfig.newBuilder()
            .apply {
              sampleRate = audioFormat.sampleRate
              bitrate = audioFormat.bitRate
              channels = audioFormat.channelCount
              codecProfile =
                  when (audioFormat.codecProfile.ordinal) {
                    0 -> AudioCodecProfile.AUDIO_CODEC_PROFILE_AAC_LC
                    1 -> AudioCodecProfile.AUDIO_CODEC_PROFILE_AAC_HE
                    else -> AudioCodecProfile.AUDIO_CODEC_PROFILE_UNSPECIFIED
                  }
            }
            .build()

    // The enabled flag travels next to the format, so the request still carries a format when
    // audioEnabled is false.
    warpTransport.sendCoordinationMessage(
        AUDIO_CONFIG_WIRE_TYPE,
        ConfigureAudioStreamRequest.newBuilder()
            .setEnabled(streamingStateData.audioEnabled)
            .setFormat(configureAudioStream)
            .build()
            .toByteArray(),
    )
  }

  // Called from the transport's onRegistered callback, so it goes out after registration; the
  // device's reply is handled by handleSessionSettingsResponse.
  private fun configureSessionSettings() {
    warpTransport.sendCoordinationMessage(
        VERSIONS_WIRE_TYPE,
        SessionSettings.newBuilder()
            .apply {
              // Listening is always enabled, photo follows photoCaptureEnabled, and the idle
              // timeout and interval are both 100.
              listening = ListeningEvent.newBuilder().setEnabled(true).build()
              photo =
                  PhotoSettings.newBuilder()
                      .setEnabled(streamingStateData.photoCaptureEnabled)
                      .build()
              idle =
                  IdleEvent.newBuilder()
                      .apply {
                        timeoutMs = 100
                        intervalMs = 100
                      }
                      .build()
            }
            .build()
            .toByteArray(),
    )
  }

  private fun configureVideoStream() {
    // With no video format registered, nothing is sent and no ladders are generated.
    val videoFormat = streamingStateData.videoFormat ?: return

    // Two bitrate ladders are derived from the format's width, height and frame rate and sent as
    // ladderOne and ladderTwo.
    val (ladder1, ladder2) =
        AbrLadderGenerator.INSTANCE.generateLaddersForWarp(
            videoFormat.width,
            videoFormat.height,
            videoFormat.frameRate,
        )

    val configureVideoStream =
        VideoStreamConfig.newBuilder()
            .apply {
              mime = videoFormat.codec.type
              width = videoFormat.width
              height = videoFormat.height
              bitrate = videoFormat.bitRate
              frameRate = videoFormat.frameRate
              iFrameInterval = videoFormat.iFrameInterval
              ladderOne = ladder1
              ladderTwo = ladder2
            }
            .build()

    warpTransport.sendCoordinationMessage(
        VIDEO_CONFIG_WIRE_TYPE,
        ConfigureVideoStreamRequest.newBuilder()
            .setEnabled(streamingStateData.videoEnabled)
            .setFormat(configureVideoStream)
            .build()
            .toByteArray(),
    )
  }

  // The compareAndSet lets exactly one failure per handshake through; later calls only log. The
  // winning call cancels the handshake, reports the error, asks the device to end video and audio
  // and stop media, and then reports that streaming stopped.
  private fun failStreamStart(code: Int, message: String, category: ErrorCategory) {
    if (!streamStartFailed.compareAndSet(false, true)) {
      Logger2.warning(
          TAG,
          "Ignoring duplicate stream-start failure: code=$code reason=$message",
      )
      return
    }
    // Cancelling before the ack wait finishes keeps the coroutine from sending video and audio
    // start requests for a start that already failed.
    handshakeJob?.cancel()
    handshakeJob = null

    val error =
        object : Error {
          override fun getCode() = code
          override fun getMsg() = message
          override fun getCategory() = category
        }

    for (listener in errorListeners) listener.streamingError(error)

    sendVideoEndRequest()
    sendAudioEndRequestIfNeeded()
    // MEDIA_STOP also becomes lastControlStreamAction, so a ControlStreamResponse that arrives
    // later is ignored instead of completing the handshake.
    sendControlStreamRequest(ControlStreamAction.CONTROL_STREAM_ACTION_MEDIA_STOP)
    for (listener in lifecycleListeners) listener.stoppedStreaming()
  }

  // Codec config goes to the decoder with timestamp 0 and to encoded-video listeners with the
  // first argument true, while ordinary frames pass false.
  private fun handleCodecConfig(bytes: ByteArray) {
    Logger2.debug(TAG, "Received codec config, size=${bytes.size}")
    val configBuffer = ByteBuffer.wrap(bytes)

    // Send to decoder
    if (streamingStateData.decodedVideoForwarding || streamingStateData.surface != null) {
      // Same condition setupVideoDecoder uses to decide whether a decoder exists.
      streamingStateData.videoDecoder?.enqueue(configBuffer, 0)
    }

    // Forward encoded config to listeners
    if (streamingStateData.encodedVideoForwarding) {
      for (listener in videoListeners) {
        // Each listener gets its own duplicate, with separate position and limit over the same
        // bytes, so one listener reading does not move another's view.
        listener.encodedVideoFrameReceived(true, configBuffer.duplicate(), 0)
      }
    }
  }

  // Routes a decoded coordination message by wire type. The three handshake replies share one
  // pattern: a parse failure fails the start with ERROR_CODE_INTERNAL, a missing or successful
  // result completes the ack, and any other status fails the start.
  private fun handleCoordinationMessage(messageType: Int, bytes: ByteArray) {
    when (messageType) {
      VERSIONS_WIRE_TYPE -> {
        Logger2.info(TAG, "Received SessionSettings response")
        handleSessionSettingsResponse(bytes)
      }
      VIDEO_START_RESPONSE_WIRE_TYPE -> {
        val ack = HandshakeAck.VIDEO_CONFIGURE
        Logger2.info(TAG, "Received ConfigureVideoStreamResponse")
        val error =
            try {
              // A reply with no result counts as success, just like an explicit
              // ERROR_CODE_SUCCESS.
              val saveFrameAction = ConfigureVideoResponse.parseFrom(bytes)
              val errorStatus =
                  if (saveFrameAction.hasResult()) saveFrameAction.result
                  else null
              errorStatus
                  ?.takeIf { it.errorCode != ErrorCode.ERROR_CODE_SUCCESS }
                  ?.let { status ->
                    ResponseError(
                        code = status.errorCode.number,
                        reason = status.errorMessage,
                    )
                  }
            } catch (e: Exception) {
              Logger2.error(TAG, "Failed to parse ConfigureVideoStreamResponse", e)
              failStreamStart(
                  ErrorCode.ERROR_CODE_INTERNAL.number,
                  "Failed to parse ConfigureVideoStreamResponse",
                  ErrorCategory.STREAM_START,
              )
              return
            }

        if (error == null) {
          // Success only marks the video step done; start requests wait until every expected ack
          // completes or the timeout ends.
          completeHandshakeAck(ack)
          return
        }
        Logger2.warn(
            TAG,
            "ConfigureVideoStreamResponse failed: code=${error.code} reason=${error.reason}",
        )
        val category =
            when {
              ack == HandshakeAck.AUDIO_CONFIGURE &&
                  error.reason.contains("permission denied", ignoreCase = true) ->
                  ErrorCategory.MICROPHONE_PERMISSION_DENIED
              else -> ErrorCategory.STREAM_START
            }
        failStreamStart(error.code, error.reason, category)
      }
      AUDIO_START_RESPONSE_WIRE_TYPE -> {
        val ack = HandshakeAck.AUDIO_CONFIGURE
        Logger2.info(TAG, "Received ConfigureAudioStreamResponse")
        val error =
            try {
              val anthropicClient = ConfigureAudioResponse.parseFrom(bytes)
              val errorStatus =
                  if (anthropicClient.hasResult()) anthropicClient.result
                  else null
              errorStatus
                  ?.takeIf { it.errorCode != ErrorCode.ERROR_CODE_SUCCESS }
                  ?.let { status ->
                    ResponseError(code = status.errorCode.number, reason = status.errorMessage)
                  }
            } catch (e: Exception) {
              Logger2.error(TAG, "Failed to parse ConfigureAudioStreamResponse", e)
              failStreamStart(
                  ErrorCode.ERROR_CODE_INTERNAL.number,
                  "Failed to parse ConfigureAudioStreamResponse",
                  ErrorCategory.STREAM_START,
              )
              return
            }
        if (error == null) {
          completeHandshakeAck(ack)
          return
        }
        Logger2.warn(
            TAG,
            "ConfigureAudioStreamResponse failed: code=${error.code} reason=${error.reason}",
        )
        // A reason containing "permission denied" in any letter case, for example "Microphone
        // Permission Denied", maps to MICROPHONE_PERMISSION_DENIED; any other reason maps to
        // STREAM_START.
        val category =
            when {
              error.reason.contains("permission denied", ignoreCase = true) ->
                  ErrorCategory.MICROPHONE_PERMISSION_DENIED

              else -> ErrorCategory.STREAM_START
            }
        failStreamStart(error.code, error.reason, category)
      }
      CONTROL_STREAM_RESPONSE_WIRE_TYPE -> {
        val ack = HandshakeAck.CONTROL_START
        Logger2.info(TAG, "Received ControlStreamResponse for $lastControlStreamAction")
        // Dropped without parsing when the last request was not MEDIA_START, for example the reply
        // to a MEDIA_STOP.
        if (lastControlStreamAction != ControlStreamAction.CONTROL_STREAM_ACTION_MEDIA_START) {
          return
        }
        Logger2.info(TAG, "Received ControlStreamResponse")
        val error =
            try {
              val controlStreamResponse = ControlStreamResponse.parseFrom(bytes)
              val errorStatus =
                  if (controlStreamResponse.hasResult()) controlStreamResponse.result
                  else null
              errorStatus
                  ?.takeIf { it.errorCode != ErrorCode.ERROR_CODE_SUCCESS }
                  ?.let { status ->
                    ResponseError(code = status.errorCode.number, reason = status.errorMessage)
                  }
            } catch (e: Exception) {
              Logger2.error(TAG, "Failed to parse ControlStreamResponse", e)
              failStreamStart(
                  ErrorCode.ERROR_CODE_INTERNAL.number,
                  "Failed to parse ControlStreamResponse",
                  ErrorCategory.STREAM_START,
              )
              return
            }
        if (error != null) {
          Logger2.warn(
              TAG,
              "ControlStreamResponse failed: code=${error.code} reason=${error.reason}",
          )

          val category =
              when {
                ack == HandshakeAck.AUDIO_CONFIGURE &&
                    error.reason.contains("permission denied", ignoreCase = true) ->
                    ErrorCategory.MICROPHONE_PERMISSION_DENIED

                else -> ErrorCategory.STREAM_START
              }
          failStreamStart(error.code, error.reason, category)
          return
        }

        // Listeners hear startedStreaming as soon as the control reply succeeds, even if video or
        // audio acks are still pending.
        completeHandshakeAck(ack)

        for (listener in lifecycleListeners) {
          listener.startedStreaming()
        }
      }
      CONTROL_STREAM_STOPPED_WIRE_TYPE -> {
        // The device sends CONTROL_STREAM_STOPPED when it pauses the stream: stop locally and
        // notify listeners that streaming has stopped.
        Logger2.info(
            TAG,
            "Received ControlStreamStopped — device paused the stream, tearing it down",
        )
        // stopStreaming goes through sendEvent, which cancels the handshake, deactivates the
        // decoders and asks the device to end video and audio.
        stopStreaming()
        for (listener in lifecycleListeners) {
          listener.stoppedStreaming()
        }
      }
      CODEC_CONFIG_WIRE_TYPE -> handleCodecConfig(bytes)
      USER_EVENT_NOTIFICATION_WIRE_TYPE -> handleUserEventNotification(bytes)
      else -> logIntMessage(messageType, "Unhandled coordination message type: ", TAG)
    }
  }

  /**
   * Buffers incoming photo chunks into a direct [ByteBuffer]. When the final chunk arrives
   * (isFinal = true), the reassembled image is copied out and dispatched to the SDK photo
   * listeners.
   */
  private fun handlePhotoChunk(bytes: ByteArray, isFinal: Boolean) {
    // While discarding, every chunk is ignored; the final chunk of the oversize photo clears the
    // flag so the next photo is buffered again.
    val buffer = photoCastBuffer ?: return
    if (photoDiscarding) {
      if (isFinal) photoDiscarding = false
      return
    }
    if (buffer.remaining() < bytes.size) {
      // The new capacity is double the bytes needed, capped at MAX_FRAME_SIZE. For example,
      // 983000 bytes buffered plus a 100-byte chunk gives (983000 + 100) * 2 = 1966200.
      val newCapacity = minOf((buffer.position() + bytes.size).shl(1), MAX_FRAME_SIZE)
      // The check uses the full size needed, not the capped capacity: with 20971000 bytes
      // buffered, a 1000-byte chunk gives 20972000, which is over MAX_FRAME_SIZE, so the photo is
      // dropped. Clearing the buffer lets the next photo start empty, and when the oversize chunk
      // is itself final no discarding state remains.
      if (buffer.position() + bytes.size > MAX_FRAME_SIZE) {
        Logger2.warn(
            TAG,
            "Photo exceeds max buffer size ($MAX_FRAME_SIZE bytes), discarding",
        )
        buffer.clear()
        photoDiscarding = !isFinal
        return
      }
      // flip makes the buffered bytes readable and put copies them into the new buffer, leaving
      // its position after them so the incoming chunk is appended.
      photoCastBuffer = ByteBuffer.allocateDirect(newCapacity).also { buffer.flip().let { _ -> it.put(buffer) } }
    }
    photoCastBuffer?.put(bytes)

    if (isFinal) {
      // flip exposes exactly the assembled bytes. They are copied into a heap array so the buffer
      // can be cleared and reused for the next photo while listeners keep their copy. The type is
      // always HEIC, whatever photo format was registered.
      val outgoing = photoCastBuffer ?: return
      outgoing.flip()

      val data = ByteArray(outgoing.remaining()).also(outgoing::get)
      outgoing.clear()

      val photoData =
          PhotoData(
              type = PhotoType.HEIC,
              encodedPhoto = ByteBuffer.wrap(data),
              rawBitmap = null,
          )
      for (listener in photoListeners) {
        listener.capturedPhotoReceived(photoData)
      }
    }
  }

  // Listeners get connected whether or not the reply parses; device versions are logged only when
  // the reply carries them.
  private fun handleSessionSettingsResponse(bytes: ByteArray) {
    // Log the device's advertised versions
    try {
      val sessionSettings = SessionSettings.parseFrom(bytes)
      if (sessionSettings.hasSupportedVersion()) {
        val versions = sessionSettings.supportedVersion
        Logger2.info(
            TAG,
            "Device versions: min=${versions.minVersion}, max=${versions.maxVersion}",
        )
      }
      for (listener in lifecycleListeners) {
        listener.connected()
      }
    } catch (e: Exception) {
      Logger2.error(TAG, "Failed to parse SessionSettings response", e)
      for (listener in lifecycleListeners) {
        listener.connected()
      }
    }
  }

  // REQUEST_SG_CAMERA_ON starts streaming just as an app call to startStreaming would; other
  // actions are only logged, and parse errors are logged and swallowed.
  private fun handleUserEventNotification(bytes: ByteArray) {
    try {
      val eventNotification = UserEventNotification.parseFrom(bytes)
      Logger2.info(TAG, "Received UserEventNotification: ${eventNotification.action}")

      // Handle device-initiated camera request
      if (eventNotification.action == UserEventAction.USER_EVENT_ACTION_REQUEST_SG_CAMERA_ON) {
        startStreaming()
      }
    } catch (e: Exception) {
      Logger2.error(TAG, "Failed to parse UserEventNotification", e)
    }
  }
  // endregion

  // region Connection
  private fun openChannelAndRegister() {
    Logger2.info(TAG, "Opening MEDIA_STREAMING_CONTROL channel")

    val channel = device.connection.openChannel(MEDIA_STREAMING_CONTROL_CHANNEL)

    channel.setOnReceived { data: TypedBuffer -> warpTransport.onReceived(data) }
    // A channel error clears the stored channel and reports a connection error with code -1 and
    // category CONNECTIVITY_BTC; disconnected is reported only from the close callback.
    channel.setOnError { protocolException: ProtocolException ->
      Logger2.error(TAG, "Channel error", protocolException)
      streamingStateData.mediaStreamChannel = null

      for (listener in errorListeners) {
        listener.connectionError(
            object : Error {
              override fun getCode() = -1
              override fun getMsg() = "Channel error: ${protocolException.message}"
              override fun getCategory() = ErrorCategory.CONNECTIVITY_BTC
            }
        )
      }
    }

    channel.setOnClosed {
      Logger2.info(TAG, "Channel closed")
      streamingStateData.mediaStreamChannel = null

      for (listener in lifecycleListeners) {
        listener.disconnected()
      }
    }

    streamingStateData.mediaStreamChannel = channel

    // The transport is attached and its callbacks are set before sendRegistration, so onRegistered
    // and the message handlers exist before the device can answer.
    warpTransport.attach(channel)
    warpTransport.onRegistered = { configureSessionSettings() }
    warpTransport.onCoordinationMessage =
        { messageType: Int, payload: ByteArray ->
          handleCoordinationMessage(messageType, payload)
        }
    // Each access unit reaches the decoder under the same condition as codec config, and encoded
    // listeners get a duplicate flagged false with the transport's timestamp.
    warpTransport.onVideoFrame =
        { au: ByteBuffer, timestampMs: Long ->

          // Send AU to decoder
          if (streamingStateData.decodedVideoForwarding || streamingStateData.surface != null) {
            streamingStateData.videoDecoder?.enqueue(au, timestampMs)
          }

          // Forward encoded AU to listeners
          if (streamingStateData.encodedVideoForwarding) {
            for (listener in videoListeners) {
              listener.encodedVideoFrameReceived(false, au.duplicate(), timestampMs)
            }
          }
        }
    // Audio reaches the decoder only when decoded audio is requested, and reaches listeners only
    // when encoded audio forwarding is set.
    warpTransport.onAudioFrame =
        { au: ByteBuffer, timestampMs: Long ->
          // Feed audio frame to decoder if forwarding is enabled
          if (streamingStateData.decodedAudioForwarding) {
            streamingStateData.audioDecoder?.enqueue(false, au, timestampMs)
          }
          if (streamingStateData.encodedAudioForwarding) {
            for (listener in audioListeners) {
              listener.encodedAudioFrameReceived(false, au.duplicate(), timestampMs)
            }
          }
        }
    warpTransport.onPhotoChunk =
        { data: ByteArray, isFinal: Boolean -> handlePhotoChunk(data, isFinal) }

    warpTransport.sendRegistration()
  }

  // Skipped when no audio format is set. Send failures are logged rather than thrown, so a
  // teardown sequence keeps going.
  private fun sendAudioEndRequestIfNeeded() {
    if (streamingStateData.audioFormat == null) return
    try {
      warpTransport.sendAudioEndRequest()
    } catch (e: Exception) {
      logConcatenated("sendAudioEndRequest failed: ", e.message, TAG)
    }
  }

  // The mime type is fixed to audio/aac, and a bitrate of zero or less is sent as null.
  private fun sendAudioStartRequest() {
    val f = streamingStateData.audioFormat ?: return
    try {
      warpTransport.sendAudioStartRequest(
          mime = "audio/aac",
          sampleRate = f.sampleRate,
          channels = f.channelCount,
          bitrate = f.bitRate.takeIf { it > 0 },
          nonce = audioRequestNonce.incrementAndGet(),
      )
    } catch (e: Exception) {
      logConcatenated("sendAudioStartRequest failed: ", e.message, TAG)
    }
  }

  // The action is recorded before sending, so it changes even when the send throws.
  private fun sendControlStreamRequest(action: ControlStreamAction) {
    lastControlStreamAction = action
    val request = ControlStreamRequest.newBuilder().setAction(action).build()

    try {
      warpTransport.sendCoordinationMessage(CONTROL_STREAM_REQUEST_WIRE_TYPE, request.toByteArray())
    } catch (e: Exception) {
      Logger2.debug(TAG, "sendControlStreamRequest($action) failed: ${e.message}")
    }
  }

  private fun sendVideoEndRequest() {
    try {
      warpTransport.sendVideoEndRequest()
    } catch (e: Exception) {
      logConcatenated("sendVideoEndRequest failed: ", e.message, TAG)
    }
  }

  private fun sendVideoStartRequest() {
    val f = streamingStateData.videoFormat ?: return
    try {
      warpTransport.sendVideoStartRequest(
          width = f.width,
          height = f.height,
          fps = f.frameRate,
          initBitrate = f.bitRate,
          iframeInterval = f.iFrameInterval,
          codec = f.codec.type,
      )
    } catch (e: Exception) {
      logConcatenated("sendVideoStartRequest failed: ", e.message, TAG)
    }
  }
  // endregion

  // region Decode
  private fun setupAudioDecoder() {
    // Runs only when decoded audio is requested. Any previous decoder is stopped, the default
    // format is used when none is registered, and decoded frames reach audio listeners through the
    // decoder's callback.
    if (!streamingStateData.decodedAudioForwarding) return

    streamingStateData.audioDecoder?.stop()

    val audioFormat = streamingStateData.audioFormat ?: AudioFormat.defaultFormat
    val audioDecoder = audioDecoderFactory(audioFormat)
    audioDecoder.createDecoder()

    audioDecoder.onDecodedAudioAvailable = { index, audio, timestampMs ->
      for (listener in audioListeners) {
        listener.decodedAudioFrameReceived(index, audio, timestampMs)
      }
    }
    streamingStateData.audioDecoder = audioDecoder
  }

  // A decoder is built when decoded video is requested or a preview surface is set. Any previous
  // one is released, the default format is used when none is registered, output renders to the
  // surface when one exists, and the decoded-frame callback is installed only for decoded
  // forwarding.
  private fun setupVideoDecoder() {
    if (!streamingStateData.decodedVideoForwarding && streamingStateData.surface == null) {
      return
    }

    streamingStateData.videoDecoder?.release()

    val videoFormat = streamingStateData.videoFormat ?: VideoFormat.defaultFormat
    val videoDecoder = videoDecoderFactory(videoFormat)
    videoDecoder.setRenderToSurface(streamingStateData.surface != null)
    videoDecoder.setPreviewSurface(streamingStateData.surface)
    if (streamingStateData.decodedVideoForwarding) {
      videoDecoder.setOnDecodedVideoAvailable { frame, width, height, timestampMs ->
        for (listener in videoListeners) {
          // When the decoder gives no width or height, the format's values are passed instead.
          listener.decodedVideoFrameReceived(
              frame,
              width ?: videoFormat.width,
              height ?: videoFormat.height,
              timestampMs,
          )
        }
      }
    }

    videoDecoder.ensureCodecsCreated()
    videoDecoder.configure()
    streamingStateData.videoDecoder = videoDecoder
  }

  // The ack map and waiting coroutine are installed before any request is sent, so a fast reply
  // finds its deferred. For example, with a video format and audio enabled with a format, it waits
  // on three acks; with no video format and audio disabled, it waits only on CONTROL_START.
  private fun startStreamHandshake() {
    handshakeJob?.cancel()
    streamStartFailed.set(false)

    val audioEnabled =
        streamingStateData.audioEnabled && streamingStateData.audioFormat != null

    val waitFor = mutableMapOf<HandshakeAck, CompletableDeferred<Unit>>()
    waitFor[HandshakeAck.CONTROL_START] = CompletableDeferred<Unit>()
    if (streamingStateData.videoFormat != null) {
      waitFor[HandshakeAck.VIDEO_CONFIGURE] = CompletableDeferred<Unit>()
    }
    if (audioEnabled) {
      waitFor[HandshakeAck.AUDIO_CONFIGURE] = CompletableDeferred<Unit>()
    }
    handshakeAcks = waitFor.toMap()

    handshakeJob =
        coroutineScope.launch {
          // On timeout this yields null instead of throwing, so the start requests below are still
          // sent.
          withTimeoutOrNull(HANDSHAKE_ACK_TIMEOUT_MS) {
            waitFor.values.awaitAll()
          }
          sendVideoStartRequest()
          if (audioEnabled) {
            sendAudioStartRequest()
          }
        }

    sendControlStreamRequest(ControlStreamAction.CONTROL_STREAM_ACTION_MEDIA_START)
    configureVideoStream()

    // audio configuration is only needed if audio streaming is enabled
    // and the audio format is set
    if (streamingStateData.audioEnabled) {
      // Called when audio is enabled even without a format; configureAudioStream then returns
      // without sending.
      configureAudioStream()
    }
  }
  // endregion

  override fun capturePhoto() {
    sendEvent(StreamingStateFlowEvent.CapturePhoto)
  }

  // Opening the channel here is what attaches the transport that later handshake and capture
  // messages are sent through.
  override fun connect() {
    sendEvent(StateFlowEvent.StartConnection)
  }

  override fun disconnect() {
    sendEvent(StateFlowEvent.StartDisconnect)
  }

  override fun registerAudioStreamingEnabled(enabled: Boolean) {
    streamingStateData.audioEnabled = enabled
  }

  override fun registerCustomAudioFormat(audioFormat: AudioFormat) {
    streamingStateData.audioFormat = audioFormat
  }

  override fun registerCustomPhotoFormat(photoFormat: PhotoFormat) {
    streamingStateData.photoFormat = photoFormat
  }

  override fun registerCustomVideoFormat(videoFormat: VideoFormat) {
    streamingStateData.videoFormat = videoFormat
  }

  // A listener is added only to the first list whose type it matches, so one implementing several
  // interfaces lands in just one list; unmatched types are ignored.
  override fun registerEventListener(listener: EventListener) {
    logConcatenated("registerEventListener: ", listener::class.simpleName, TAG)
    when (listener) {
      is MetaWearablesDATVideoEventListener -> videoListeners.add(listener)
      is MetaWearablesDATAudioEventListener -> audioListeners.add(listener)
      is MetaWearablesDATPhotoEventListener -> photoListeners.add(listener)
      is MetaWearablesDATHealthEventListener -> healthListeners.add(listener)
      is MetaWearablesDATLifecycleEventListener -> lifecycleListeners.add(listener)
      is MetaWearablesDATErrorEventListener -> errorListeners.add(listener)
    }
  }

  override fun registerPhotoCaptureEnabled(enabled: Boolean) {
    streamingStateData.photoCaptureEnabled = enabled
  }

  override fun registerToReceiveDecodedAudio(enabled: Boolean) {
    streamingStateData.decodedAudioForwarding = enabled
  }

  override fun registerToReceiveDecodedVideo(enabled: Boolean) {
    streamingStateData.decodedVideoForwarding = enabled
  }

  override fun registerToReceiveEncodedVideo(enabled: Boolean) {
    streamingStateData.encodedVideoForwarding = enabled
  }

  override fun registerVideoStreamingEnabled(enabled: Boolean) {
    streamingStateData.videoEnabled = enabled
  }

  // Handles each event synchronously on the caller's thread; events not listed here are ignored.
  fun sendEvent(event: Event) {
    Logger2.debug(TAG, "sendEvent: $event")
    when (event) {
      is StateFlowEvent.StartConnection -> {
        openChannelAndRegister()
      }

      is StreamingStateFlowEvent.StartStreaming -> {
        // Decoders are built and activated before the handshake, so frames that arrive once the
        // device starts are decoded.
        setupVideoDecoder()
        streamingStateData.videoDecoder?.setActive(true)
        setupAudioDecoder()
        streamingStateData.audioDecoder?.start()
        startStreamHandshake()
      }

      is StreamingStateFlowEvent.StopStreaming -> {
        // Stopping ends video and audio but sends no MEDIA_STOP, while disconnect sends MEDIA_STOP
        // but no end requests and leaves the channel open.
        handshakeJob?.cancel()
        streamingStateData.videoDecoder?.setActive(false)
        streamingStateData.audioDecoder?.stop()
        sendVideoEndRequest()
        sendAudioEndRequestIfNeeded()
      }

      is StateFlowEvent.StartDisconnect -> {
        streamingStateData.videoDecoder?.setActive(false)
        streamingStateData.audioDecoder?.stop()
        sendControlStreamRequest(ControlStreamAction.CONTROL_STREAM_ACTION_MEDIA_STOP)
      }

      is StreamingStateFlowEvent.CapturePhoto -> {
        // The request is a PHOTO_CAPTURE user event; the image comes back as chunks through
        // onPhotoChunk.
        val photoRequest =
            UserEventNotification.newBuilder()
                .setAction(UserEventAction.USER_EVENT_ACTION_PHOTO_CAPTURE)
                .build()
        warpTransport.sendCoordinationMessage(
            USER_EVENT_NOTIFICATION_WIRE_TYPE,
            photoRequest.toByteArray(),
        )
      }

      else -> Unit
    }
  }

  override fun startStreaming() {
    sendEvent(StreamingStateFlowEvent.StartStreaming)
  }

  override fun stopStreaming() {
    sendEvent(StreamingStateFlowEvent.StopStreaming)
  }

  // region Termination
  override fun terminate() {
    // End and stop requests are sent while the channel is still open, then decoders are released,
    // the channel is closed, and all listener lists are cleared.
    Logger2.debug(TAG, "Terminating")

    handshakeJob?.cancel()

    sendVideoEndRequest()
    sendAudioEndRequestIfNeeded()
    sendControlStreamRequest(ControlStreamAction.CONTROL_STREAM_ACTION_MEDIA_STOP)

    streamingStateData.videoDecoder?.release()
    streamingStateData.videoDecoder = null
    streamingStateData.audioDecoder?.stop()
    streamingStateData.audioDecoder = null

    streamingStateData.mediaStreamChannel?.close()
    streamingStateData.mediaStreamChannel = null

    lifecycleListeners.clear()
    videoListeners.clear()
    audioListeners.clear()
    photoListeners.clear()
    errorListeners.clear()
    healthListeners.clear()
  }
  // endregion
}
