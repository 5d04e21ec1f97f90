/*
 * Wraps outgoing stream-control, coordination and link-monitor protobuf messages in a 4-byte
 * header and sends them over an attached LocalChannel. It also turns incoming TypedBuffers back
 * into callbacks. attach must run before any send: every send goes through the nullable channel
 * and is skipped while it is null. Incoming data enters at onReceived, where raw buffers lose
 * their header, chunked ones are reassembled under a lock, and the result is routed by link
 * message type to photo, coordination, video, audio or ping handlers. Frame timestamps are
 * converted to microseconds using clock rates that stream-status messages update, and pings are
 * answered with pongs on the same channel.
 */
package com.meta.wearable.dat.camera.internal

import logging.Logger
import android.annotation.SuppressLint
import com.facebook.wearable.common.comms.rtc.hera.proto.AudioCapability
import com.facebook.wearable.common.comms.rtc.hera.proto.AudioStreamControlMessage
import com.facebook.wearable.common.comms.rtc.hera.proto.AudioStreamStatusMessage
import com.facebook.wearable.common.comms.rtc.hera.proto.CoordinationMessage
import com.facebook.wearable.common.comms.rtc.hera.proto.EndAudioRequest
import com.facebook.wearable.common.comms.rtc.hera.proto.EndVideoRequest
import com.facebook.wearable.common.comms.rtc.hera.proto.LinkMessageType
import com.facebook.wearable.common.comms.rtc.hera.proto.LinkMonitorMessage
import com.facebook.wearable.common.comms.rtc.hera.proto.LinkMonitorPong
import com.facebook.wearable.common.comms.rtc.hera.proto.StartAudioRequest
import com.facebook.wearable.common.comms.rtc.hera.proto.StartVideoRequest
import com.facebook.wearable.common.comms.rtc.hera.proto.VideoCapability
import com.facebook.wearable.common.comms.rtc.hera.proto.VideoStreamControlMessage
import com.facebook.wearable.common.comms.rtc.hera.proto.VideoStreamStatusMessage
import com.facebook.wearable.datax.LocalChannel
import com.facebook.wearable.datax.TypedBuffer
import com.google.protobuf.ByteString
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicInteger

/** WARP protocol transport layer for LocalChannel communication. */
@SuppressLint("AutoCloseableUse")
internal class WarpTransport {

  /**
   * Only the low 8 bits reach the header's third byte, so the on-wire sequence goes from 255 back
   * to 0. The counter is shared by every outgoing message, including pongs sent from the receive
   * path, so increments must be atomic.
   */
  private var linkSeq = AtomicInteger(0)

  /**
   * Volatile so that a channel attached on one thread is seen by sends and pong replies on other
   * threads. While it is null, every send is skipped without error.
   */
  @Volatile private var channel: LocalChannel? = null

  /**
   * Frame callbacks run synchronously inside onReceived, on whatever thread delivers data. The
   * ByteBuffer is a slice of the received copy and the Long is the presentation time in
   * microseconds.
   */
  internal var onVideoFrame: ((ByteBuffer, Long) -> Unit)? = null
  internal var onAudioFrame: ((ByteBuffer, Long) -> Unit)? = null
  /**
   * The Boolean is true only for the final photo chunk, which is coordination type 35.
   */
  internal var onPhotoChunk: ((ByteArray, Boolean) -> Unit)? = null
  internal var onCoordinationMessage: ((Int, ByteArray) -> Unit)? = null
  internal var onRegistered: (() -> Unit)? = null

  // RTP timestamp conversion: clock rates are learned from stream status messages
  // The glasses report their actual RTP clock rate via VideoStreamStatusMessage/AudioStreamStatusMessage
  @Volatile private var videoClockRateHz: Long = 90000L // Default for video (will be updated)
  /**
   * Both rates start at 90000 and are replaced only by a positive clockrateHz from a matching
   * stream-status message.
   */
  @Volatile private var audioClockRateHz: Long = 90000L // Default for audio (will be updated)

  /**
   * Guards the reassembly state below. A reassemblySeq of -1 means no message is in progress, the
   * buffer starts at 8192 bytes and only grows, and reassemblyWarpType keeps the type of the chunk
   * that started the message.
   */
  private val reassemblyLock = Any()
  private var reassemblySeq = -1
  private var reassemblyBuffer = ByteBuffer.allocate(8192)
  private var reassemblyWarpType = -1

  fun attach(channel: LocalChannel) {
    this.channel = channel
  }

  fun setOnVideoFrame(callback: ((ByteBuffer, Long) -> Unit)?) {
    onVideoFrame = callback
  }

  fun setOnAudioFrame(callback: ((ByteBuffer, Long) -> Unit)?) {
    onAudioFrame = callback
  }

  fun setOnPhotoChunk(callback: ((ByteArray, Boolean) -> Unit)?) {
    onPhotoChunk = callback
  }

  fun setOnCoordinationMessage(callback: ((Int, ByteArray) -> Unit)?) {
    onCoordinationMessage = callback
  }

  fun setOnRegistered(callback: (() -> Unit)?) {
    onRegistered = callback
  }

  /**
   * Sends the fixed nodeId 42 as a 4-byte big-endian int, since a new ByteBuffer defaults to that
   * order. The reply arrives with the same type and is handled by handleRegistrationResponse,
   * which fires onRegistered.
   */
  fun sendRegistration() {
    val nodeId = 42
    val buf = ByteBuffer.allocateDirect(4)
    buf.putInt(nodeId)
    buf.flip()
    channel?.send(TypedBuffer(TYPE_REGISTRATION, buf))
    Logger.info(TAG, "Sent registration with nodeId=$nodeId")
  }

  fun sendVideoStartRequest(
      width: Int,
      height: Int,
      fps: Int,
      initBitrate: Int,
      iframeInterval: Int,
      codec: String,
  ) {
    // width and height serve as both preferred and maximum dimensions, and the codec string is the
    // only capability offered.
    val videoStartRequest =
        StartVideoRequest.newBuilder()
            .setPreferredWidth(width)
            .setPreferredHeight(height)
            .setPreferredFps(fps)
            .setPreferredInitBitrate(initBitrate)
            .setPreferredIFrameInterval(iframeInterval)
            .setMaxWidth(width)
            .setMaxHeight(height)
            .addCapabilities(VideoCapability.newBuilder().setMime(codec).build())
            .build()

    val streamingRequest =
        VideoStreamControlMessage.newBuilder()
            .setStreamId(117)
            .setStartRequest(videoStartRequest)
            .build()

    // The header holds flag byte 25, the link message type's ordinal, the low byte of linkSeq and
    // a zero chunk byte. 25 has bit 0x02 clear, so by the rule in handleWarpMessage the message is
    // not chunked. For example, a 20-byte payload makes a 24-byte buffer, and flip sets limit 24
    // and position 0 before sending.
    val payload = streamingRequest.toByteArray()
    val buffer = ByteBuffer.allocateDirect(4 + payload.size)
    buffer.order(ByteOrder.BIG_ENDIAN)
    buffer.put(25.toByte())
    buffer.put(LinkMessageType.VideoToSource.ordinal.toByte())
    buffer.put(linkSeq.getAndIncrement().toByte())
    buffer.put(0.toByte())
    buffer.put(payload)
    buffer.flip()
    channel?.send(TypedBuffer(TYPE_RAW, buffer))
    Logger.info(TAG, "Sent VideoStartRequest: ${width}x${height}@${fps}fps, codec=$codec")
  }

  fun sendVideoEndRequest() {
    // Uses the same stream id 117 as the start request, with an empty EndVideoRequest.
    val endRequest =
        VideoStreamControlMessage.newBuilder()
            .setStreamId(117)
            .setEndRequest(EndVideoRequest.getDefaultInstance())
            .build()

    val payload = endRequest.toByteArray()
    val buffer = ByteBuffer.allocateDirect(4 + payload.size)
    buffer.order(ByteOrder.BIG_ENDIAN)
    buffer.put(25.toByte())
    buffer.put(LinkMessageType.VideoToSource.ordinal.toByte())
    buffer.put(linkSeq.getAndIncrement().toByte())
    buffer.put(0.toByte())
    buffer.put(payload)
    buffer.flip()
    channel?.send(TypedBuffer(TYPE_RAW, buffer))
    Logger.info(TAG, "Sent VideoEndRequest")
  }

  /**
   * Copies the whole payload into the message and sends it under the Coordination type with the
   * same 4-byte header.
   */
  fun sendCoordinationMessage(type: Int, payload: ByteArray) {
    val coordMsg =
        CoordinationMessage.newBuilder()
            .setType(type)
            .setPayload(ByteString.copyFrom(payload, 0, payload.size))
            .build()
    val msgPayload = coordMsg.toByteArray()
    val buffer = ByteBuffer.allocateDirect(4 + msgPayload.size)
    buffer.order(ByteOrder.BIG_ENDIAN)
    buffer.put(25.toByte())
    buffer.put(LinkMessageType.Coordination.ordinal.toByte())
    buffer.put(linkSeq.getAndIncrement().toByte())
    buffer.put(0.toByte())
    buffer.put(msgPayload)
    buffer.flip()
    channel?.send(TypedBuffer(TYPE_RAW, buffer))
  }

  fun sendAudioStartRequest(
      mime: String,
      sampleRate: Int,
      channels: Int,
      bitrate: Int?,
      nonce: Int,
  ) {
    // The fixed bitrate is set only when bitrate is non-null; otherwise that field stays unset.
    val capBuilder =
        AudioCapability.newBuilder().setMime(mime).setMaxSampleRate(sampleRate).setMaxChannels(
            channels
        )
    bitrate?.let { capBuilder.setFixedBitrateBps(it) }
    // The caller's nonce is passed through as the request nonce, and the protocol version is
    // always 1.
    val audioStartRequest =
        StartAudioRequest.newBuilder()
            .setProtocolVersion(1)
            .setRequestNonce(nonce)
            .addCapabilities(capBuilder.build())
            .build()
    val streamingRequest =
        AudioStreamControlMessage.newBuilder()
            .setStreamId(113)
            .setStartRequest(audioStartRequest)
            .build()
    val payload = streamingRequest.toByteArray()
    val buffer = ByteBuffer.allocateDirect(4 + payload.size)
    buffer.order(ByteOrder.BIG_ENDIAN)
    buffer.put(25.toByte())
    buffer.put(LinkMessageType.AudioToSource.ordinal.toByte())
    buffer.put(linkSeq.getAndIncrement().toByte())
    buffer.put(0.toByte())
    buffer.put(payload)
    buffer.flip()
    channel?.send(TypedBuffer(TYPE_RAW, buffer))
    Logger.info(TAG, "Sent AudioStartRequest: $mime @ ${sampleRate}Hz/${channels}ch")
  }

  fun sendAudioEndRequest() {
    // Uses stream id 113, matching the audio start request.
    val endRequest =
        AudioStreamControlMessage.newBuilder()
            .setStreamId(113)
            .setEndRequest(EndAudioRequest.getDefaultInstance())
            .build()
    val payload = endRequest.toByteArray()
    val buffer = ByteBuffer.allocateDirect(4 + payload.size)
    buffer.order(ByteOrder.BIG_ENDIAN)
    buffer.put(25.toByte())
    buffer.put(LinkMessageType.AudioToSource.ordinal.toByte())
    buffer.put(linkSeq.getAndIncrement().toByte())
    buffer.put(0.toByte())
    buffer.put(payload)
    buffer.flip()
    channel?.send(TypedBuffer(TYPE_RAW, buffer))
    Logger.info(TAG, "Sent AudioEndRequest")
  }

  /**
   * This is the entry point for all inbound data. Types other than raw and registration are
   * dropped without logging.
   */
  fun onReceived(data: TypedBuffer) {
    when (data.type) {
      TYPE_RAW -> handleWarpMessage(data)
      TYPE_REGISTRATION -> handleRegistrationResponse(data)
      else -> {
        // Ignore unknown types
      }
    }
  }

  private fun handleRegistrationResponse(data: TypedBuffer) {
    val bytes = data.bytes
    // Only a body of exactly 4 bytes counts as a reply; a null or other-length body is ignored and
    // does not fire onRegistered. ByteBuffer.wrap defaults to big-endian, so the id is read in
    // that order.
    if (bytes != null && bytes.remaining() == 4) {
      val remoteNodeIdBytes = ByteArray(4)
      bytes.get(remoteNodeIdBytes)
      val remoteNodeId = ByteBuffer.wrap(remoteNodeIdBytes).int
      Logger.info(TAG, "Registration complete, remoteNodeId=$remoteNodeId")
      onRegistered?.invoke()
    }
  }

  private fun handleWarpMessage(data: TypedBuffer) {
    // Copies the incoming bytes into a heap array, so the slices handed to handlers and callbacks
    // do not depend on the TypedBuffer's own buffer.
    val bytes = data.bytes ?: return
    val byteArray = ByteArray(bytes.remaining())
    bytes.get(byteArray)
    val buffer = ByteBuffer.wrap(byteArray)
    buffer.order(ByteOrder.BIG_ENDIAN)

    // Anything shorter than the 4-byte header is dropped.
    if (buffer.remaining() < 4) return

    // flags is read signed, but only bit 0x02 is tested. The other three header bytes are masked
    // to 0..255.
    val flags = buffer.get().toInt()
    val warpType = buffer.get().toInt() and 0xFF
    val warpSeq = buffer.get().toInt() and 0xFF
    val warpChunk = buffer.get().toInt() and 0xFF
    val isChunked = (flags and 0x02) != 0
    val payload = buffer.slice()

    if (isChunked) {
      handleChunkedMessage(warpType, warpSeq, warpChunk, payload)
    } else {
      dispatchMessage(warpType, payload)
    }
  }

  /**
   * Chunks are matched by warpSeq alone. A chunk with a different seq throws away any partly
   * collected message and starts over. warpChunk 0 marks the last chunk, so a lone chunk numbered
   * 0 is dispatched at once.
   */
  private fun handleChunkedMessage(warpType: Int, warpSeq: Int, warpChunk: Int, payload: ByteBuffer) {
    synchronized(reassemblyLock) {
      if (reassemblySeq != warpSeq) {
        reassemblySeq = warpSeq
        reassemblyWarpType = warpType
        reassemblyBuffer.clear()
      }
      // On growth the new capacity is twice the bytes needed. For example, position 8000 with 192
      // remaining and a 500-byte payload gives (8000+500) shl 1 = 17000 bytes; the old contents
      // are copied first, then the payload.
      if (reassemblyBuffer.remaining() < payload.remaining()) {
        val newSize = (reassemblyBuffer.position() + payload.remaining()) shl 1
        val newBuffer = ByteBuffer.allocate(newSize)
        reassemblyBuffer.flip()
        newBuffer.put(reassemblyBuffer)
        newBuffer.put(payload)
        reassemblyBuffer = newBuffer
      } else {
        reassemblyBuffer.put(payload)
      }
      // The assembled bytes are copied into an exact-size buffer so reassemblyBuffer can be
      // reused. Setting reassemblySeq to -1 makes the next chunk clear it, even if it has the same
      // seq. Dispatch runs inside the lock, so callbacks run while reassemblyLock is held.
      if (warpChunk == 0) {
        // Complete message
        reassemblyBuffer.flip()
        val completeBuffer = ByteBuffer.allocate(reassemblyBuffer.remaining())
        completeBuffer.put(reassemblyBuffer)
        completeBuffer.flip()
        dispatchMessage(reassemblyWarpType, completeBuffer)
        reassemblySeq = -1
      }
    }
  }

  /**
   * Routes by LinkMessageType ordinal. The types this class sends, VideoToSource and
   * AudioToSource, are not handled, and any unmatched type is logged and dropped.
   */
  private fun dispatchMessage(warpType: Int, payload: ByteBuffer) {
    when (warpType) {
      LinkMessageType.Coordination.ordinal -> handleCoordination(payload)
      LinkMessageType.VideoToSink.ordinal -> handleVideoToSink(payload)
      LinkMessageType.AudioToSink.ordinal -> handleAudioToSink(payload)
      LinkMessageType.LinkMonitor.ordinal -> handleLinkMonitor(payload)
      else -> Logger.warn(TAG, "Unknown WARP type=$warpType, payloadSize=${payload.remaining()}")
    }
  }

  /**
   * A message that fails to parse is logged and dropped. Types 34 and 35 go to the photo callback,
   * and every other type is forwarded with its raw type number.
   */
  private fun handleCoordination(payload: ByteBuffer) {
    val bytes = ByteArray(payload.remaining())
    payload.get(bytes)
    val coordMsg =
        try {
          CoordinationMessage.parseFrom(bytes)
        } catch (e: Exception) {
          Logger.error(TAG, "Failed to parse CoordinationMessage", e)
          return
        }

    when (coordMsg.type) {
      34 -> {
        // Photo chunk, more to follow
        onPhotoChunk?.invoke(coordMsg.payload.toByteArray(), false)
      }
      35 -> {
        // Final photo chunk
        onPhotoChunk?.invoke(coordMsg.payload.toByteArray(), true)
      }
      else -> {
        onCoordinationMessage?.invoke(coordMsg.type, coordMsg.payload.toByteArray())
      }
    }
  }

  private fun handleVideoToSink(payload: ByteBuffer) {
    // The sub-header is a 2-byte stream id, a 1-byte subtype and a reserved byte. The stream id
    // and reserved byte are read but not used, and subtypes other than 0 and 2 are ignored.
    if (payload.remaining() < 4) return
    payload.order(ByteOrder.BIG_ENDIAN)
    val streamId = payload.short.toInt() and 0xFFFF
    val subtype = payload.get().toInt() and 0xFF
    val reserved = payload.get()

    when (subtype) {
      0 -> {
        // Video frame
        if (payload.remaining() >= 12) {
          val v = payload.get()
          val pt = payload.get()
          val seq = payload.short.toInt()
          val rtpTs = payload.int.toLong() and 0xFFFFFFFFL
          val reserved2 = payload.int
          // Convert RTP timestamp to microseconds using dynamic clock rate
          val ptsMicros = (rtpTs * 1_000_000L) / videoClockRateHz
          val framePayload = payload.slice()
          // The callback gets a slice that shares the received array and starts after the 12-byte
          // header.
          onVideoFrame?.invoke(framePayload, ptsMicros)
        }
      }
      2 -> {
        // VideoStreamStatus - update clock rate from glasses
        val statusPayload = payload.slice()
        handleVideoStreamStatus(statusPayload)
      }
    }
  }

  private fun handleAudioToSink(payload: ByteBuffer) {
    // Uses the same layout as the video path, but the status subtype here is 1 rather than 2.
    if (payload.remaining() < 4) return
    payload.order(ByteOrder.BIG_ENDIAN)
    val streamId = payload.short.toInt() and 0xFFFF
    val subtype = payload.get().toInt() and 0xFF
    val reserved = payload.get()

    when (subtype) {
      0 -> {
        // Audio frame
        if (payload.remaining() >= 12) {
          val v = payload.get()
          val pt = payload.get()
          val seq = payload.short.toInt()
          val rtpTs = payload.int.toLong() and 0xFFFFFFFFL
          val reserved2 = payload.int
          // Convert RTP timestamp to microseconds using dynamic clock rate
          val ptsMicros = (rtpTs * 1_000_000L) / audioClockRateHz
          val framePayload = payload.slice()
          onAudioFrame?.invoke(framePayload, ptsMicros)
        }
      }
      1 -> {
        // AudioStreamStatus - update clock rate from glasses
        val statusPayload = payload.slice()
        handleAudioStreamStatus(statusPayload)
      }
    }
  }

  /**
   * The rate changes only when info and rtpInfo are present and clockrateHz is positive, which
   * keeps the divisor in handleVideoToSink nonzero. On a parse failure the error is logged and the
   * old rate is kept.
   */
  private fun handleVideoStreamStatus(payload: ByteBuffer) {
    val bytes = ByteArray(payload.remaining())
    payload.get(bytes)
    try {
      val statusMsg = VideoStreamStatusMessage.parseFrom(bytes)
      if (statusMsg.hasInfo() && statusMsg.info.hasRtpInfo()) {
        val newRate = statusMsg.info.rtpInfo.clockrateHz
        if (newRate > 0) {
          videoClockRateHz = newRate.toLong()
          Logger.info(TAG, "Updated video RTP clock rate: $videoClockRateHz Hz")
        }
      }
    } catch (e: Exception) {
      Logger.error(TAG, "Failed to parse VideoStreamStatusMessage", e)
    }
  }

  /**
   * Works the same way as handleVideoStreamStatus, but sets the divisor used for audio frames.
   */
  private fun handleAudioStreamStatus(payload: ByteBuffer) {
    val bytes = ByteArray(payload.remaining())
    payload.get(bytes)
    try {
      val statusMsg = AudioStreamStatusMessage.parseFrom(bytes)
      if (statusMsg.hasInfo() && statusMsg.info.hasRtpInfo()) {
        val newRate = statusMsg.info.rtpInfo.clockrateHz
        if (newRate > 0) {
          audioClockRateHz = newRate.toLong()
          Logger.info(TAG, "Updated audio RTP clock rate: $audioClockRateHz Hz")
        }
      }
    } catch (e: Exception) {
      Logger.error(TAG, "Failed to parse AudioStreamStatusMessage", e)
    }
  }

  /**
   * Monitor messages that fail to parse are dropped without logging. Only a ping gets a reply;
   * anything else is ignored.
   */
  private fun handleLinkMonitor(payload: ByteBuffer) {
    val bytes = ByteArray(payload.remaining())
    payload.get(bytes)
    val monitorMsg =
        try {
          LinkMonitorMessage.parseFrom(bytes)
        } catch (e: Exception) {
          return
        }

    if (monitorMsg.hasPing()) {
      val ping = monitorMsg.ping
      // The pong echoes the nonce. It echoes the source clock and adds local wall-clock
      // milliseconds as the dest clock only when the ping carried a source clock.
      val pong =
          LinkMonitorPong.newBuilder().setRequestNonce(ping.requestNonce)
      if (ping.hasSourceClock()) {
        pong.setSourceClock(ping.sourceClock)
        pong.setDestClock(System.currentTimeMillis())
      }
      val response = LinkMonitorMessage.newBuilder().setPong(pong).build()
      val responsePayload = response.toByteArray()

      // Uses the same 4-byte header as the outgoing requests, with the LinkMonitor type.
      val buffer = ByteBuffer.allocateDirect(4 + responsePayload.size)
      buffer.order(ByteOrder.BIG_ENDIAN)
      buffer.put(25.toByte())
      buffer.put(LinkMessageType.LinkMonitor.ordinal.toByte())
      buffer.put(linkSeq.getAndIncrement().toByte())
      buffer.put(0.toByte())
      buffer.put(responsePayload)
      buffer.flip()

      channel?.send(TypedBuffer(TYPE_RAW, buffer))
    }
  }

  companion object {
    private const val TAG = "DAT:STREAM:WarpTransport"
    /**
     * TYPE_RAW carries header-framed messages and TYPE_REGISTRATION carries the registration
     * exchange; both are TypedBuffer types.
     */
    private const val TYPE_RAW = 0
    private const val TYPE_REGISTRATION = 52986
  }
}
