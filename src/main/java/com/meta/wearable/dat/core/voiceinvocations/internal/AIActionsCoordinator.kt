/*
 * Watches a linked device's link state and keeps one service channel open while the link is LOW,
 * MEDIUM or HIGH, closing it when the link is connecting, disconnected or removed. Action requests
 * come in through the channel's onMessage callback and go out on aiActions. Failures from the
 * channel, from connecting and from sending are turned into VoiceInvocationError values on error.
 * serviceChannelRef is shared by the state callback, coroutines on the scope and sendResponse, and
 * compareAndSet stops an old channel from clearing a newer one. stop() disposes the monitor and
 * then cancels the scope, so a stopped coordinator starts no new work.
 */
package com.meta.wearable.dat.core.voiceinvocations.internal

import android.util.Log

import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.acdc.sdk.api.ACDCReason
import com.meta.wearable.acdc.sdk.api.LinkState
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.dat.core.voiceinvocations.types.VoiceInvocationError

import app.protocol.ActionRequest as AIAction

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Coordinates AI action communication with a linked device. Manages the service channel lifecycle
 * and provides typed APIs for receiving AI action requests and sending responses.
 */
internal class AIActionsCoordinator(
    private val device: LinkedDevice,
    private val packageName: String,
    private val dispatcher: CoroutineDispatcher = WearableDispatchers.io(),
) {
  /**
   * Because replay is 1, a collector that subscribes late still gets the most recent action. With
   * 16 extra slots and DROP_OLDEST, tryEmit never fails; when collectors fall behind, the oldest
   * buffered actions are dropped.
   */
  private val _aiActions =
      MutableSharedFlow<AIAction>(
          replay = 1,
          extraBufferCapacity = 16,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )
  internal val aiActions: SharedFlow<AIAction> = _aiActions

  /**
   * This has the same buffering as _aiActions: tryEmit always succeeds, and a new subscriber sees
   * the last error even if it was emitted before collection began.
   */
  internal val _error =
      MutableSharedFlow<VoiceInvocationError>(
          replay = 1,
          extraBufferCapacity = 16,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )
  internal val error: SharedFlow<VoiceInvocationError> = _error

  private val messageHandler = AIActionsMessageHandler()

  /**
   * This is set in init and cleared by stop(), so a second stop() call finds null and does not
   * dispose the subscription twice.
   */
  private var stateMonitor: Subscription? = null

  private val serviceChannelRef = AtomicReference<AIActionsServiceChannel?>(null)

  // SupervisorJob so a single failure doesn't cancel other children.
  private val scope = CoroutineScope(SupervisorJob() + dispatcher)

  init {
    stateMonitor =
        device.monitorState { linkState, reason ->
          when (linkState) {
            // Connecting states count as a lost link, so the current channel is dropped even if
            // the device comes back soon. The next LOW, MEDIUM or HIGH report then builds a fresh
            // channel.
            LinkState.CONNECTING,
            LinkState.CONNECTING_UNSURE,
            LinkState.DISCONNECTED,
            LinkState.REMOVED -> {
              handleDeviceDisconnected(linkState, reason)
            }
            LinkState.LOW,
            LinkState.MEDIUM,
            LinkState.HIGH -> {
              handleDeviceConnected()
            }
          }
        }
  }

  /**
   * This only informs subscribers of error. The channel stays in serviceChannelRef, so a parse
   * error does not tear down the connection.
   */
  private fun handleChannelError(error: ChannelError) {
    val mappedError =
        when (error) {
          is ChannelError.ConnectionError -> {
            Log.e(TAG, "Connection error: ${error.message}")
            VoiceInvocationError.CHANNEL_ERROR
          }
          is ChannelError.ParseError -> {
            Log.e(TAG, "Parse error: ${error.message}")
            VoiceInvocationError.INVALID_ACTION_MESSAGE_PROTO
          }
          is ChannelError.InitError -> {
            Log.e(TAG, "Init error: ${error.message}")
            VoiceInvocationError.INIT_REQUEST_ERROR
          }
        }
    _error.tryEmit(mappedError)
  }

  private fun handleDeviceConnected() {
    Log.i(TAG, "Creating Connection for AI Action Events")
    // Quality changes such as LOW to HIGH call this method again. The early return keeps the
    // existing channel instead of opening a second one.
    if (serviceChannelRef.get() != null) {
      Log.i(TAG, "Service channel already exists")
      return
    }

    val channel = AIActionsServiceChannel(device, messageHandler, packageName)
    channel.onMessage = { aiAction: AIAction -> onMessageReceived(aiAction) }
    channel.onError = { error: ChannelError -> handleChannelError(error) }
    // The reference is cleared only while it still points to this channel, so a late close from an
    // old channel cannot wipe out a replacement.
    channel.onChannelClosed = { serviceChannelRef.compareAndSet(channel, null) }

    // Atomically set the channel - if unsuccessful, another thread created one concurrently
    if (serviceChannelRef.compareAndSet(null, channel)) {
      scope.launch {
        try {
          // The limit is 30 seconds. On timeout the channel is dropped, so the next connected
          // state can try again. A SendResult.Error leaves the channel in place, so later
          // connected reports take the early return.
          when (val result = withTimeout(30_000) { channel.connect() }) {
            is SendResult.Success -> Unit
            is SendResult.Error -> {
              Log.e(TAG, "Failed to connect: ${result.message}")
              _error.tryEmit(VoiceInvocationError.FAIL_TO_SEND_INIT_REQUEST)
            }
          }
        } catch (e: TimeoutCancellationException) {
          Log.e(TAG, "Connection timed out", e)
          serviceChannelRef.compareAndSet(channel, null)
          _error.tryEmit(VoiceInvocationError.FAIL_TO_SEND_INIT_REQUEST)
        }
      }
    } else {
      Log.i(TAG, "Service channel already created by another thread")
    }
  }

  private fun handleDeviceDisconnected(linkState: LinkState, reason: ACDCReason) {
    Log.i(TAG, "Device Disconnected: linkState=$linkState, reason=$reason")
    // cleanly terminate the connection before dropping the channel
    scope.launch {
      val channel = serviceChannelRef.get()
      channel?.disconnect()
      serviceChannelRef.compareAndSet(channel, null)
    }
  }

  internal fun onMessageReceived(aiAction: AIAction) {
    _aiActions.tryEmit(aiAction)
  }

  /**
   * Sends a response for an AI action.
   *
   * @param requestId The request ID from the corresponding AI action request
   * @param success Whether the action was successful
   * @param errorMessage Optional error message if success is false
   */
  internal fun sendResponse(
      requestId: String,
      success: Boolean,
      errorMessage: String? = null,
  ) {
    // The channel is read once and captured. If it is replaced before the coroutine runs, the
    // response still goes to the old channel.
    val channel = serviceChannelRef.get()
    if (channel == null) {
      Log.e(TAG, "Cannot send response: service channel is not connected")
      _error.tryEmit(VoiceInvocationError.CHANNEL_NOT_CONNECTED)
      return
    }

    // Serializing happens on the caller's thread and only the send runs later, so this method
    // returns before sending finishes. Send failures are reported only through error.
    val responseBuffer = messageHandler.serializeResponse(requestId, success, errorMessage)
    scope.launch {
      when (val result = channel.send(responseBuffer)) {
        is SendResult.Success -> Unit
        is SendResult.Error -> {
          Log.e(TAG, "Failed to send response: ${result.message}")
          _error.tryEmit(VoiceInvocationError.FAIL_TO_SEND_MESSAGE)
        }
      }
    }
  }

  /** Stops the coordinator and disconnects from the remote device. */
  internal fun stop() {
    stateMonitor?.dispose()
    stateMonitor = null
    // scope.cancel() in the finally block runs last. It cancels this coroutine along with any
    // pending connect or send.
    scope.launch {
      try {
        serviceChannelRef.get()?.disconnect()
      } finally {
        serviceChannelRef.set(null)
        scope.cancel()
      }
    }
  }

  companion object {
    private const val TAG = "AiActionsCoordinator"
  }
}
