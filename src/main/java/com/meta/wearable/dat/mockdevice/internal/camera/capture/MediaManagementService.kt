package com.meta.wearable.dat.mockdevice.internal.camera.capture

import com.facebook.wearable.airship.api.logIntMessage
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.dat.mockdevice.internal.transport.trySend
import logging.KotlinLogger

/**
 * DataX media management service (0x12, 18) on the mock device.
 *
 * Holds at most one connected channel, handles inbound message types, and sends outbound
 * `NOTIFY_CAPTURE_REQUEST` notifications. Only implements the minimum surface needed for the
 * Airship capture flow.
 */
class MediaManagementService : Service(18) {

  /**
   * Guards currentChannel, which is written by connection callbacks and read by sendNotifyCapture.
   */
  private val lock = Any()
  private var currentChannel: RemoteChannel? = null

  override fun onConnected(channel: RemoteChannel) {
    logIntMessage(channel.id, "New connection. Channel id=", TAG)
    // A new connection replaces the previous channel. Only the latest channel gets notifications.
    synchronized(lock) { currentChannel = channel }
  }

  override fun onDisconnected(channel: RemoteChannel) {
    logIntMessage(channel.id, "Channel disconnected. Channel id=", TAG)
    // Clears the channel only if it is still the current one. A late disconnect of an older
    // channel therefore keeps a newer connection.
    synchronized(lock) { if (currentChannel == channel) currentChannel = null }
  }

  override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
    when (buffer.type) {
      1 -> {
        // ENUMERATE_CAPTURES_REQUEST is acknowledged as a no-op.
        KotlinLogger.d(TAG, "Received ENUMERATE_CAPTURES_REQUEST (no-op ack)")
      }
      else -> logIntMessage(buffer.type, "Unsupported message type: ", TAG)
    }
  }

  override fun onUnregister() {
    // No resources to clean up.
  }

  /**
   * Sends a `NOTIFY_CAPTURE_REQUEST` (6) to the connected SDK channel.
   *
   * Called by [MockCaptureCapabilityHandler] after a mock photo has been handed to the capture file
   * delivery.
   *
   * @param assetId The capture's asset id, a lowercase UUID string.
   */
  fun sendNotifyCapture(assetId: String) {
    // The channel is read under the lock but sent on outside it, so the send does not hold the
    // lock.
    val channel = synchronized(lock) { currentChannel }
    if (channel == null) {
      KotlinLogger.w(
          TAG,
          "Cannot send NOTIFY_CAPTURE_REQUEST - no connected channel",
      )
      return
    }
    val payload = NotifyCaptureBuilder.build(assetId)
    // Message type 6 is NOTIFY_CAPTURE_REQUEST. The built payload bytes are spread into the
    // buffer.
    channel.trySend(TypedBuffer(6, *payload))
    KotlinLogger.d(TAG, "Sent NOTIFY_CAPTURE_REQUEST for asset $assetId")
  }

  companion object {
    private const val TAG = "MediaManagementMockService"
  }
}
