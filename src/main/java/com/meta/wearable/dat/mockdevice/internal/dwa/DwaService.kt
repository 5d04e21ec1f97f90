/*
 * Hosts the DWA capability layer as a DataX service. It tracks connected remote channels,
 * reassembles fragmented requests per channel, routes each complete request through a capability
 * router and replies with a response frame. An incoming frame goes from onReceived through parsing
 * to processFrame, which either buffers a fragment chunk or merges the buffered chunks into the
 * final request's payload before routing. The connected-channel map, the per-channel fragment
 * buffers and the last connected id are shared state guarded by channelLock. Listener callbacks,
 * router calls and sends all run outside that lock. Capability modules push events back through
 * sendCapabilityEvent, which broadcasts to the channels connected at that moment.
 */
package com.meta.wearable.dat.mockdevice.internal.dwa

import logging.Logger2

import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.TypedBuffer
import com.google.protobuf.ByteString
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEventType
import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.gateway.routing.CapabilityModuleRegistry
import com.meta.wearable.dat.dwa.gateway.routing.CapabilityRouter
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaEvent
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorInfo
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import com.meta.wearable.dat.mockdevice.internal.permissions.PermissionBridgeClientImpl
import com.meta.wearable.dat.mockdevice.internal.session.SessionStateObserver
import com.meta.wearable.dat.mockdevice.internal.transport.log
import com.meta.wearable.dat.mockdevice.internal.transport.trySend

/**
 * DataX [Service] that hosts the DWA capability layer on service id [SERVICE_ID] (6500).
 *
 * Message types:
 * - [MESSAGE_TYPE_REQUEST] (1): requests from connected clients
 * - [MESSAGE_TYPE_RESPONSE] (2): responses to those requests
 * - [MESSAGE_TYPE_EVENT] (3): device-initiated capability events to all connected channels
 *
 * Lifecycle summary:
 * - Channel connected -> register client, emit onChannelConnected
 * - Channel disconnected -> remove client, clear activations when last client leaves
 * - Request/response -> capability/module routing
 *
 * Fragment reassembly buffers are partitioned by channel, guarded by [channelLock], and discarded
 * when their channel disconnects.
 */
internal class DwaService(
    sessionStateObserver: SessionStateObserver,
    isPermissionGranted: (String) -> Boolean,
    private val channelListener: DwaChannelListener? = null,
    additionalModules: List<CapabilityModule> = emptyList(),
) : Service(SERVICE_ID) {
  /**
   * Holds the pending chunks of one channel's request. The bytes field keeps their running total
   * so the size check never re-sums the list, and sequenceDropped marks an overflowed sequence
   * whose later fragments are skipped until the final frame reports the error.
   */
  class FragmentBuffer {
    val chunks = mutableListOf<ByteString>()
    var bytes = 0
    var sequenceDropped = false

    /**
     * Clears the drop flag as well as the chunks, so a caller that needs the flag to survive must
     * set it again afterwards.
     */
    fun reset() {
      chunks.clear()
      bytes = 0
      sequenceDropped = false
    }
  }

  private val channelLock = Any()
  /**
   * Falls back to the newest channel still open when this one disconnects.
   */
  private var lastConnectedChannelId: Int? = null
  /**
   * Insertion-ordered, so keys.lastOrNull() returns the most recently added channel that is still
   * connected.
   */
  private val connectedChannels = LinkedHashMap<Int, RemoteChannel>()
  private val fragmentBuffers = mutableMapOf<Int, FragmentBuffer>()
  /**
   * Cap on bytes buffered per channel for a single fragmented request, 1 MiB by default.
   */
  private var maxFragmentBufferBytes: Int = DEFAULT_MAX_FRAGMENT_BUFFER_BYTES

  /**
   * Modules receive sendCapabilityEvent as a callback, which lets them broadcast device-initiated
   * events to clients.
   */
  private val moduleRegistry =
      CapabilityModuleRegistry(
          createCapabilityModules(
              sendCapabilityEvent = ::sendCapabilityEvent,
              sessionStateObserver = sessionStateObserver,
              isPermissionGranted = isPermissionGranted,
              additionalModules = additionalModules,
          )
      )

  /**
   * Permission checks use the same isPermissionGranted predicate that is given to the modules.
   */
  private val capabilityRouter =
      CapabilityRouter(
              handlers = moduleRegistry.createHandlerMap(),
              permissionBridgeClient = PermissionBridgeClientImpl(isPermissionGranted),
          )
          .apply { connectedAppPackage = "com.meta.wearable.dat.mockdevice" }

  override fun onConnected(channel: RemoteChannel) {
    Logger2.i(TAG, "New connection. Channel id=${channel.id}")
    // The channel and its buffer are registered together under one lock, so processFrame treats a
    // channel as live exactly when its buffer exists. A reconnect with the same id replaces any
    // old buffer with an empty one.
    synchronized(channelLock) {
      connectedChannels[channel.id] = channel
      fragmentBuffers[channel.id] = FragmentBuffer()
      lastConnectedChannelId = channel.id
    }
    channelListener?.onChannelConnected(channel)
    log(true, WearablesSDKMockServiceEventType.SERVICE_CONNECT)
  }

  override fun onDisconnected(channel: RemoteChannel) {
    Logger2.i(TAG, "Channel disconnected. Channel id=${channel.id}")

    val shouldEmitEvent: Boolean
    val shouldCleanup: Boolean
    // Only the first disconnect for a known id acts. A repeated or unknown disconnect finds
    // nothing to remove and returns early below, so the listener and cleanup do not run twice.
    synchronized(channelLock) {
      val disconnectedChannel = connectedChannels.remove(channel.id)
      shouldEmitEvent = disconnectedChannel != null
      if (!shouldEmitEvent) {
        shouldCleanup = false
      } else {
        fragmentBuffers.remove(channel.id)

        val disconnectedLastChannel = lastConnectedChannelId == channel.id
        if (disconnectedLastChannel) {
          // Example: channels 4, 7 and 9 connect in that order. If 9 leaves, the last id becomes
          // 7; if 7 leaves instead, it stays 9.
          lastConnectedChannelId = connectedChannels.keys.lastOrNull()
        }

        // Cleanup is decided inside the lock but run outside it. Activations are cleared only once
        // no channel remains.
        shouldCleanup = connectedChannels.isEmpty()
      }
    }
    if (!shouldEmitEvent) {
      Logger2.i(TAG, "Ignoring stale channel disconnect")
      return
    }

    channelListener?.onChannelDisconnected(channel)
    if (shouldCleanup) {
      capabilityRouter.deactivateAll()
      moduleRegistry.onDisconnect()
    }
    log(true, WearablesSDKMockServiceEventType.SERVICE_DISCONNECT)
  }

  override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
    if (buffer.type != MESSAGE_TYPE_REQUEST) {
      // A non-request frame also discards any partial fragment sequence on that channel, so a
      // later final frame is not joined with chunks received before it.
      if (!resetFragmentsIfActive(channel)) {
        Logger2.i(TAG, "Ignoring unsupported message from stale channel id=${channel.id}")
        return
      }
      Logger2.i(TAG, "Unsupported message type: ${buffer.type}")
      channel.trySend(Error.UnknownType)
      log(
          false,
          WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
          error = "Unsupported message type: ${buffer.type}",
      )
      return
    }

    val request: DwaRequest =
        try {
          DwaRequest.parseFrom(buffer.bytes)
        } catch (e: Exception) {
          if (!resetFragmentsIfActive(channel)) {
            Logger2.i(TAG, "Ignoring malformed request from stale channel id=${channel.id}")
            return
          }
          Logger2.e(TAG, "Failed to parse DwaRequest", e)
          // The message id is empty because an unparsable payload yields no id to echo back.
          sendResponse(channel, invalidRequestResponse("", "Invalid DWA request payload"))
          return
        }

    // Pending means a fragment was buffered, so no reply is sent until the final frame arrives.
    val complete =
        when (val reassembly = processFrame(channel, request)) {
          is ReassemblyResult.Pending -> return
          is ReassemblyResult.StaleChannel -> {
            Logger2.i(TAG, "Ignoring request from disconnected channel id=${channel.id}")
            return
          }
          is ReassemblyResult.PayloadTooLarge -> {
            val requestMessageId = request.header.messageId
            sendResponse(
                channel,
                invalidRequestResponse(
                    requestMessageId,
                    "Fragmented DWA request exceeds the maximum buffered size",
                ),
            )
            return
          }
          is ReassemblyResult.Complete -> reassembly.request
        }

    val response = capabilityRouter.route(complete)

    sendResponse(channel, response)
  }

  private fun appendFragmentLocked(buffer: FragmentBuffer, payload: ByteString) {
    if (buffer.sequenceDropped) {
      return
    }
    // Written as bytes > max - size rather than bytes + size > max, so the sum cannot overflow
    // Int. Example: with a max of 1,048,576, 1,048,000 bytes buffered and a 1,000-byte chunk,
    // 1,048,000 > 1,047,576, so the sequence is dropped.
    if (buffer.bytes > maxFragmentBufferBytes - payload.size()) {
      Logger2.w(
          TAG,
          "Fragment buffer exceeded $maxFragmentBufferBytes bytes; dropping request sequence",
      )
      buffer.reset()
      // Set after reset because reset clears it. Every following fragment returns early until the
      // final frame.
      buffer.sequenceDropped = true
      return
    }
    buffer.chunks.add(payload)
    buffer.bytes += payload.size()
  }

  private fun processFrame(channel: RemoteChannel, request: DwaRequest): ReassemblyResult {
    synchronized(channelLock) {
      val buffer = fragmentBuffers[channel.id] ?: return ReassemblyResult.StaleChannel
      // A frame carrying a fragment is an intermediate piece. A frame without one either ends the
      // sequence or is a standalone request.
      if (request.hasFragment()) {
        appendFragmentLocked(buffer, request.fragment.capabilityPayloadChunk)
        return ReassemblyResult.Pending
      }
      return reassembleFragmentsLocked(buffer = buffer, request = request)
    }
  }

  private fun reassembleFragmentsLocked(
      buffer: FragmentBuffer,
      request: DwaRequest,
  ): ReassemblyResult {
    // The overflow is reported only now, on the final frame, whose header supplies the message id
    // for the error response.
    if (buffer.sequenceDropped) {
      buffer.reset()
      return ReassemblyResult.PayloadTooLarge
    }

    // With nothing buffered, the request was not fragmented and passes through unchanged.
    if (buffer.chunks.isEmpty()) {
      return ReassemblyResult.Complete(request)
    }

    val finalChunk = request.body.capabilityPayload
    // The same overflow-safe check, applied to the final frame's own payload, which becomes the
    // last chunk.
    if (buffer.bytes > maxFragmentBufferBytes - finalChunk.size()) {
      Logger2.w(
          TAG,
          "Fragment buffer exceeded $maxFragmentBufferBytes bytes; dropping request sequence",
      )
      buffer.reset()
      return ReassemblyResult.PayloadTooLarge
    }

    buffer.chunks.add(finalChunk)
    // Chunks are joined in arrival order with the final frame's payload last. The reset then
    // leaves an empty buffer for the next request.
    val combinedPayload = ByteString.copyFrom(buffer.chunks)
    buffer.reset()

    // Only the body's capability payload is replaced, so the header and other fields come from the
    // final frame.
    return ReassemblyResult.Complete(
        request.toBuilder().setBody(request.body.toBuilder().setCapabilityPayload(combinedPayload)).build()
    )
  }

  /**
   * Returns false when the channel has no buffer, meaning it is disconnected or unknown, so
   * callers can skip replying.
   */
  private fun resetFragmentsIfActive(channel: RemoteChannel): Boolean {
    synchronized(channelLock) {
      val buffer = fragmentBuffers[channel.id] ?: return false
      buffer.reset()
      return true
    }
  }

  private fun invalidRequestResponse(requestMessageId: String, message: String): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(requestMessageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
          .setError(
              ErrorInfo.newBuilder()
                  .setCode(ErrorCode.ERROR_CODE_INVALID_REQUEST)
                  .setMessage(message)
                  .setRecoverable(false)
                  .build()
          )
          .build()

  private fun sendResponse(channel: RemoteChannel, response: DwaApiResponse) {
    channel.trySend(TypedBuffer(MESSAGE_TYPE_RESPONSE, *response.toByteArray()))
  }

  /** Sends a capability event as [MESSAGE_TYPE_EVENT] to every connected channel. */
  internal fun sendCapabilityEvent(capability: Capability, capabilityEventPayload: ByteArray) {
    // The snapshot is taken under the lock so that sends run without holding it. Channels that
    // connect during the broadcast are not included.
    val targets =
        synchronized(channelLock) {
          connectedChannels.values.toList()
        }
    if (targets.isEmpty()) return
    val event = DwaEvent.newBuilder()
        .setCapability(capability)
        .setCapabilityEventPayload(ByteString.copyFrom(capabilityEventPayload))
        .build()
    // The event is serialized once, and the same buffer is sent to every target.
    val buffer = TypedBuffer(MESSAGE_TYPE_EVENT, *event.toByteArray())
    for (target in targets) {
      target.trySend(buffer)
    }
  }

  /**
   * Outcome of processFrame: keep waiting, ignore the frame, reject an oversize sequence, or route
   * the request.
   */
  sealed interface ReassemblyResult {
    data object Pending : ReassemblyResult

    data object StaleChannel : ReassemblyResult

    data object PayloadTooLarge : ReassemblyResult

    data class Complete(val request: DwaRequest) : ReassemblyResult
  }

  private companion object {
    private const val TAG = "DwaService"
    /**
     * Passed to the Service constructor, so this service handles only frames addressed to id 6500.
     */
    const val SERVICE_ID = 6500

    private const val MESSAGE_TYPE_REQUEST = 1
    private const val MESSAGE_TYPE_RESPONSE = 2
    private const val MESSAGE_TYPE_EVENT = 3

    private const val DEFAULT_MAX_FRAGMENT_BUFFER_BYTES = 1024 * 1024
  }
}
