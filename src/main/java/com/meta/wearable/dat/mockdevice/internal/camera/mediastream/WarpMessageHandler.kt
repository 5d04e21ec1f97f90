package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import logging.LogConfig
import logging.Logger
import com.facebook.wearable.common.comms.rtc.hera.proto.AudioStreamInfo
import com.facebook.wearable.common.comms.rtc.hera.proto.AudioStreamStatusMessage
import com.facebook.wearable.common.comms.rtc.hera.proto.CoordinationMessage
import com.facebook.wearable.common.comms.rtc.hera.proto.LinkMessageType
import com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamIdentifier
import com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfo
import com.facebook.wearable.common.comms.rtc.hera.proto.VideoStreamInfo
import com.facebook.wearable.common.comms.rtc.hera.proto.VideoStreamStatusMessage
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.TypedBuffer
import com.google.protobuf.ByteString
import com.meta.wearable.dat.mockdevice.internal.transport.trySend
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.min

/**
 * This class builds and sends link messages. All sequence counters are read and changed only under
 * sendLock, so each message gets its numbers in send order.
 */
internal class WarpMessageHandler {

  /* ------------------------------------------------------------------ */
  /* Warp link header – 4 bytes                                         */
  /* ------------------------------------------------------------------ */

  data class WarpLinkHeader(
      val warpTransportHeader: Int,
      val warpType: Int,
      val seq: Int,
      val chunksRemaining: Int
  ) {
    /**
     * Each field is truncated to its low 8 bits, so seq and chunksRemaining wrap at 256. Single
     * bytes make byte order irrelevant here.
     */
    fun encode(buffer: ByteBuffer) {
      buffer.put(warpTransportHeader.toByte())
      buffer.put(warpType.toByte())
      buffer.put(seq.toByte())
      buffer.put(chunksRemaining.toByte())
    }

    companion object {
      /**
       * This consumes exactly 4 bytes and throws if fewer remain. The mask yields unsigned values
       * from 0 to 255.
       */
      fun decode(buffer: ByteBuffer): WarpLinkHeader =
          WarpLinkHeader(
              (buffer.get().toInt() and 0xFF),
              (buffer.get().toInt() and 0xFF),
              (buffer.get().toInt() and 0xFF),
              (buffer.get().toInt() and 0xFF))

      fun buildWarpTransportHeader(
          version: Int,
          magic: Int,
          hasMoreChunks: Boolean,
          isFirstChunk: Boolean
      ): Int {
        val hmcBit = if (hasMoreChunks) 1 else 0
        val fcBit = if (isFirstChunk) 1 else 0
        // Bit layout: version in bits 7-4, magic in bits 3-2, hasMore in bit 1, first-chunk in bit
        // 0. Inputs are not masked, so a version above 15 or a magic above 3 spills into other
        // bits. Example: version 1, magic 2, both flags set gives 0x1B.
        return (version shl 4) or (magic shl 2) or (hmcBit shl 1) or fcBit
      }

      fun getVersion(warpTransportHeader: Int): Int = (warpTransportHeader shr 4) and 0x0F

      fun getMagic(warpTransportHeader: Int): Int = (warpTransportHeader shr 2) and 0x03
    }
  }

  /* ------------------------------------------------------------------ */
  /* WARP media header – 4 bytes                                        */
  /* ------------------------------------------------------------------ */

  data class WarpMediaHeader(val streamId: Int, val mediaType: Int, val seq: Int) {
    fun encode(buffer: ByteBuffer) {
      // This switches the whole message buffer to big-endian, and it stays that way for the RTP
      // header and payload written after it.
      buffer.order(ByteOrder.BIG_ENDIAN)
      // streamId is truncated to 16 bits, and mediaType and seq to 8 bits.
      buffer.putShort(streamId.toShort())
      buffer.put(mediaType.toByte())
      buffer.put(seq.toByte())
    }

    companion object
  }

  /* ------------------------------------------------------------------ */
  /* RTP header – 12 bytes                                              */
  /* ------------------------------------------------------------------ */

  data class RtpHeader(
      val version: Int = 2,
      val padding: Boolean = false,
      val extension: Boolean = false,
      val csrcCount: Int = 0,
      val marker: Boolean = false,
      val payloadType: Int,
      val seq: Int,
      val timestamp: Int,
      val ssrc: Int
  ) {
    fun encode(buffer: ByteBuffer) {
      buffer.order(ByteOrder.BIG_ENDIAN)
      // Byte 0 packs version into bits 7-6, padding into bit 5, extension into bit 4 and csrcCount
      // into the low 4 bits. The defaults give 0x80.
      val b0 =
          (version shl 6) or
              ((if (padding) 1 else 0) shl 5) or
              ((if (extension) 1 else 0) shl 4) or
              csrcCount
      buffer.put(b0.toByte())
      // Marker goes in bit 7 and payload type in the low 7 bits. Marker with type 96 gives 0xE0.
      val b1 = ((if (marker) 1 else 0) shl 7) or payloadType
      buffer.put(b1.toByte())
      buffer.putShort(seq.toShort())
      buffer.putInt(timestamp)
      buffer.putInt(ssrc)
    }
  }

  // Guards the sequence counters and message sending
  private val sendLock = Any()

  // Sequence counters for different streams
  private var linkSeq = 0 // Link messages sequence
  /**
   * This counter is shared by video frames and media status messages, so it is not contiguous per
   * stream.
   */
  private var mediaSeq = 0 // Media messages sequence
  /**
   * This counter advances only for video frames, wraps at 16 bits when encoded, and is touched
   * only under sendLock.
   */
  private var rtpSeq = 0 // RTP sequence for video

  /**
   * Parse incoming message
   *
   * @param buffer ByteBuffer containing the message
   * @return Pair of WarpLinkHeader and remaining payload ByteBuffer, or null if invalid
   */
  fun parseMessage(buffer: ByteBuffer): Pair<WarpLinkHeader, ByteBuffer>? {
    // The link header needs 4 bytes. Shorter input is logged and dropped.
    if (buffer.remaining() < 4) {
      Logger.warn(TAG, "Message too short for link header: ${buffer.remaining()} bytes")
      return null
    }

    val hdr = WarpLinkHeader.decode(buffer)
    // The slice shares content with buffer and starts just after the 4 header bytes, so the
    // payload's index 0 is the first body byte.
    val payload = buffer.slice()
    return Pair(hdr, payload)
  }

  /**
   * Parse coordination message from payload
   *
   * @param payload ByteBuffer containing the coordination message payload
   * @return Parsed CoordinationMessage, or null if parsing fails
   */
  fun parseCoordinationMessage(payload: ByteBuffer): CoordinationMessage? {
    return try {
      // This reads every remaining byte and moves payload's position to its limit, even when
      // parsing then fails and null is returned.
      val bytes = ByteArray(payload.remaining())
      payload.get(bytes)
      CoordinationMessage.parseFrom(bytes)
    } catch (e: Exception) {
      Logger.error(TAG, "Failed to parse CoordinationMessage", e)
      null
    }
  }

  fun sendPhotoInChunks(
      channel: RemoteChannel,
      frameBuffer: ByteBuffer,
      transportHeader: Int
  ) {
    // CHUNK_SIZE counts raw photo bytes before protobuf wrapping. A full 900-byte chunk gains
    // field tags and lengths, so with the 4-byte link header it exceeds MESSAGE_MTU_SIZE.
    // sendWarpMessage then splits it again into two link chunks that share one linkSeq.
    val CHUNK_SIZE = 900

    // Sending always starts at byte 0, whatever was read before. An empty buffer gives 0 chunks,
    // and nothing is sent.
    frameBuffer.rewind()
    // This is ceiling division: 2000 bytes give 3 chunks of 900, 900 and 200.
    val totalChunks = (frameBuffer.remaining() + CHUNK_SIZE - 1) / CHUNK_SIZE

    Logger.info(TAG, "Sending photo in $totalChunks chunks, total size: ${frameBuffer.remaining()} bytes")

    var chunkIndex = 0

    while (frameBuffer.hasRemaining()) {
      val currentChunkSize = min(CHUNK_SIZE, frameBuffer.remaining())
      // If exactly 1800 bytes remain, the second chunk is the last, with type 35.
      val isLastChunk = frameBuffer.remaining() <= CHUNK_SIZE

      // Slice without modifying original buffer
      val originalLimit = frameBuffer.limit()
      // The limit is narrowed to slice this chunk without copying, then restored before the
      // position advances past it.
      val newLimit = frameBuffer.position() + currentChunkSize

      frameBuffer.limit(newLimit)
      val chunkSlice = frameBuffer.slice()
      frameBuffer.limit(originalLimit)
      frameBuffer.position(frameBuffer.position() + currentChunkSize)

      Logger.info(TAG, "Sending photo chunk $chunkIndex/$totalChunks: size=${chunkSlice.remaining()}, isLast=$isLastChunk")

      // Intermediate chunks use type 34, the last chunk uses type 35
      val messageType = if (isLastChunk) 35 else 34

      // Build CoordinationMessage with correct type based on chunk position
      // Convert ByteBuffer to byte array, then to ByteString
      val chunkBytes = ByteArray(chunkSlice.remaining())
      chunkSlice.get(chunkBytes)

      val payload = ByteBuffer.wrap(
          CoordinationMessage.newBuilder()
              .setType(messageType)
              .setPayload(ByteString.copyFrom(chunkBytes, 0, chunkBytes.size))
              .build().toByteArray()
      )

      // Each chunk is sent as its own message: no continuation, first-chunk flag set
      val chunkTransportHeader = WarpLinkHeader.buildWarpTransportHeader(
              WarpLinkHeader.getVersion(transportHeader),
              WarpLinkHeader.getMagic(transportHeader),
              hasMoreChunks = false,
              isFirstChunk = true
          )

      // The lock is taken per chunk, not per photo, so other sends may interleave between photo
      // chunks. Each chunk takes its own linkSeq.
      synchronized(sendLock) {
        val coordSeq = linkSeq++
        val echoType = LinkMessageType.Coordination.ordinal

        sendWarpMessage(
            channel,
            chunkTransportHeader,
            echoType,
            coordSeq,
            mediaHeader = null,
            rtpHeader = null,
            payload = payload
        )
        chunkIndex++
      }
    }

    Logger.info(TAG, "Sent total $chunkIndex photo chunks")
  }

  /**
   * Send warp message with optional media and RTP headers
   *
   * @param channel Remote channel
   * @param warpTransportHeader Transport header
   * @param warpType Message type
   * @param linkSeq Link sequence number
   * @param mediaHeader Optional media header
   * @param rtpHeader Optional RTP header
   * @param payload Payload buffer
   */
  private fun sendWarpMessage(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      warpType: Int,
      linkSeq: Int,
      mediaHeader: WarpMediaHeader?,
      rtpHeader: RtpHeader?,
      payload: ByteBuffer
  ) {
    // The 4 is the link header, which is counted against MESSAGE_MTU_SIZE. A message of exactly
    // 900 bytes still goes out in one chunk.
    val headerSize =
        (if (mediaHeader != null) 4 else 0) + (if (rtpHeader != null) 12 else 0) + 4 // WarpLinkHeader

    val totalSize = headerSize + payload.remaining()

    if (totalSize <= MESSAGE_MTU_SIZE) {
      // Single chunk message - chunksRemaining should be 0 for the last (and only) chunk
      sendSingleChunk(
          channel,
          warpTransportHeader = warpTransportHeader,
          warpType = warpType,
          linkSeq = linkSeq,
          chunksRemaining = 0,
          mediaHeader = mediaHeader,
          rtpHeader = rtpHeader,
          payload = payload)
    } else {
      // Multi-chunk message
      sendMultipleChunks(
          channel,
          warpTransportHeader = warpTransportHeader,
          warpType = warpType,
          linkSeq = linkSeq,
          mediaHeader = mediaHeader,
          rtpHeader = rtpHeader,
          payload = payload)
    }
  }

  /**
   * Send message as a single chunk
   *
   * @param channel Remote channel
   * @param warpTransportHeader Transport header
   * @param warpType Message type
   * @param linkSeq Link sequence number
   * @param chunksRemaining Number of remaining chunks (0 for last/only chunk)
   * @param mediaHeader Optional media header
   * @param rtpHeader Optional RTP header
   * @param payload Payload data
   */
  private fun sendSingleChunk(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      warpType: Int,
      linkSeq: Int,
      chunksRemaining: Int,
      mediaHeader: WarpMediaHeader?,
      rtpHeader: RtpHeader?,
      payload: ByteBuffer
  ) {
    val dataSize = payload.remaining()
    val totalSize =
        4 + // WarpLinkHeader
            (if (mediaHeader != null) 4 else 0) +
            (if (rtpHeader != null) 12 else 0) +
            dataSize

    // Little-endian only affects multi-byte writes, and the media and RTP encoders set big-endian
    // before theirs.
    val msgBuf = ByteBuffer.allocateDirect(totalSize).apply { order(ByteOrder.LITTLE_ENDIAN) }

    // Write headers
    WarpLinkHeader(warpTransportHeader, warpType, linkSeq, chunksRemaining).encode(msgBuf)
    // The write order is link header, media header, RTP header, then payload; the receiver reads
    // them in this order.
    mediaHeader?.encode(msgBuf)
    rtpHeader?.encode(msgBuf)

    // Write payload
    msgBuf.put(payload)
    // put above drains payload to its limit, so the caller's buffer is consumed. flip sets the
    // limit to the bytes written and the position to 0 for the send.
    msgBuf.flip()

    channel.trySend(TypedBuffer(0, msgBuf))
    // The string is formatted only when this level is enabled, which avoids work on every frame.
    if (LogConfig.level.isLoggable(2)) {
      Logger.debug(TAG,
          "Sent WARP message: vmci=0x%02x, type=0x%02x, seq=%d, chunks=%d, media=%b, rtp=%b, payload=%d bytes".format(
              warpTransportHeader, warpType, linkSeq, chunksRemaining, mediaHeader != null, rtpHeader != null, dataSize))
    }
  }

  /**
   * Send message split across multiple chunks
   *
   * @param channel Remote channel
   * @param warpTransportHeader Transport header
   * @param warpType Message type
   * @param linkSeq Link sequence number
   * @param mediaHeader Optional media header
   * @param rtpHeader Optional RTP header
   * @param payload Payload data
   */
  private fun sendMultipleChunks(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      warpType: Int,
      linkSeq: Int,
      mediaHeader: WarpMediaHeader?,
      rtpHeader: RtpHeader?,
      payload: ByteBuffer
  ) {
    val originalPayloadSize = payload.remaining()
    val headerSize =
        (if (mediaHeader != null) 4 else 0) +
            (if (rtpHeader != null) 12 else 0)
    val totalDataSize = headerSize + originalPayloadSize
    // Every chunk carries its own 4-byte WarpLinkHeader
    val maxDataPerChunk = MESSAGE_MTU_SIZE - 4

    // Worked example: a video frame of 2000 bytes with media and RTP headers gives 16 + 2000 =
    // 2016 bytes, so 3 chunks of at most 896. The first carries the 16 header bytes plus 880
    // payload bytes, then 896, then 224, with chunksRemaining 2, 1 and 0.
    val totalChunks = (totalDataSize + maxDataPerChunk - 1) / maxDataPerChunk

    // Parse version and magic from original header
    val version = WarpLinkHeader.getVersion(warpTransportHeader)
    val magic = WarpLinkHeader.getMagic(warpTransportHeader)

    if (LogConfig.level.isLoggable(3)) {
      Logger.info(TAG, "Sending chunked message: type=0x%02x, %d chunks, %d bytes total".format(
              warpType, totalChunks, totalDataSize))
    }

    // All chunks reuse the caller's linkSeq, so the receiver can group them by seq plus
    // chunksRemaining.
    for (chunkIndex in 0 until totalChunks) {
      val currentChunk = chunkIndex + 1
      val isFirst = chunkIndex == 0
      // hasMore is set on every chunk of a split message, the last one included; only
      // chunksRemaining reaching 0 marks the end.
      val hasMore = totalChunks > 1
      // chunksRemaining counts down to 0 on the last chunk
      val chunksRemaining = totalChunks - currentChunk
      val currentChunkVmci =
          WarpLinkHeader.buildWarpTransportHeader(
              version = version,
              magic = magic,
              hasMoreChunks = hasMore,
              isFirstChunk = isFirst)

      // Send headers only with first chunk
      val chunkMediaHeader = if (isFirst) mediaHeader else null
      val chunkRtpHeader = if (isFirst) rtpHeader else null

      val chunkHeaderSize =
          (if (chunkMediaHeader != null) 4 else 0) + (if (chunkRtpHeader != null) 12 else 0)

      // Only the first chunk loses room to the 16 header bytes; later chunks carry 896 payload
      // bytes each.
      val maxChunkPayload = maxDataPerChunk - chunkHeaderSize
      val currentChunkSize = min(payload.remaining(), maxChunkPayload)

      // Create slice for this chunk
      val originalLimit = payload.limit()
      // This is the same narrow-slice-restore step, so chunkPayload sees only this chunk while
      // payload moves on.
      payload.limit(payload.position() + currentChunkSize)
      val chunkPayload = payload.slice()
      payload.limit(originalLimit)
      payload.position(payload.position() + currentChunkSize)

      // Send chunk with chunksRemaining value
      sendSingleChunk(
          channel,
          currentChunkVmci,
          warpType,
          linkSeq,
          chunksRemaining,
          chunkMediaHeader,
          chunkRtpHeader,
          chunkPayload)

      Logger.debug(TAG, "Sent chunk $currentChunk/$totalChunks: $currentChunkSize bytes")
    }
  }

  /**
   * Send coordination message
   *
   * @param channel Remote channel
   * @param warpTransportHeader Transport header
   * @param coordinationMessageType Type from CoordinationMessageType enum
   * @param payload Message payload
   */
  fun sendCoordinationMessage(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      coordinationMessageType: Int,
      payload: ByteArray
  ) {
    val coordMsg =
        CoordinationMessage.newBuilder()
            .setType(coordinationMessageType)
            .setPayload(ByteString.copyFrom(payload, 0, payload.size))
            .build()

    val payloadBuf = ByteBuffer.wrap(coordMsg.toByteArray())

    // Use synchronized block instead of Mutex
    synchronized(sendLock) {
      // The seq is taken inside the lock, so link sequence numbers follow the actual send order
      // across threads.
      val currentSeq = linkSeq++
      val linkMsgType = LinkMessageType.Coordination.ordinal

      sendWarpMessage(
          channel,
          warpTransportHeader,
          linkMsgType,
          currentSeq,
          mediaHeader = null,
          rtpHeader = null,
          payload = payloadBuf)
    }
  }

  /**
   * Send video frame
   *
   * @param channel Remote channel
   * @param frameData Encoded frame data
   * @param presentationTimeUs Presentation time in microseconds
   * @param warpTransportHeader Warp transport header
   */
  fun sendVideoFrame(
          channel: RemoteChannel,
          frameData: ByteBuffer,
          presentationTimeUs: Long,
          warpTransportHeader: Int,
          streamId: Int = VIDEO_STREAM_ID,
          videoSsrc: Int = VIDEO_SSRC,
          rtpPayloadType: Int = RTP_PAYLOAD_TYPE_VIDEO
  ) {
    synchronized(sendLock) {
      // Video frames use mediaType 0, unlike the status messages, which use 1 and 2.
      val warpMediaHeader = WarpMediaHeader(streamId, 0, mediaSeq++)

      val rtpSeqNum = rtpSeq++
      val rtpTimestamp = ((presentationTimeUs * 90000L) / 1000000L).toInt()
      // The timestamp uses a 90 kHz clock, so 1,000,000 us gives 90000 ticks. toInt keeps the low
      // 32 bits, so the value wraps modulo 2^32 after about 13.3 hours, as RTP timestamps do.
      val rtpHeader =
              RtpHeader(
                      marker = true,
                      payloadType = rtpPayloadType,
                      seq = rtpSeqNum,
                      timestamp = rtpTimestamp,
                      ssrc = videoSsrc
              )

      val videoType = LinkMessageType.VideoToSink.ordinal
      val currentSeq = linkSeq++

      sendWarpMessage(
              channel,
              warpTransportHeader,
              videoType,
              currentSeq,
              warpMediaHeader,
              rtpHeader,
              frameData
      )
    }
  }

  /**
   * Send audio stream status message (RTP info for audio)
   *
   * @param channel Remote channel
   * @param warpTransportHeader Warp transport header
   * @param streamId Stream ID for audio
   * @param rtpPayloadType Payload type for RTP
   * @param sampleRate Audio sample rate
   * @param channels Number of audio channels
   * @param mimeType Audio codec MIME type
   * @param clockrateHz Clock rate for RTP timestamps
   */
  fun sendAudioStreamStatusMessage(
          channel: RemoteChannel,
          warpTransportHeader: Int,
          sampleRate: Int = 48000,
          channels: Int = 2,
          streamId: Int = AUDIO_STREAM_ID,
          audioSsrc: Int = AUDIO_SSRC,
          rtpPayloadType: Int = RTP_PAYLOAD_TYPE_AUDIO,
          mimeType: String = "audio/opus",
          clockrateHz: Int = 48000
  ) {
    // Build RTP stream identifier with correct SSRC and payload type
    val rtpId = RtpStreamIdentifier.newBuilder()
            .setSsrc(audioSsrc)
            .setPayloadType(rtpPayloadType)
            .build()

    val rtpInfo = RtpStreamInfo.newBuilder()
            .setMime(mimeType)
            .setClockrateHz(clockrateHz)
            .setReceiverReportIntervalMs(3000) // 3 seconds
            .build()

    val audioInfo = AudioStreamInfo.newBuilder()
            .setRtpId(rtpId)
            .setRtpInfo(rtpInfo)
            .setSampleRate(sampleRate)
            .setChannels(channels)
            .build()

    val statusMsg = AudioStreamStatusMessage.newBuilder()
            .setRequestNonce(0)
            .setInfo(audioInfo)
            .build()

    val payload = statusMsg.toByteArray()
    Logger.info(TAG, "Sending AudioStreamStatusMessage: sampleRate=$sampleRate, channels=$channels, ssrc=0x${audioSsrc.toString(16)}, pt=$rtpPayloadType")
    sendMediaStatusMessage(channel, warpTransportHeader, streamId, 1, payload) // 1 = Audio
  }

  /**
   * Send video stream status message (RTP info for video)
   *
   * @param channel Remote channel
   * @param warpTransportHeader Warp transport header
   * @param width Video width
   * @param height Video height
   * @param streamId Stream ID for video
   * @param rtpPayloadType Payload type for RTP
   * @param mimeType Video codec MIME type
   * @param clockrateHz Clock rate for RTP timestamps
   */
  fun sendVideoStreamStatusMessage(
          channel: RemoteChannel,
          warpTransportHeader: Int,
          width: Int,
          height: Int,
          streamId: Int = VIDEO_STREAM_ID,
          videoSsrc: Int = VIDEO_SSRC,
          rtpPayloadType: Int = RTP_PAYLOAD_TYPE_VIDEO,
          mimeType: String = "video/hevc",
          clockrateHz: Int = 90000
  ) {
    // Build RTP stream identifier with correct SSRC and payload type
    val rtpId = RtpStreamIdentifier.newBuilder()
            .setSsrc(videoSsrc)
            .setPayloadType(rtpPayloadType)
            .build()

    val rtpInfo = RtpStreamInfo.newBuilder()
            .setMime(mimeType)
            .setClockrateHz(clockrateHz)
            .setReceiverReportIntervalMs(3000) // 3 seconds
            .build()

    val videoInfo = VideoStreamInfo.newBuilder()
            .setRtpId(rtpId)
            .setRtpInfo(rtpInfo)
            .setWidth(width)
            .setHeight(height)
            .build()

    val statusMsg = VideoStreamStatusMessage.newBuilder()
            .setRequestNonce(0)
            .setInfo(videoInfo)
            .build()

    val payload = statusMsg.toByteArray()
    Logger.info(TAG, "Sending VideoStreamStatusMessage: width=$width, height=$height, ssrc=0x${videoSsrc.toString(16)}, pt=$rtpPayloadType")
    sendMediaStatusMessage(channel, warpTransportHeader, streamId, 2, payload) // 2 = Video
  }

  /**
   * Send media status message (for audio/video stream info)
   *
   * @param channel Remote channel
   * @param warpTransportHeader Warp transport header
   * @param streamId Media stream ID
   * @param mediaType Media type (1=audio, 2=video)
   * @param payload Message payload
   */
  fun sendMediaStatusMessage(
      channel: RemoteChannel,
      warpTransportHeader: Int,
      streamId: Int,
      mediaType: Int,
      payload: ByteArray
  ) {
    synchronized(sendLock) {
      val warpMediaHeader = WarpMediaHeader(streamId, mediaType, mediaSeq++)

      // Wrap payload in a ByteBuffer
      val payloadBuf = ByteBuffer.wrap(payload)

      // The fallback only changes the link type. The media header still carries the original
      // mediaType, and mediaSeq was already consumed.
      val messageType = when (mediaType) {
        1 -> LinkMessageType.AudioToSink  // Audio stream status
        2 -> LinkMessageType.VideoToSink  // Video stream status
        else -> {
          Logger.warn(TAG, "Unknown mediaType: $mediaType, defaulting to VideoToSink")
          LinkMessageType.VideoToSink
        }
      }.ordinal

      val seq = linkSeq++

      sendWarpMessage(
          channel,
          warpTransportHeader,
          messageType,
          seq,
          warpMediaHeader,
          null, // no RTP for status messages
          payloadBuf
      )
    }
  }

  companion object {
    private const val TAG = "WarpMessageHandler"

    /**
     * This limit covers the whole link message, including its 4-byte header.
     */
    private const val MESSAGE_MTU_SIZE = 900

    // Stream IDs and SSRCs for video and audio
    private const val VIDEO_STREAM_ID = 117
    private const val AUDIO_STREAM_ID = 113
    /**
     * Audio and video use distinct SSRCs so their RTP streams can be told apart.
     */
    private const val VIDEO_SSRC = 0x12345678
    private const val AUDIO_SSRC = 0x12345679
    /**
     * 96 and 97 lie in the RTP dynamic payload-type range (96-127).
     */
    private const val RTP_PAYLOAD_TYPE_VIDEO = 96
    private const val RTP_PAYLOAD_TYPE_AUDIO = 97
  }
}
