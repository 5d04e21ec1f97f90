/*
 * Keeps a datax LocalChannel open to a linked device, sends DwaRequest protobufs over it
 * (splitting large capability payloads into several frames), and hands incoming DwaApiResponse and
 * DwaEvent messages to listeners. Listeners come in two kinds: one settable slot per message kind,
 * and any number of registrations that are removed together by closing the handle that
 * registerCallbacks returns. `lock` guards the channel state and the registration maps, `openLock`
 * makes open() calls run one at a time, and `openGeneration` lets a close() cancel an open() that
 * is still connecting. Callbacks run outside `lock`, over copies of the maps. Sends fail until
 * open() has published a channel.
 */
package com.meta.wearable.dat.core.internal.session

import android.annotation.SuppressLint
import com.facebook.wearable.datax.LocalChannel
import com.facebook.wearable.datax.ProtocolException
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.dwa.protos.AddCapabilityRequest
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.CapabilityQueryRequest
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaEvent
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.DwaRequestBody
import com.meta.wearable.dat.dwa.protos.DwaRequestFragment
import com.meta.wearable.dat.dwa.protos.DwaRequestHeader
import com.meta.wearable.dat.dwa.protos.RemoveCapabilityRequest
import java.io.Closeable
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger2

/**
 * Manages the DWA capability channel. Opens a LocalChannel to the host for capability-based
 * communication, sends DwaRequest messages for capabilities, and receives DwaApiResponse and
 * DwaEvent messages in response.
 *
 * Large capability payloads are automatically fragmented with a 15,000 byte threshold.
 */
@SuppressLint("AutoCloseableUse")
internal class DwaCapabilityChannel(
    private val deviceManager: DeviceManager,
    private val device: DeviceIdentifier,
) : Closeable {

  /**
   * Handle returned by registerCallbacks; closing it removes every callback stored under its
   * registrationId, in all four maps.
   */
  class CallbackRegistration(
      private val owner: DwaCapabilityChannel,
      private val registrationId: Long,
  ) : Closeable {
    /**
     * The compare-and-set lets only the first close() call unregister, even when close() is called
     * from several threads at once.
     */
    private val isClosed = AtomicBoolean(false)

    override fun close() {
      if (isClosed.compareAndSet(false, true)) {
        owner.unregisterCallbacks(registrationId)
      }
    }

    /**
     * Wrappers check this at dispatch time, so a callback copied into a snapshot before close() is
     * still skipped if close() happens before it runs.
     */
    fun isActive() = !isClosed.get()
  }

  /**
   * Each wrapper pairs a listener with its registration; the three wrappers below follow the same
   * pattern for events, errors and closure.
   */
  class RegisteredResponseCallback(
      private val registration: CallbackRegistration,
      private val callback: (DwaApiResponse) -> Unit,
  ) {
    fun invokeIfActive(response: DwaApiResponse) {
      if (registration.isActive()) {
        callback(response)
      }
    }
  }

  class RegisteredEventCallback(
      private val registration: CallbackRegistration,
      private val callback: (DwaEvent) -> Unit,
  ) {
    fun invokeIfActive(event: DwaEvent) {
      if (registration.isActive()) {
        callback(event)
      }
    }
  }

  class RegisteredErrorCallback(
      private val registration: CallbackRegistration,
      private val callback: (Exception) -> Unit,
  ) {
    fun invokeIfActive(error: Exception) {
      if (registration.isActive()) {
        callback(error)
      }
    }
  }

  class RegisteredClosedCallback(
      private val registration: CallbackRegistration,
      private val callback: () -> Unit,
  ) {
    fun invokeIfActive() {
      if (registration.isActive()) {
        callback()
      }
    }
  }

  companion object {
    private const val TAG = "DAT:DwaCapabilityChannel"
    /**
     * Written into every outgoing DwaRequestHeader.
     */
    private const val PROTOCOL_VERSION = 1

    /**
     * These values are the TypedBuffer type tags. Only type 1 is sent; types 2 and 3 are parsed on
     * receive, and any other type is logged and dropped.
     */
    private const val MESSAGE_TYPE_DWA_REQUEST = 1
    private const val MESSAGE_TYPE_DWA_API_RESPONSE = 2
    private const val MESSAGE_TYPE_DWA_EVENT = 3

    // Fragmentation threshold (15,000 bytes)
    private const val FRAGMENT_THRESHOLD = 15_000
  }

  /**
   * `lock` guards channel, isOpen, openGeneration, nextRegistrationId and the four maps.
   * `openLock` is held for the whole of open(), so two opens cannot both connect.
   */
  private val lock = Any()
  private val openLock = Any()
  private var channel: LocalChannel? = null
  private var isOpen = false
  /**
   * close() adds one each time it runs; open() compares the value before and after connecting to
   * detect a close() in between.
   */
  private var openGeneration: Long = 0L

  /**
   * Single-slot listeners set through the setters, separate from registrations and invoked before
   * them. They are volatile because they are read without the lock.
   */
  @Volatile private var responseCallback: ((DwaApiResponse) -> Unit)? = null
  @Volatile private var eventCallback: ((DwaEvent) -> Unit)? = null
  @Volatile private var errorCallback: ((Exception) -> Unit)? = null
  @Volatile private var closedCallback: (() -> Unit)? = null
  /**
   * Ids start at 0 and only grow under `lock`, so an id is never reused. The linked maps dispatch
   * in registration order.
   */
  private var nextRegistrationId = 0L
  private val responseCallbacks = linkedMapOf<Long, RegisteredResponseCallback>()
  private val eventCallbacks = linkedMapOf<Long, RegisteredEventCallback>()
  private val errorCallbacks = linkedMapOf<Long, RegisteredErrorCallback>()
  private val closedCallbacks = linkedMapOf<Long, RegisteredClosedCallback>()

  /** Opens the DWA channel for the device. */
  @SuppressLint("AutoCloseableUse")
  internal fun open() {
    synchronized(openLock) {
      // `lock` is held only for short checks, so sends and channel handlers are not blocked while
      // openChannel runs.
      val observedOpenGeneration = synchronized(lock) {
        if (isOpen) {
          Logger2.d(TAG, "Channel already open")
          return
        }
        openGeneration
      }

      val linkedDevice = deviceManager.getLinkedDevice(device)
      if (linkedDevice == null) {
        Logger2.w(TAG, "Could not get linked device for $device")
        return
      }

      val newChannel = linkedDevice.connection.openChannel(6500)

      // Each handler captures newChannel, so events from a channel that was discarded or replaced
      // can be recognised by identity and ignored.
      newChannel.setOnReceived { buffer -> handleReceivedMessage(buffer) }

      newChannel.setOnError { error -> handleChannelError(newChannel, error) }

      newChannel.setOnClosed { handleChannelClosed(newChannel) }

      // Discard the new channel if close() ran or another open succeeded in the meantime
      var replacedChannel: LocalChannel? = null
      val shouldKeepChannel = synchronized(lock) {
        // Example: open() reads generation 3, close() runs and makes it 4, the check fails and the
        // new channel is closed. isOpen can be false while `channel` is set after a channel error;
        // that old channel becomes replacedChannel.
        if (openGeneration == observedOpenGeneration && !isOpen) {
          replacedChannel = channel
          channel = newChannel
          isOpen = true
          true
        } else {
          false
        }
      }

      if (!shouldKeepChannel) {
        // If the discarded channel's closed handler runs, it finds the channel is not current and
        // does nothing.
        newChannel.close()
        return
      }

      // A channel left over from an earlier error is closed outside lock. Its closed handler then
      // finds it is not the current channel and does nothing.
      replacedChannel?.close()
      Logger2.i(TAG, "Channel opened for device $device")
    }
  }

  /** Closes the DWA channel. */
  override fun close() {
    val closingChannel =
        synchronized(lock) {
          // The generation is raised even when nothing is open, so an open() that is still
          // connecting will discard its channel.
          openGeneration += 1L

          // After a channel error, isOpen is false but `channel` is still set; this test still
          // lets close() close that channel.
          if (!isOpen && channel == null) {
            return
          }

          isOpen = false
          // The channel is taken and cleared under the lock and closed outside it. Its closed
          // handler then fails the identity check, so the closed callbacks do not fire for a local
          // close().
          channel?.also { channel = null }
        }

    closingChannel?.close()
    Logger2.i(TAG, "Channel closed for device $device")
  }

  /** Sends a DwaRequest with the given body for the specified capability. */
  internal fun sendCapabilityRequest(capability: Capability, body: DwaRequestBody): Boolean {
    // The message id is a fresh random UUID.
    return sendRequest(capability, body)
  }

  /** Sends a DwaRequest with the given body and message id for the specified capability. */
  internal fun sendCapabilityRequest(
      capability: Capability,
      body: DwaRequestBody,
      messageId: String,
  ): Boolean {
    return sendRequest(capability, body, messageId)
  }

  /**
   * Sends a DwaRequest to the host for the specified capability. Large capability payloads
   * (>15,000 bytes) are automatically fragmented.
   *
   * @param capability The capability to invoke
   * @param body The request body containing the capability-specific payload
   * @return true if sent successfully, false otherwise
   */
  @SuppressLint("AutoCloseableUse", "WallClockDetector")
  private fun sendRequest(
      capability: Capability,
      body: DwaRequestBody,
      messageId: String = UUID.randomUUID().toString(),
  ): Boolean {
    // The block either returns from inside (not open, or sent) or yields the send exception, so
    // error callbacks run after the lock is released.
    val error: ProtocolException =
        synchronized(lock) {
          // This path returns false without invoking any error callback.
          if (!isOpen || channel == null) {
            Logger2.w(TAG, "Cannot send request - channel not open")
            return false
          }

          val header =
              DwaRequestHeader.newBuilder()
                  .setProtocolVersion(PROTOCOL_VERSION)
                  .setMessageId(messageId)
                  .setCapability(capability)
                  .setTimestampMs(System.currentTimeMillis())
                  .build()

          val request = DwaRequest.newBuilder().setHeader(header).setBody(body).build()

          try {
            // All frames are sent while holding `lock`, so fragments of two concurrent requests
            // are never interleaved on the channel.
            val frames = buildFrames(header, body, request)
            for (frame in frames) {
              channel?.send(TypedBuffer(MESSAGE_TYPE_DWA_REQUEST, *frame.copyOf()))
            }
            Logger2.i(
                TAG,
                "Sent DwaRequest: capability=$capability, messageId=${header.messageId}, frames=${frames.size}",
            )
            return true
          } catch (e: ProtocolException) {
            val msg =
                when (e.error) {
                  // ServiceRestored only changes the log wording; it is still reported to error
                  // callbacks and returns false.
                  com.facebook.wearable.datax.Error.ServiceRestored -> "restored"
                  else -> "failed"
                }
            Logger2.e(TAG, "DwaRequest $msg with ${e.error}", e)
            e
          }
        }

    errorCallback?.invoke(error)
    for (callback in snapshotErrorCallbacks()) {
      callback.invokeIfActive(error)
    }
    return false
  }

  /**
   * Builds the list of frames for sending. Large capability payloads are split into fragments if
   * they exceed 15,000 bytes.
   */
  private fun buildFrames(
      header: DwaRequestHeader,
      body: DwaRequestBody,
      originalRequest: DwaRequest,
  ): List<ByteArray> {
    // The threshold is strict: a payload of exactly 15,000 bytes goes out as one unfragmented
    // frame.
    if (body.hasCapabilityPayload() && body.capabilityPayload.size() > FRAGMENT_THRESHOLD) {
      val payload = body.capabilityPayload
      val frames = mutableListOf<ByteArray>()
      var offset = 0

      // Send fragments for all but the last chunk
      while (payload.size() - offset > FRAGMENT_THRESHOLD) {
        val chunkEnd = offset + FRAGMENT_THRESHOLD
        val chunk = payload.substring(offset, chunkEnd)

        // Fragment frames carry only a payload chunk, without header or body
        val fragment =
            DwaRequest.newBuilder()
                .setFragment(DwaRequestFragment.newBuilder().setCapabilityPayloadChunk(chunk))
                .build()

        frames.add(fragment.toByteArray())
        offset = chunkEnd
      }

      // Rebuild the request with the remaining payload
      val remainingPayload = payload.substring(offset, payload.size())
      val newBody = body.toBuilder().setCapabilityPayload(remainingPayload).build()

      // Only the final frame carries the header and the other body fields, and it is always added
      // last.
      val finalFrame = DwaRequest.newBuilder().setHeader(header).setBody(newBody).build()

      frames.add(finalFrame.toByteArray())
      return frames
    }

    // Without a large payload, the already built request is sent as a single frame.
    return listOf(originalRequest.toByteArray())
  }

  /** Sends an AddCapability request. */
  internal fun sendAddCapability(
      capability: Capability,
      messageId: String = UUID.randomUUID().toString(),
  ): Boolean {
    // The capability goes both into the body and, via sendRequest, into the header.
    val addCapabilityRequest = AddCapabilityRequest.newBuilder().setCapability(capability).build()
    val body =
        DwaRequestBody.newBuilder().setAddCapability(addCapabilityRequest).build()
    return sendRequest(capability, body, messageId)
  }

  /** Sends a RemoveCapability request. */
  internal fun sendRemoveCapability(
      capability: Capability,
      messageId: String = UUID.randomUUID().toString(),
  ): Boolean {
    val removeCapabilityRequest =
        RemoveCapabilityRequest.newBuilder().setCapability(capability).build()
    val body =
        DwaRequestBody.newBuilder().setRemoveCapability(removeCapabilityRequest).build()
    return sendRequest(capability, body, messageId)
  }

  /** Sends a CapabilityQuery request. */
  internal fun sendCapabilityQuery(): Boolean {
    val queryRequest = CapabilityQueryRequest.getDefaultInstance()
    val body =
        DwaRequestBody.newBuilder().setCapabilityQuery(queryRequest).build()
    // CapabilityQuery doesn't target a specific capability
    return sendRequest(Capability.CAPABILITY_UNKNOWN, body)
  }

  /**
   * Registers all callbacks atomically and returns a handle that unregisters them when closed.
   */
  internal fun registerCallbacks(
      responseCallback: ((DwaApiResponse) -> Unit)? = null,
      eventCallback: ((DwaEvent) -> Unit)? = null,
      errorCallback: ((Exception) -> Unit)? = null,
      closedCallback: (() -> Unit)? = null,
  ): Closeable {
    // A single lock covers all four maps, so no snapshot sees a partial registration. Null
    // listeners add no entry, but a handle is returned even if all four are null.
    return synchronized(lock) {
      val registrationId = nextRegistrationId++
      val registration = CallbackRegistration(this, registrationId)
      if (responseCallback != null) {
        responseCallbacks[registrationId] = RegisteredResponseCallback(registration, responseCallback)
      }
      if (eventCallback != null) {
        eventCallbacks[registrationId] = RegisteredEventCallback(registration, eventCallback)
      }
      if (errorCallback != null) {
        errorCallbacks[registrationId] = RegisteredErrorCallback(registration, errorCallback)
      }
      if (closedCallback != null) {
        closedCallbacks[registrationId] = RegisteredClosedCallback(registration, closedCallback)
      }
      registration
    }
  }

  /** Handles received messages from the host. */
  private fun handleReceivedMessage(buffer: TypedBuffer) {
    try {
      // Runs on whatever thread the channel delivers on.
      when (buffer.type) {
        MESSAGE_TYPE_DWA_API_RESPONSE -> {
          val response = DwaApiResponse.parseFrom(buffer.bytes)
          Logger2.i(
              TAG,
              "Received DwaApiResponse: capability=${response.capability}, " +
                  "status=${response.status}, requestId=${response.requestMessageId}",
          )
          // An exception from any listener is caught below, logged as a parse error, and skips the
          // remaining listeners for this message.
          responseCallback?.invoke(response)
          for (callback in snapshotResponseCallbacks()) {
            callback.invokeIfActive(response)
          }
        }
        MESSAGE_TYPE_DWA_EVENT -> {
          val event = DwaEvent.parseFrom(buffer.bytes)
          Logger2.i(TAG, "Received DwaEvent: capability=${event.capability}")
          eventCallback?.invoke(event)
          for (callback in snapshotEventCallbacks()) {
            callback.invokeIfActive(event)
          }
        }
        else -> {
          Logger2.d(TAG, "Received unhandled message type: ${buffer.type}")
        }
      }
    } catch (e: Exception) {
      Logger2.e(TAG, "Error parsing received message", e)
    }
  }

  /** Handles channel closure. */
  private fun handleChannelClosed(closedChannel: LocalChannel) {
    synchronized(lock) {
      // The identity check ignores closes of channels that were replaced, discarded or already
      // cleared by close(), so closed callbacks fire only when the current channel closes by
      // itself.
      if (closedChannel !== channel) return
      channel = null
      isOpen = false
    }
    Logger2.i(TAG, "Channel closed by remote")
    closedCallback?.invoke()
    for (callback in snapshotClosedCallbacks()) {
      callback.invokeIfActive()
    }
  }

  /** Handles channel error. */
  private fun handleChannelError(errorChannel: LocalChannel, error: ProtocolException) {
    synchronized(lock) {
      if (errorChannel !== channel) return
      // The channel stays stored; isOpen false blocks sends until open() replaces it or close()
      // closes it.
      isOpen = false
    }
    Logger2.w(TAG, "Channel error: ${error.message}")
    errorCallback?.invoke(error)
    for (callback in snapshotErrorCallbacks()) {
      callback.invokeIfActive(error)
    }
  }



  /** Sets the callback for response messages. */
  internal fun setResponseCallback(callback: (DwaApiResponse) -> Unit) {
    // This replaces any earlier listener and does not touch registrations; the other three setters
    // work the same way.
    responseCallback = callback
  }

  /** Sets the callback for capability events. */
  internal fun setEventCallback(callback: (DwaEvent) -> Unit) {
    eventCallback = callback
  }

  /** Sets the callback for errors. */
  internal fun setErrorCallback(callback: (Exception) -> Unit) {
    errorCallback = callback
  }

  /** Sets the callback for channel closure. */
  internal fun setClosedCallback(callback: () -> Unit) {
    closedCallback = callback
  }

  /**
   * Reached only through CallbackRegistration.close; removing an id that is not present does
   * nothing.
   */
  private fun unregisterCallbacks(registrationId: Long) {
    synchronized(lock) {
      responseCallbacks.remove(registrationId)
      eventCallbacks.remove(registrationId)
      errorCallbacks.remove(registrationId)
      closedCallbacks.remove(registrationId)
    }
  }

  /**
   * The copy is taken under the lock, so listeners run without it and may register or unregister
   * during dispatch without changing the list being iterated.
   */
  private fun snapshotResponseCallbacks(): List<RegisteredResponseCallback> =
      synchronized(lock) { responseCallbacks.values.toList() }

  private fun snapshotEventCallbacks(): List<RegisteredEventCallback> =
      synchronized(lock) { eventCallbacks.values.toList() }

  private fun snapshotErrorCallbacks(): List<RegisteredErrorCallback> =
      synchronized(lock) { errorCallbacks.values.toList() }

  private fun snapshotClosedCallbacks(): List<RegisteredClosedCallback> =
      synchronized(lock) { closedCallbacks.values.toList() }
}
