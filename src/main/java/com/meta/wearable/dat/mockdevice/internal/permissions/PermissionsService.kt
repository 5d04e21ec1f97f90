/*
 * Mock remote-permissions service on datax service id 2552. It answers GET_PERMISSIONS with a
 * single PERMISSIONS_LIST protobuf containing eleven entries. Nine standard names are always
 * marked user-granted, and two dangerous names take their flag from the isGranted predicate. Any
 * other message type gets Error.UnknownType and a failed HANDLE_MESSAGE analytics event. Connects
 * and disconnects are logged and recorded as successful events.
 */
package com.meta.wearable.dat.mockdevice.internal.permissions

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
import com.meta.wearable.remotepermissions.MessageType
import com.meta.wearable.remotepermissions.PermissionEntry
import com.meta.wearable.remotepermissions.PermissionsList

/**
 * isGranted is asked only about the dangerous names; the default lambda reports both as granted.
 */
internal class PermissionsService(
  private val isGranted: (String) -> Boolean = { true }
) : Service(2552) {
  companion object {
    private const val TAG = "PermissionsMockService"
    /**
     * The entries are sent in this order, ahead of the dangerous ones.
     */
    internal val STANDARD_PERMISSIONS =
      listOf(
          "android.permission.CONNECTION_BLE",
          "android.permission.CONNECTION_BTC",
          "android.permission.CONNECTION_WIFI",
          "android.permission.AI_ACTIONS",
          "android.permission.MEDIASTREAM",
          "android.permission.CAPTURE",
          "android.permission.ASR",
          "android.permission.IMU",
          "android.permission.INPUTS",
        )
    /**
     * Only these two names are passed to isGranted.
     */
    private val DANGEROUS_PERMISSIONS =
      listOf("android.permission.CAMERA", "android.permission.MICROPHONE")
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
    when (buffer.type) {
      // Request and reply types both come from the MessageType enum values rather than literals.
      MessageType.GET_PERMISSIONS.value -> {
        Logger.log(TAG, "Received GET_PERMISSIONS request")
        handleGetPermissions(channel)
      }
      else -> {
        Logger.log(TAG, "Unsupported message type: ${buffer.type}")
        // The peer receives the error before the failure is recorded in analytics.
        channel.trySend(Error.UnknownType)
        log(
          false,
          WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
          DatErrorAnalytics.fromDatError(MockDeviceError.PERMISSIONS_UNSUPPORTED_MESSAGE_TYPE)
            .withInternalError("Unsupported message type: ${buffer.type}"),
          "Unsupported message type: ${buffer.type}",
        )
      }
    }
  }

  private fun handleGetPermissions(channel: RemoteChannel) {
    Logger.log(TAG, "Handling GET_PERMISSIONS request")

    /*
    Standard permissions are always reported as granted; dangerous permissions
    report the state given by `isGranted`.
     */

    val permissionsList = PermissionsList.newBuilder()

    // The loop variable holds a single permission name, not a pair.
    for (pair in STANDARD_PERMISSIONS) {
      permissionsList.addPermissions(
        PermissionEntry.newBuilder().setPermissionName(pair).setUserGranted(true)
      )
    }

    for (pair in DANGEROUS_PERMISSIONS) {
      permissionsList.addPermissions(
        PermissionEntry.newBuilder().setPermissionName(pair).setUserGranted(isGranted(pair))
      )
    }

    // The list is built only after both loops, so each request gets exactly one response holding
    // every entry.
    channel.trySend(
      TypedBuffer(MessageType.PERMISSIONS_LIST.value, *permissionsList.build().toByteArray()),
    )
    Logger.log(TAG, "Sent PERMISSIONS_LIST response with ALL_PERMISSIONS")
  }
}
