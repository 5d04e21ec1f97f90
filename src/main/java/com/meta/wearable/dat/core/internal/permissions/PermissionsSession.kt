/*
 * Asks a linked wearable over a dedicated channel which permissions its user has granted, and
 * reports whether one given permission is among them. The session opens a LocalChannel when it is
 * constructed, and checkPermission reopens it if it was closed or cleared. checkPermission
 * attaches callbacks bound to a one-shot listener, sends an empty GET_PERMISSIONS request, then
 * suspends until the received or error callback resumes it or the timeout fires. Incoming
 * PERMISSIONS_LIST replies are parsed and narrowed to granted, known permissions, and both the
 * reply and the check are logged to analytics with the device firmware string. stop closes the
 * channel and nulls it, so the next check opens a fresh one.
 */
package com.meta.wearable.dat.core.internal.permissions

import android.annotation.SuppressLint
import com.facebook.wearable.datax.LocalChannel
import com.facebook.wearable.datax.ProtocolException
import com.facebook.wearable.datax.TypedBuffer
import com.facebook.wearable.datax.util.ByteBufferInputStream
import com.meta.wearable.acdc.sdk.api.LinkState
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKCheckPermissionEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKGetPermissionsEvent
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.internal.device.LeaseAuditTracker
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.remotepermissions.MessageType
import com.meta.wearable.remotepermissions.PermissionsList
import java.nio.ByteBuffer
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import logging.Logger2

internal class PermissionsSession(
    private val deviceManager: DeviceManager,
    private val linkedDevice: LinkedDevice,
) {
  /**
   * Set at construction, replaced in checkPermission when missing or closed, and set to null by
   * stop. Every check reuses whatever channel is here and sets its callbacks again.
   */
  private var localChannel: LocalChannel? = null

  init {
    Logger2.d(TAG, "Creating permissions session")
    // The channel is opened eagerly, so the first check can usually send on it without reopening.
    localChannel = createLocalChannel()
  }

  private fun createLocalChannel(): LocalChannel {
    Logger2.d(TAG, "Creating new local channel for $linkedDevice")
    return linkedDevice.connection.openChannel(PERMISSIONS_SERVICE_UUID)
  }

  /**
   * Only logs. It does not resume a pending check, so a quiet close leaves that check to end by
   * timeout.
   */
  private fun handleLocalChannelClosed() {
    Logger2.i(TAG, "onClosed: Channel closed")
  }

  private fun handleLocalChannelError(
      listener: PermissionsEventListener,
      error: ProtocolException,
  ) {
    // If no caller has been recorded for this device, "unknown" is used so the message is always
    // complete.
    val latestCaller = LeaseAuditTracker.latestCallerFor(linkedDevice) ?: "unknown"
    val message = "${error.error}, ${error.message} | latestCaller=$latestCaller"
    Logger2.w(TAG, "[LEASE-AUDIT] onError: Received error $message")
    listener.onPermissionsError(PermissionError.CONNECTION_ERROR, message)
  }

  private fun handleLocalChannelReceived(
      listener: PermissionsEventListener,
      message: TypedBuffer,
  ) {
    // Any other message type is ignored without calling the listener, so the pending check keeps
    // waiting.
    if (message.type == MessageType.PERMISSIONS_LIST.value) {
      val byteBuffer: ByteBuffer? = message.bytes
      if (byteBuffer == null) {
        Logger2.w(TAG, "onReceived: Received null bytes")
        listener.onPermissionsError(PermissionError.INTERNAL_ERROR)
        return
      }

      val permissionsList = PermissionsList.parseFrom(ByteBufferInputStream(byteBuffer))
      val permissions = permissionsList.permissionsList
      Logger2.i(TAG, "onReceived: Received ${permissions.size} permissions")

      // Denied entries are dropped first, then names that match no Permission are dropped.
      // Example: entries (camera name, true), (unmapped name, true) and (other name, false) yield
      // only the camera Permission.
      val grantedAndroidPermissions =
          permissions.filter { it.userGranted }.mapNotNull { permissionEntry ->
            Permission.entries.firstOrNull {
              it.androidPermissionName == permissionEntry.permissionName
            }
          }

      // Unlike the granted list, this keeps every reported entry with its flag as "true" or
      // "false". With associate, a repeated name keeps its last value.
      val allPermissionsMap =
          permissions.associate { permissionEntry ->
            permissionEntry.permissionName to permissionEntry.userGranted.toString()
          }

      val deviceMetadata = deviceManager.getDeviceMetadata(linkedDevice)
      val buildString = deviceMetadata?.firmwareInfo
      WearablesSDKGetPermissionsEvent(Analytics)
          .setPermissions(allPermissionsMap)
          .setSuccess(true)
          .setDeviceSocBuildVersion(buildString)
          .log()

      Logger2.i(TAG, "onReceived: Returning $grantedAndroidPermissions")
      listener.onPermissionsReceived(grantedAndroidPermissions)
    }
  }

  /**
   * Resolves to Granted or Denied, or to a failure for an unlinked device, a channel error, a
   * missing channel or a timeout. Each call builds its own listener, which only resumes this
   * call's continuation.
   */
  @SuppressLint("AutoCloseableUse")
  suspend fun checkPermission(permission: Permission): DatResult<PermissionStatus, PermissionError> =
      try {
        withTimeout(PERMISSION_REQUEST_TIMEOUT_MS) {
          suspendCancellableCoroutine { continuation ->
            val eventListener =
                object : PermissionsEventListener {
                  override fun onPermissionsReceived(permissions: List<Permission>) {
                    Logger2.i(
                        TAG,
                        "Received permissions: $permissions for device: $linkedDevice",
                    )
                    // Guards against a reply that comes after the timeout or cancellation, or a
                    // second reply after the first one resumed the call.
                    if (!continuation.isActive) {
                      Logger2.e(
                          TAG,
                          "onPermissionsReceived: continuation already completed, ignoring",
                      )
                      return
                    }
                    // A permission the device never reported counts as Denied, the same as one
                    // reported but not granted.
                    val hasPermission = permissions.contains(permission)
                    val permissionStatus =
                        if (hasPermission) PermissionStatus.Granted else PermissionStatus.Denied

                    val deviceMetadata = deviceManager.getDeviceMetadata(linkedDevice)
                    val buildString = deviceMetadata?.firmwareInfo
                    WearablesSDKCheckPermissionEvent(Analytics)
                        .setPermission(permission.androidPermissionName)
                        .setHasPermission(hasPermission)
                        .setSuccess(true)
                        .setDeviceSocBuildVersion(buildString)
                        .log()

                    // The empty cancellation handler means no result needs cleanup if the resume
                    // races with cancellation.
                    continuation.resume(DatResult.success(permissionStatus)) {}
                  }

                  override fun onPermissionsError(error: PermissionError, errorMessage: String?) {
                    Logger2.w(TAG, "Error requesting permissions: $error")
                    if (!continuation.isActive) {
                      Logger2.e(
                          TAG,
                          "onPermissionsError: continuation already completed, ignoring",
                      )
                      return
                    }

                    val deviceMetadata = deviceManager.getDeviceMetadata(linkedDevice)
                    val buildString = deviceMetadata?.firmwareInfo
                    WearablesSDKCheckPermissionEvent(Analytics)
                        .setPermission(permission.androidPermissionName)
                        .setHasPermission(false)
                        .setSuccess(false)
                        .setError(errorMessage)
                        .setDeviceSocBuildVersion(buildString)
                        .setDatError(DatErrorAnalytics.fromDatError(error))
                        .log()

                    continuation.resume(DatResult.failure(error)) {}
                  }
                }

            // The request is only sent on the HIGH, MEDIUM and LOW link states. Any other state
            // fails at once, without touching the channel.
            when (linkedDevice.state) {
              LinkState.HIGH,
              LinkState.MEDIUM,
              LinkState.LOW -> {
                Logger2.i(TAG, "Requesting permissions for: ${linkedDevice.toString()}")

                // Reopens in two cases: the channel reports closed, or stop or construction left
                // the field null.
                localChannel?.let { nonNullLocalChannel ->
                  if (nonNullLocalChannel.closed) {
                    localChannel = createLocalChannel()
                  }
                } ?: run { localChannel = createLocalChannel() }
                localChannel?.setOnReceived { handleLocalChannelReceived(eventListener, it) }
                localChannel?.setOnError { handleLocalChannelError(eventListener, it) }
                localChannel?.setOnClosed { handleLocalChannelClosed() }

                // Timeout cancels this coroutine too, so listeners are also cleared then. A late
                // reply then no longer reaches a listener whose call has already ended.
                continuation.invokeOnCancellation {
                  Logger2.d(TAG, "checkPermission() cancelled, clearing channel listeners")
                  localChannel?.setOnReceived(null)
                  localChannel?.setOnError(null)
                  localChannel?.setOnClosed(null)
                }

                val channel = localChannel
                // createLocalChannel returns a non-null channel, so this branch only guards the
                // nullable field between assignment and use.
                if (channel == null) {
                  Logger2.e(
                      TAG,
                      "checkPermission() failed: localChannel is null after initialization",
                  )
                  continuation.resume(DatResult.failure(PermissionError.INTERNAL_ERROR)) {}
                } else {
                  // The request has no payload. The answer arrives asynchronously through the
                  // received callback set above, not as a return value of send.
                  channel.send(
                      TypedBuffer(
                          type = MessageType.GET_PERMISSIONS.value,
                          bytes = ByteBuffer.allocateDirect(0),
                      )
                  )
                }
              }
              else -> {
                continuation.resume(DatResult.failure(PermissionError.NO_DEVICE_WITH_CONNECTION)) {}
              }
            }
          }
        }
      } catch (_: TimeoutCancellationException) {
        // withTimeout signals expiry with TimeoutCancellationException. It is turned into a
        // REQUEST_TIMEOUT result so callers see a failure value, not an exception.
        Logger2.e(
            TAG,
            "checkPermission() timed out after ${PERMISSION_REQUEST_TIMEOUT_MS}ms",
        )
        DatResult.failure(PermissionError.REQUEST_TIMEOUT)
      }

  /**
   * After stop, the session stays usable, because checkPermission takes the null branch and opens
   * a new channel.
   */
  fun stop() {
    Logger2.d(TAG, "Stopping permissions session")
    localChannel?.close()
    localChannel = null
  }

  private companion object {
    private const val TAG = "DAT:CORE:PermissionsSession"

    // Channel id used for the remote permissions service
    private const val PERMISSIONS_SERVICE_UUID = 2552

    /**
     * Ten seconds, covering both the send and the wait for the device's reply.
     */
    private const val PERMISSION_REQUEST_TIMEOUT_MS = 10000L
  }
}
