/*
 * Owns one DataX LocalChannel to a linked device and turns its traffic into callbacks. connect
 * opens the channel, wires its received, error and closed events, then sends the init request.
 * Replies go through handleMessageReceived, which uses the message handler to decode action
 * requests for onMessage and to check the init response, reporting any problem through onError. A
 * mutex makes connect, disconnect and send run one at a time. The closed event clears the channel
 * field, so the next connect opens a fresh channel.
 */
package com.meta.wearable.dat.core.voiceinvocations.internal

import android.util.Log
import com.facebook.wearable.datax.LocalChannel
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.protocol.ActionRequest
import app.protocol.Secrets

/**
 * AIActionsServiceChannel handles open/read/write to a LocalChannel.
 *
 * This channel is responsible for sending and receiving serialized protobufs
 * over the DataX protocol.
 */
internal class AIActionsServiceChannel(
  private val device: LinkedDevice,
  private val messageHandler: AIActionsMessageHandler,
  private val packageName: String
) {
  companion object {
    private const val APP_SERVICE_CHANNEL: Int = 9012
  }

  private val channelMutex = Mutex()

  private var channel: LocalChannel? = null

  /**
   * Each callback is read when its event arrives, and events that arrive while it is null are
   * silently dropped.
   */
  var onMessage: ((ActionRequest) -> Unit)? = null
  var onError: ((ChannelError) -> Unit)? = null
  var onChannelClosed: (() -> Unit)? = null

  private fun handleInitResponse(initResponse: Secrets) {
    // Only SUPPORTED counts as a successful handshake. Any other value is reported as an
    // InitError, and the channel is left open.
    when (initResponse) {
      Secrets.SUPPORTED -> {
            Log.i("AIActionsServiceChannel", "AI Actions connected for device: $device")
      }
      else -> {
          Log.e("AIActionsServiceChannel", "This version of AIActions is not compatible with the AIActions Service")
          onError?.invoke(ChannelError.InitError("Incompatible AIActions version"))
      }
    }
  }

    private fun handleMessageReceived(buffer: TypedBuffer) {
        Log.i("AIActionsServiceChannel", "Message received: type=${buffer.type}")

        // The type is checked here and again inside the message handler, so a type added in one
        // place must also be added in the other.
        when (buffer.type) {
            // AI action messages
            7, 4 -> {
                messageHandler.parseAIAction(buffer).fold(
                    onSuccess = { aiAction ->
                        onMessage?.invoke(aiAction)
                    },
                    onFailure = { error, _ ->
                        Log.e("AIActionsServiceChannel", "Failed to parse AI action: ${error.description}")
                        onError?.invoke(ChannelError.ParseError(error.description))
                    }
                )
            }
            // Init response
            2 -> {
                messageHandler.parseInitResponse(buffer).fold(
                    onSuccess = { initResponse ->
                        handleInitResponse(initResponse)
                    },
                    onFailure = { error, _ ->
                        Log.e("AIActionsServiceChannel", "Failed to parse init response: ${error.description}")
                        onError?.invoke(ChannelError.ParseError(error.description))
                    }
                )
            }
            else -> {
                Log.e("AIActionsServiceChannel", "Unknown message type: ${buffer.type}")
                onError?.invoke(ChannelError.ParseError("Unknown message type"))
            }
        }
    }

  private fun sendInternal(buffer: TypedBuffer): SendResult {
    // A null or already closed channel yields an Error without throwing, and any Throwable raised
    // by send is also turned into an Error.
    return channel?.takeIf { !it.closed }?.let { activeChannel ->
      try {
        activeChannel.send(buffer)
        SendResult.Success
      } catch (e: Throwable) {
        Log.e("AIActionsServiceChannel", "Failed to send message: ${e.message}", e)
        SendResult.Error(
            message = "Failed to send message", cause = e)
      }
    } ?: run {
      SendResult.Error("Channel is not connected")
    }
  }

  internal suspend fun connect(): SendResult {
    channelMutex.withLock {
        // If we already have an open channel, return success
        channel?.takeIf { !it.closed }?.let {
            Log.i("AIActionsServiceChannel", "Channel already exists")
            return SendResult.Success
        }

        // Create new channel
        return try {
            val localChannel = device.connection.openChannel(APP_SERVICE_CHANNEL)

            localChannel.apply {
                // Handlers are attached before the channel is stored and before the init request
                // goes out, so the init response cannot arrive unhandled.
                setOnReceived { buffer -> handleMessageReceived(buffer) }
                setOnError { error ->
                    Log.e("AIActionsServiceChannel", "Channel error: $error")
                    this@AIActionsServiceChannel.onError?.invoke(ChannelError.ConnectionError(error.message ?: "Unknown error"))
                }
                setOnClosed {
                    Log.i("AIActionsServiceChannel", "Channel closed")
                    this@AIActionsServiceChannel.channel = null
                    onChannelClosed?.invoke()
                }
            }

            channel = localChannel
            // This calls sendInternal rather than send because send takes channelMutex, and a
            // kotlinx Mutex is not reentrant, so calling send here would suspend forever.
            sendInternal(messageHandler.serializeInitRequest(packageName)).also { result ->
                if (result is SendResult.Error) {
                    // A failed init send leaves no half-open channel behind: the field is cleared,
                    // the channel is closed and the Error is returned.
                    channel = null
                    localChannel.close()
                }
            }
        } catch (e: Throwable) {
            Log.e("AIActionsServiceChannel", "Failed to connect: ${e.message}", e)
            SendResult.Error("Failed to connect", e)
        }
    }
  }

  internal suspend fun disconnect() {
    channelMutex.withLock {
      channel?.close()
      channel = null
    }
  }

  internal suspend fun send(buffer: TypedBuffer): SendResult {
    return channelMutex.withLock { sendInternal(buffer) }
  }
}
