package com.meta.wearable.dat.mockdevice.internal.voiceinvocations

import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.mockdevice.internal.MockDeviceError
import com.meta.wearable.dat.mockdevice.internal.transport.log
import com.meta.wearable.dat.mockdevice.internal.transport.trySend
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import logging.Logger
import app.protocol.ActionRequest
import app.protocol.ActionResponse
import app.protocol.AIActionsInitResponse
import app.protocol.ReleaseConfig
import app.protocol.ResultCode

/**
 * DATx Service for sending voice invocation requests to partner apps and handling responses.
 *
 * Message types:
 * - 1 (INVOCATION_INITIALIZATION_REQUEST): App requests to be an invocation provider
 * - 2 (INVOCATION_INITIALIZATION_RESPONSE): Response for subscription status
 * - 4 (INVOCATION_ACTION_REQUEST): Request for app to perform an action
 * - 5 (INVOCATION_ACTION_RESPONSE): Response from app after performing an action
 * - 7 (INVOCATION_START_PARTNER_APP): Start partner app on phone
 */
internal class VoiceInvocationService : Service(9012) {

  /**
   * Send loops iterate over a snapshot, so a channel connecting or disconnecting mid-broadcast
   * neither throws nor changes the current loop.
   */
  private val connectedChannels = CopyOnWriteArrayList<RemoteChannel>()

  @Volatile private var onActionSent: ((String, String, String?) -> Unit)? = null

  /** Returns whether there are any connected channels. */
  fun hasConnectedClients(): Boolean = connectedChannels.isNotEmpty()

  override fun onConnected(channel: RemoteChannel) {
    connectedChannels.add(channel)
    log(
        success = true,
        eventType = WearablesSDKMockServiceEventType.SERVICE_CONNECT,
    )
  }

  override fun onDisconnected(channel: RemoteChannel) {
    // remove drops only the first matching entry. A channel added twice by repeated onConnected
    // calls would stay listed once.
    connectedChannels.remove(channel)
    log(
        success = true,
        eventType = WearablesSDKMockServiceEventType.SERVICE_DISCONNECT,
    )
  }

  override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
    Logger.i(TAG, "Received message with type=${buffer.type}")

    // Only types 1 and 5 are handled. Every other type is recorded as a failed HANDLE_MESSAGE and
    // gets no reply.
    when (buffer.type) {
      1 -> {
        handleInitRequest(channel, buffer)
      }
      5 -> {
        handleActionResponse(buffer)
      }
      else -> {
        val message = "Unknown message type: ${buffer.type}"
        log(
            success = false,
            eventType = WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
            analytics =
                DatErrorAnalytics.fromDatError(MockDeviceError.VOICE_INVOCATION_UNKNOWN_MESSAGE_TYPE)
                    .withInternalError(message),
            error = message,
        )
      }
    }
  }

  /** Handle INVOCATION_INITIALIZATION_REQUEST from child app. */
  private fun handleInitRequest(channel: RemoteChannel, buffer: TypedBuffer) {
    try {
      // A parse failure jumps to the catch below, so the app gets no type 2 reply at all.
      val initRequest = ReleaseConfig.parseFrom(buffer.bytes)
      Logger.i(TAG, "Init request from package: ${initRequest.packageName}")

      // Send success response
      val response = AIActionsInitResponse.newBuilder().apply { setWasSuccessful() }.build()
      // trySend logs and swallows send failures itself, so the catch below only sees parse and
      // build errors.
      channel.trySend(
          TypedBuffer(
              2,
              *response.toByteArray(),
          )
      )

      Logger.i(TAG, "Sent init response with SUCCESS")
    } catch (e: Exception) {
      val message = "Failed to parse init request: ${e.message}"
      log(
          success = false,
          eventType = WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
          analytics =
              DatErrorAnalytics.fromDatError(MockDeviceError.VOICE_INVOCATION_FAILED_TO_PARSE_INIT_REQUEST)
                  .withInternalError(e.message),
          error = message,
      )
    }
  }

  /** Handle INVOCATION_ACTION_RESPONSE from child app (after it performs an action). */
  private fun handleActionResponse(buffer: TypedBuffer) {
    try {
      val response = ActionResponse.parseFrom(buffer.bytes)
      // Any code other than ResultCode.SUCCESS counts as failure. The outcome is only logged, not
      // tied to an earlier sent id.
      val success = response.actionResult.resultCode == ResultCode.SUCCESS
      Logger.i(
          TAG,
          "Action response: requestId=${response.requestId}, success=$success",
      )
    } catch (e: Exception) {
      val errorMsg = "Failed to parse action response: ${e.message}"
      log(
          success = false,
          eventType = WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
          analytics =
              DatErrorAnalytics.fromDatError(
                      MockDeviceError.VOICE_INVOCATION_FAILED_TO_PARSE_ACTION_RESPONSE
                  )
                  .withInternalError(e.message),
          error = errorMsg,
      )
    }
  }

  /**
   * Sends an INVOCATION_ACTION_REQUEST to all connected child apps with an incomplete action. This
   * tells the app to perform an "incomplete_action".
   *
   * @return The dispatchId of the action request if sent, null if no clients connected.
   */
  fun sendIncompleteAction(): String? {
    // Returns before building anything, so no id is generated while no app is listening.
    if (connectedChannels.isEmpty()) {
      Logger.d(TAG, "No connected clients to send incomplete action")
      return null
    }

    // This id is only logged and returned. The request itself carries just the action name.
    val dispatchId = UUID.randomUUID().toString()

    val request = ActionRequest.newBuilder().apply { setAction("incomplete_action") }.build()

    val buffer =
        TypedBuffer(
            4,
            *request.toByteArray(),
        )

    // A failed send to one channel is logged and the loop moves on to the rest.
    connectedChannels.forEach { channel ->
      try {
        channel.send(buffer)
        Logger.i(TAG, "Sent incomplete action to channel ${channel.id}, dispatchId=$dispatchId")
      } catch (e: Exception) {
        Logger.e(TAG, "Failed to send to channel ${channel.id}: ${e.message}", e)
      }
    }

    return dispatchId
  }

  /**
   * Sends an INVOCATION_START_PARTNER_APP request to all connected child apps. This tells the app
   * to launch on the phone.
   *
   * @return The requestId of the action request if sent, null if no clients connected.
   */
  fun sendLaunchAppAction(): String? {
    if (connectedChannels.isEmpty()) {
      Logger.d(TAG, "No connected clients to send launch app action")
      return null
    }

    // The same id is placed in the request, logged for each channel and returned to the caller.
    val requestId = UUID.randomUUID().toString()

    val request =
        ActionRequest.newBuilder()
            .apply {
              setRequestId(requestId)
              setAction("start_partner_app")
            }
            .build()

    // Type 7 rather than 4: the launch request reuses the ActionRequest message under the
    // start-partner-app type.
    val buffer =
        TypedBuffer(
            7,
            *request.toByteArray(),
        )

    connectedChannels.forEach { channel ->
      try {
        channel.send(buffer)
        Logger.i(TAG, "Sent launch app action to channel ${channel.id}, requestId=$requestId")
      } catch (e: Exception) {
        Logger.e(TAG, "Failed to send to channel ${channel.id}: ${e.message}", e)
      }
    }

    // Runs once per call after the broadcast, whatever the per-channel outcome. Does nothing while
    // no callback is set.
    onActionSent?.invoke("start_partner_app", requestId, null)

    return requestId
  }

  private companion object {
    private const val TAG = "VoiceInvocationService"
  }
}
