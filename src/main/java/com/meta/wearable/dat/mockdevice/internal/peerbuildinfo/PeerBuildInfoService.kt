/*
 * Mock build-info service registered on the datax transport as service id 100. Connects and
 * disconnects are logged and recorded as successful analytics events. A request of message type 1
 * gets a reply of type 3 carrying a serialized BuildInfo whose build string embeds the
 * constructor's socBuildNumber. Any other type gets Error.UnknownType and a failed HANDLE_MESSAGE
 * analytics event. The only state is the immutable socBuildNumber, so calls need no ordering.
 */
package com.meta.wearable.dat.mockdevice.internal.peerbuildinfo

import logging.Logger
import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.mockdevice.internal.MockDeviceError
import com.meta.wearable.dat.mockdevice.internal.transport.log
import com.meta.wearable.dat.mockdevice.internal.transport.trySend
import buildinfo.BuildInfo

/**
 * Only socBuildNumber changes the reply; every other part of the build string is fixed text.
 */
internal class PeerBuildInfoService(private val socBuildNumber: String = "") : Service(id = 100) {
  companion object {
    private const val TAG = "PeerBuildInfoMockService"
  }

  override fun onConnected(channel: RemoteChannel) {
    Logger.log(TAG, "New connection. Channel id=${channel.id}")
    log(true, WearablesSDKMockServiceEventType.SERVICE_CONNECT)
  }

  override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
    handleMessage(channel, buffer)
  }

  override fun onDisconnected(channel: RemoteChannel) {
    Logger.log(TAG, "Channel disconnected. Channel id=${channel.id}")
    log(true, WearablesSDKMockServiceEventType.SERVICE_DISCONNECT)
  }

  private fun handleMessage(channel: RemoteChannel, buffer: TypedBuffer) {
    // Only type 1 is recognised; every other value falls to the error branch.
    when (buffer.type) {
      // GET_INFO request
      1 -> {
        Logger.log(TAG, "Received GET_INFO request")
        handleGetBuildInfo(channel)
      }
      else -> {
        // Built once so the log line, the internal error detail and the analytics message all
        // carry the same text.
        val errorMessage = "Unsupported message type: ${buffer.type}"
        Logger.log(TAG, errorMessage)
        // The peer is told the type is unknown before the failure is recorded locally.
        channel.trySend(Error.UnknownType)
        log(
          false,
          WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
          DatErrorAnalytics.fromDatError(MockDeviceError.PEER_BUILDING_INFO_UNSUPPORTED_MESSAGE_TYPE)
            .withInternalError(errorMessage),
          errorMessage,
        )
      }
    }
  }

  private fun handleGetBuildInfo(channel: RemoteChannel) {
    Logger.log(TAG, "Handling GET_INFO request")
    Logger.log(
      TAG,
      "Sending a SoCBuildInfo with the maximum build Version to make mockdevice always compatible",
    )

    // the "build string" embeds `socBuildNumber`: `r/x/z:1/s/$socBuildNumber:d/t:2`
    val buildString = "r/x/z:1/s/$socBuildNumber:d/t:2"
    val buildInfo = BuildInfo.newBuilder().setBuildString(buildString).build()

    // The reply type 3 differs from the request type 1, and the protobuf bytes are spread into
    // TypedBuffer's vararg payload.
    channel.trySend(TypedBuffer(3, *buildInfo.toByteArray()))
    Logger.log(TAG, "Sent deviceInfo")
  }
}
