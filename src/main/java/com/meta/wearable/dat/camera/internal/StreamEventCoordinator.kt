/*
 * Coordinates one streaming session over a shared capability channel: it registers the stream
 * capability, asks for the stream to start, and turns channel responses and events into listener
 * calls. start binds callbacks to the channel, arms a 15 second timeout, then sends
 * add-capability; a successful add reply triggers a start request; a started reply or event moves
 * the phase to ACTIVE. A generation counter, bumped by start, stopAndClose and close, makes
 * callbacks from older bindings inert. Phase, channel, request ids and the timeout job are guarded
 * by one lock, and listener calls are returned as closures and run after the lock is released.
 */
package com.meta.wearable.dat.camera.internal

import logging.Logger
import android.annotation.SuppressLint
import com.google.protobuf.ByteString
import com.meta.wearable.dat.camera.types.StreamError
import com.meta.wearable.dat.core.internal.session.CapabilityBootstrapRetry
import com.meta.wearable.dat.core.internal.session.DwaCapabilityChannel
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamEventPayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamRequestPayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamResponsePayload
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartRequest
import com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStopRequest
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaEvent
import com.meta.wearable.dat.dwa.protos.DwaRequestBody
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.Closeable
import java.util.UUID

@SuppressLint("AutoCloseableUse", "SingletonFieldNotNullifiedOnClear")
internal class StreamEventCoordinator(
    private val sharedChannel: DwaCapabilityChannel,
    private val coroutineScope: CoroutineScope,
    private val onChannelChanged: (DwaCapabilityChannel?) -> Unit,
) : Closeable {
  /**
   * Shared by every start, retry, callback and shutdown path; each path that leaves bootstrap, and
   * each call to start, stopAndClose or close, calls reset on it.
   */
  private val bootstrapRetry = CapabilityBootstrapRetry(coroutineScope)

  interface Listener {
    fun onStarted()

    fun onStartAccepted()

    fun onStopped()

    fun onError(message: String, error: StreamError)

    fun onClosed()
  }

  /**
   * ADDING_CAPABILITY and STARTING form the bootstrap phases; CLOSED makes isCallbackLive false
   * whatever the generation.
   */
  internal enum class Phase {
    IDLE,
    ADDING_CAPABILITY,
    STARTING,
    ACTIVE,
    STOPPING,
    CLOSED,
  }

  private val lock = Any()
  /**
   * Snapshot at bind time and compared on every callback, so a bump here turns every earlier
   * callback set into a no-op.
   */
  private var generation = 0
  private var channel: DwaCapabilityChannel? = null
  private var channelCallbacks: Closeable? = null
  private var bootstrapTimeoutJob: Job? = null
  private var phase: Phase = Phase.IDLE
  /**
   * Ids of requests sent and not yet answered; responses with any other non-empty id are dropped,
   * and the set is emptied whenever the binding is cleared.
   */
  private val outstandingRequestIds = mutableSetOf<String>()

  /**
   * Volatile because it is read outside the lock when the returned closures run.
   */
  @Volatile internal var listener: Listener? = null

  /**
   * Safe to call again: it clears any previous binding and timeout and begins a new generation.
   */
  internal fun start() {
    bootstrapRetry.reset()
    val currentChannel: DwaCapabilityChannel
    val startGeneration =
        synchronized(lock) {
          generation += 1
          cancelBootstrapTimeoutLocked()
          phase = Phase.ADDING_CAPABILITY
          val gen = generation
          scheduleBootstrapTimeoutLocked(gen)
          // Callbacks are registered before the channel is opened, so no reply to add-capability
          // can arrive unobserved.
          currentChannel = bindChannelLocked(gen)
          gen
        }

    // Opening and sending happen outside the lock, since the channel may call back synchronously
    // into code that takes the lock.
    openAndSendAddCapabilityUnlocked(currentChannel, startGeneration)
  }

  /**
   * Bumping the generation first means replies to the stop and remove requests sent below are not
   * dispatched to the listener.
   */
  internal fun stopAndClose(removeCapability: Boolean) {
    bootstrapRetry.reset()
    var currentChannel: DwaCapabilityChannel? = null
    synchronized(lock) {
      generation += 1
      cancelBootstrapTimeoutLocked()
      currentChannel = channel
      phase = Phase.STOPPING
    }

    currentChannel?.let { channel ->
      sendStreamStopRequestUnlocked(channel)
      if (removeCapability) {
        // The id is registered even though the binding, and with it the id set, is cleared right
        // after.
        val removeRequestId =
            synchronized(lock) { registerRequestIdLocked("remove_capability") }
        if (!channel.sendRemoveCapability(Capability.CAPABILITY_STREAM, removeRequestId)) {
          Logger.warn(
              TAG,
              "sendRemoveCapability(STREAM) returned false; unregistering",
          )
          // Later callbacks are ignored after the generation bump, so the binding is released here.
          closeChannel(notifyListener = false)
        } else {
          closeChannel(notifyListener = false)
        }
      } else {
        closeChannel(notifyListener = false)
      }
    }

    // Set last, so isCallbackLive stays false for any callback that slips in after shutdown.
    synchronized(lock) { phase = Phase.CLOSED }
  }

  /**
   * Unlike stopAndClose, sends nothing to the device; it only invalidates the generation and drops
   * the binding without notifying the listener.
   */
  override fun close() {
    bootstrapRetry.reset()
    synchronized(lock) {
      generation += 1
      cancelBootstrapTimeoutLocked()
      phase = Phase.CLOSED
    }
    closeChannel(notifyListener = false)
  }

  /**
   * The startGeneration passed in is captured by every callback, so a retry rebinding under the
   * same generation keeps its callbacks live.
   */
  private fun bindChannelLocked(startGeneration: Int): DwaCapabilityChannel {
    clearChannelBindingLocked(closeCallbacks = true)

    val newChannel = sharedChannel
    channel = newChannel
    // Invoked while the lock is held, so the consumer must not call back into this coordinator
    // from it.
    onChannelChanged(newChannel)

    channelCallbacks =
        newChannel.registerCallbacks(
            responseCallback = { response: DwaApiResponse ->
              val onSuccess: (() -> Unit)? =
                  synchronized(lock) {
                    // Stale generations and responses not matching an outstanding request id end
                    // the callback before any state changes.
                    if (
                        !isCallbackLive(startGeneration) || !shouldHandleResponseLocked(response)
                    ) {
                      return@registerCallbacks
                    }
                    val wasBootstrapping = phase in bootstrapPhases
                    val handler = handleResponseLocked(response)
                    // The first flag is true only when handling moved the phase out of
                    // ADDING_CAPABILITY or STARTING, e.g. STARTING to ACTIVE, and only then is the
                    // retry helper reset.
                    if (wasBootstrapping && phase !in bootstrapPhases) {
                      true to handler
                    } else {
                      false to handler
                    }
                  }.let { (wasBootstrapping, handler) ->
                    if (wasBootstrapping) {
                      bootstrapRetry.reset()
                    }
                    handler
                  }
              onSuccess?.invoke()
            },
            eventCallback = { event: DwaEvent ->
              val onSuccess: (() -> Unit)? =
                  synchronized(lock) {
                    // Events for other capabilities on the shared channel are filtered out here.
                    if (
                        !isCallbackLive(startGeneration) ||
                            event.capability != Capability.CAPABILITY_STREAM
                    ) {
                      return@registerCallbacks
                    }
                    val wasBootstrapping = phase in bootstrapPhases
                    val handler = handleEventLocked(event)
                    if (wasBootstrapping && phase !in bootstrapPhases) {
                      true to handler
                    } else {
                      false to handler
                    }
                  }.let { (wasBootstrapping, handler) ->
                    if (wasBootstrapping) {
                      bootstrapRetry.reset()
                    }
                    handler
                  }
              onSuccess?.invoke()
            },
            errorCallback = { error -> handleChannelError(error, startGeneration) },
            closedCallback = { handleChannelClosed(startGeneration) },
        )

    return newChannel
  }

  /**
   * Callers pass the lock; onChannelChanged(null) fires only when a channel was actually bound, so
   * repeated clears notify once.
   */
  private fun clearChannelBindingLocked(closeCallbacks: Boolean) {
    check(Thread.holdsLock(lock)) { "clearChannelBindingLocked must be called under lock" }
    if (closeCallbacks) {
      channelCallbacks?.close()
    }
    channelCallbacks = null
    outstandingRequestIds.clear()
    if (channel != null) {
      channel = null
      onChannelChanged(null)
    }
  }

  /**
   * With notifyListener false, as every caller here passes it, onClosed is never raised by this
   * path.
   */
  private fun closeChannel(notifyListener: Boolean) {
    synchronized(lock) { clearChannelBindingLocked(closeCallbacks = true) }
    if (notifyListener) {
      listener?.onClosed()
    }
  }

  private fun sendAddCapabilityUnlocked(channel: DwaCapabilityChannel, startGeneration: Int) {
    val requestId =
        synchronized(lock) {
          registerRequestIdLocked("add_capability")
        }
    if (!channel.sendAddCapability(Capability.CAPABILITY_STREAM, requestId)) {
      // A failed send will never get a reply, so its id is dropped to keep the set from growing.
      synchronized(lock) { outstandingRequestIds.remove(requestId) }
      // When a retry is already queued it will resend, so the failure is not surfaced.
      if (!hasPendingBootstrapReattempt(startGeneration)) {
        Logger.error(TAG, "sendAddCapability(STREAM) returned false")
        handleImmediateSendFailure(startGeneration)
      }
    }
  }

  private fun openAndSendAddCapabilityUnlocked(
      channel: DwaCapabilityChannel,
      startGeneration: Int,
  ) {
    // Skip the send when a reattempt is already pending.
    channel.open()
    if (!hasPendingBootstrapReattempt(startGeneration)) {
      sendAddCapabilityUnlocked(channel, startGeneration)
    }
  }

  /**
   * Liveness is read under the lock but the retry helper is asked outside it.
   */
  private fun hasPendingBootstrapReattempt(startGeneration: Int): Boolean {
    val stillBootstrapping =
        synchronized(lock) { isCallbackLive(startGeneration) && phase in bootstrapPhases }
    return bootstrapRetry.hasPendingReattempt(stillBootstrapping)
  }

  /**
   * beginReattempt and endReattempt bracket the whole resend, and the finally ensures endReattempt
   * runs even on early return or exception.
   */
  private fun runBootstrapReattempt(startGeneration: Int) {
    bootstrapRetry.beginReattempt()
    try {
      val retryChannel: DwaCapabilityChannel
      synchronized(lock) {
        // A retry queued before a stop, close or timeout does nothing once the generation or phase
        // has moved on.
        if (!isCallbackLive(startGeneration) || phase !in bootstrapPhases) return
        phase = Phase.ADDING_CAPABILITY
        retryChannel = bindChannelLocked(startGeneration)
      }
      openAndSendAddCapabilityUnlocked(retryChannel, startGeneration)
    } finally {
      bootstrapRetry.endReattempt()
    }
  }

  /**
   * Maps a send that returned false onto the current phase: bootstrap drops to IDLE with a
   * bootstrap error, STOPPING reverts to ACTIVE with a stop error, anything else is ignored.
   */
  private fun handleImmediateSendFailure(startGeneration: Int) {
    val onSuccess: (() -> Unit)?
    val resetRetry: Boolean
    synchronized(lock) {
      // A failure reported against an older generation must not disturb the session started since.
      if (startGeneration != generation) {
        Logger.info(
            TAG,
            "Ignoring immediate send failure from stale generation $startGeneration (current=$generation)",
        )
        onSuccess = null
        resetRetry = false
      } else if (phase in bootstrapPhases) {
        cancelBootstrapTimeoutLocked()
        phase = Phase.IDLE
        resetRetry = true
        onSuccess = {
          listener?.onError(
              "Failed to send DWA stream bootstrap request",
              StreamError.CRITICAL_STREAM_ERROR,
          )
        }
      } else if (phase == Phase.STOPPING) {
        phase = Phase.ACTIVE
        resetRetry = false
        onSuccess = {
          listener?.onError(
              "Failed to send DWA stream stop request",
              StreamError.CRITICAL_STREAM_ERROR,
          )
        }
      } else {
        onSuccess = null
        resetRetry = false
      }
    }
    if (resetRetry) {
      bootstrapRetry.reset()
    }
    onSuccess?.invoke()
  }

  private fun shouldHandleResponseLocked(response: DwaApiResponse): Boolean {
    check(Thread.holdsLock(lock)) { "shouldHandleResponseLocked must be called under lock" }
    val requestMessageId = response.requestMessageId
    // An empty request id is accepted, so responses that carry no id still reach the handler.
    return requestMessageId.isEmpty() || requestMessageId in outstandingRequestIds
  }

  private fun handleChannelError(e: Exception, startGeneration: Int) {
    val inBootstrap = synchronized(lock) {
      if (!isCallbackLive(startGeneration)) return
      phase in bootstrapPhases
    }
    // When the retry helper takes over the error, the listener hears nothing and the retry closure
    // calls runBootstrapReattempt.
    if (bootstrapRetry.onChannelError(e, inBootstrap) {
        runBootstrapReattempt(startGeneration)
      }) {
      return
    }
    // Liveness is checked again because the generation may have changed while the retry helper
    // ran.
    val onSuccess: (() -> Unit)? = synchronized(lock) {
      if (isCallbackLive(startGeneration)) {
        cancelBootstrapTimeoutLocked()
        if (phase in bootstrapPhases) {
          phase = Phase.IDLE
        }
        return@synchronized {
          listener?.onError(
              e.message ?: "Unknown DWA stream channel error",
              StreamError.CRITICAL_STREAM_ERROR,
          )
        }
      }
      null
    }
    if (onSuccess != null) {
      bootstrapRetry.reset()
      onSuccess.invoke()
    }
  }

  private fun handleChannelClosed(startGeneration: Int) {
    val inBootstrap = synchronized(lock) {
      if (!isCallbackLive(startGeneration)) return
      phase in bootstrapPhases
    }
    // A close absorbed by the retry helper leaves the binding in place.
    if (bootstrapRetry.onChannelClosed(inBootstrap)) {
      return
    }
    val shouldNotify = synchronized(lock) {
      if (isCallbackLive(startGeneration)) {
        // Clearing the binding drops callbacks and ids, so nothing more from this channel is
        // processed.
        clearChannelBindingLocked(closeCallbacks = true)
        cancelBootstrapTimeoutLocked()
        phase = Phase.CLOSED
        return@synchronized true
      }
      false
    }
    if (shouldNotify) {
      bootstrapRetry.reset()
      listener?.onClosed()
    }
  }

  private fun handleResponseLocked(response: DwaApiResponse): (() -> Unit)? {
    // Removed before the status check, so an error reply also retires its id.
    outstandingRequestIds.remove(response.requestMessageId)
    if (response.status == ResponseStatus.RESPONSE_STATUS_ERROR) {
      val errorCode = response.error?.code
      val errorMessage = response.error?.message ?: "unknown error"
      val originalPhase = phase
      // A capability-already-active error during add is treated like success and moves on to the
      // start request.
      if (
          originalPhase == Phase.ADDING_CAPABILITY &&
          errorCode == ErrorCode.ERROR_CODE_CAPABILITY_ALREADY_ACTIVE
      ) {
        Logger.info(TAG, "Stream capability already active on glasses, continuing with start")
        return prepareStartSendLocked()
      }
      // Errors outside bootstrap, e.g. while ACTIVE, report to the listener but leave the phase
      // alone.
      if (phase in bootstrapPhases) {
        cancelBootstrapTimeoutLocked()
        phase = Phase.IDLE
      }
      return {
        listener?.onError(
            "DWA stream request failed: $errorCode - $errorMessage",
            StreamError.fromDwaErrorCode(errorCode),
        )
      }
    }

    if (response.hasAddCapability()) {
      return prepareStartSendLocked()
    }

    if (response.hasCapabilityResponsePayload()) {
      return handleCapabilityResponseLocked(response.capabilityResponsePayload)
    }

    return null
  }

  /**
   * Events are returned as closures just like responses, so no listener code runs under the lock.
   */
  private fun handleEventLocked(event: DwaEvent): (() -> Unit)? {
    if (!event.hasCapabilityEventPayload()) {
      return null
    }
    val payload =
        try {
          StreamEventPayload.parseFrom(event.capabilityEventPayload.toByteArray())
        } catch (e: Exception) {
          Logger.exception(TAG, "Failed to parse StreamEventPayload", e)
          return {
            listener?.onError(
                "Failed to parse StreamEventPayload: ${e.message}",
                StreamError.CRITICAL_STREAM_ERROR,
            )
          }
        }

    // A started event moves any phase, including STOPPING, to ACTIVE and cancels the timeout.
    if (payload.hasStreamStarted()) {
      cancelBootstrapTimeoutLocked()
      phase = Phase.ACTIVE
      return { listener?.onStarted() }
    }

    // A stop event during bootstrap is ignored.
    if (payload.hasStreamStopped() && phase !in bootstrapPhases) {
      cancelBootstrapTimeoutLocked()
      phase = Phase.IDLE
      return { listener?.onStopped() }
    }

    // A stream error ends bootstrap but leaves ACTIVE or STOPPING as they were.
    if (payload.hasStreamError()) {
      cancelBootstrapTimeoutLocked()
      if (phase in bootstrapPhases) {
        phase = Phase.IDLE
      }
      return {
        listener?.onError(
            payload.streamError.message,
            StreamError.fromStreamErrorCode(payload.streamError.code),
        )
      }
    }

    return null
  }

  /**
   * Bytes that fail to parse become a critical error without changing the phase.
   */
  private fun handleCapabilityResponseLocked(bytes: ByteString): (() -> Unit)? {
    val payload =
        try {
          StreamResponsePayload.parseFrom(bytes)
        } catch (e: Exception) {
          Logger.exception(TAG, "Failed to parse StreamResponsePayload", e)
          return {
            listener?.onError(
                "Failed to parse StreamResponsePayload: ${e.message}",
                StreamError.CRITICAL_STREAM_ERROR,
            )
          }
        }

    // Either answer ends bootstrap: accepted moves to ACTIVE, rejected to IDLE, and the timeout is
    // cancelled in both cases.
    if (payload.hasStreamStart()) {
      val accepted = payload.streamStart.started
      cancelBootstrapTimeoutLocked()
      if (accepted) {
        phase = Phase.ACTIVE
        return { listener?.onStartAccepted() }
      } else {
        phase = Phase.IDLE
        return {
          listener?.onError(
              "DWA stream start request was rejected",
              StreamError.CRITICAL_STREAM_ERROR,
          )
        }
      }
    }

    if (payload.hasStreamStop()) {
      // A refused stop keeps the current phase, so the stream is still regarded as running.
      phase = if (payload.streamStop.stopped) Phase.IDLE else phase
      val onSuccess: (() -> Unit) =
          if (payload.streamStop.stopped) {
            { listener?.onStopped() }
          } else {
            {
              listener?.onError(
                  "DWA stream stop request was rejected",
                  StreamError.CRITICAL_STREAM_ERROR,
              )
            }
          }

      return onSuccess
    }

    return null
  }

  /**
   * Returns null when the binding is already gone, so nothing is sent on a dropped channel.
   */
  private fun prepareStartSendLocked(): (() -> Unit)? {
    val currentChannel = channel ?: return null
    phase = Phase.STARTING
    val startGeneration = generation
    val requestId = registerRequestIdLocked("start")
    val payload =
        StreamRequestPayload.newBuilder()
            .setStreamStart(StreamStartRequest.getDefaultInstance())
            .build()
    // The send runs later outside the lock but keeps this generation, so a failure after a stop or
    // restart is treated as stale.
    return { sendPayloadUnlocked(currentChannel, payload, startGeneration, requestId) }
  }

  /**
   * Fires only if neither a started reply nor a started event arrived within the delay; the
   * binding is dropped and the phase returned to IDLE.
   */
  private fun onBootstrapTimeout(startGeneration: Int) {
    val onSuccess: (() -> Unit)? = synchronized(lock) {
      bootstrapTimeoutJob = null
      // The job field is cleared first, so a cancel from a later call cannot target this finished
      // job.
      if (!isCallbackLive(startGeneration) || phase !in bootstrapPhases) return
      Logger.error(TAG, "Timed out bootstrapping DWA stream channel")
      clearChannelBindingLocked(closeCallbacks = true)
      phase = Phase.IDLE
      return@synchronized {
        listener?.onError("Timed out bootstrapping DWA stream channel", StreamError.TIMEOUT)
      }
    }
    if (onSuccess != null) {
      bootstrapRetry.reset()
      onSuccess.invoke()
    }
  }

  private fun sendStreamStopRequestUnlocked(channel: DwaCapabilityChannel) {
    val (sendGeneration, requestId) =
        synchronized(lock) {
          // The id embeds the generation taken at the same moment, e.g. generation 4 gives
          // "stream-stop-4-" followed by a random UUID.
          generation to registerRequestIdLocked("stop")
        }
    val payload =
        StreamRequestPayload.newBuilder().setStreamStop(StreamStopRequest.getDefaultInstance()).build()

    sendPayloadUnlocked(channel, payload, sendGeneration, requestId)
  }

  private fun sendPayloadUnlocked(
      channel: DwaCapabilityChannel,
      payload: StreamRequestPayload,
      sendGeneration: Int,
      requestId: String,
  ) {
    val body =
        DwaRequestBody.newBuilder()
            .setCapabilityPayload(ByteString.copyFrom(payload.toByteArray()))
            .build()
    // A false return means the request never went out; its id is retired and the failure routed
    // like an add-capability failure.
    if (!channel.sendCapabilityRequest(Capability.CAPABILITY_STREAM, body, requestId)) {
      synchronized(lock) { outstandingRequestIds.remove(requestId) }
      if (!hasPendingBootstrapReattempt(sendGeneration)) {
        Logger.error(TAG, "sendCapabilityRequest(STREAM) returned false")
        handleImmediateSendFailure(sendGeneration)
      }
    }
  }

  /**
   * The coroutine holds only the generation, so a timeout from an earlier start exits without
   * effect once the generation has moved.
   */
  private fun scheduleBootstrapTimeoutLocked(startGeneration: Int) {
    cancelBootstrapTimeoutLocked()
    bootstrapTimeoutJob =
        coroutineScope.launch {
          // Fifteen seconds covers the whole bootstrap, add-capability and start together, not
          // each step.
          delay(15_000L)
          onBootstrapTimeout(startGeneration)
        }
  }

  private fun cancelBootstrapTimeoutLocked() {
    bootstrapTimeoutJob?.cancel()
    bootstrapTimeoutJob = null
  }

  /**
   * Both halves are needed: close keeps its generation bump, and CLOSED also stops callbacks from
   * a generation that close did not advance.
   */
  private fun isCallbackLive(startGeneration: Int): Boolean {
    check(Thread.holdsLock(lock)) { "isCallbackLive must be called under lock" }
    return generation == startGeneration && phase != Phase.CLOSED
  }

  private fun registerRequestIdLocked(kind: String): String {
    check(Thread.holdsLock(lock)) { "registerRequestIdLocked must be called under lock" }
    // The kind and generation prefix keeps ids readable in logs, while the UUID keeps them
    // distinct within one generation.
    val requestId = "stream-$kind-$generation-${UUID.randomUUID()}"
    outstandingRequestIds += requestId
    return requestId
  }

  private companion object {
    const val TAG = "DAT:STREAM:StreamEventCoordinator"

    /**
     * Phases in which a timeout, channel failure or send failure counts as a bootstrap failure and
     * drops the phase to IDLE.
     */
    val bootstrapPhases =
        setOf(
            Phase.ADDING_CAPABILITY,
            Phase.STARTING,
        )
  }
}
