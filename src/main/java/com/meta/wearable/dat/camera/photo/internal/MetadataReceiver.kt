package com.meta.wearable.dat.camera.photo.internal

import android.annotation.SuppressLint
import android.util.Log
import com.facebook.wearable.datax.LocalChannel
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import java.nio.Buffer

/**
 * Receives capture notifications from the glasses on the CAPTURE channel (0x12).
 *
 * Messages of type 6 carry FlatBuffers-serialized bytes from which the asset IDs are extracted and
 * handed to [setMetadataCallback]'s callback together with the raw bytes. Other message types are
 * ignored.
 *
 * An ENUMERATE_CAPTURES_REQUEST is sent once the channel has been opened.
 *
 * This class is thread-safe - it internally manages synchronization with its own lock.
 */
internal class MetadataReceiver {
  private var channel: LocalChannel? = null
  private val lock = Any()

  @Volatile private var metadataCallback: ((MetadataPayload) -> Unit)? = null

  private fun handleReceivedMessage(buffer: TypedBuffer) {
    val type = buffer.type
    if (type == 6) {
      try {
        buffer.bytes?.let { byteBuffer ->
          val bytes = ByteArray(byteBuffer.remaining())
          byteBuffer.get(bytes)
          (byteBuffer as Buffer).rewind()
          val assetIds = NotifyCaptureReader.extractAssetIDs(bytes)

          if (assetIds.isEmpty()) {
            Log.w(TAG, "Received capture notification with no asset IDs")
            // Because let is inline, this returns from handleReceivedMessage, so an empty
            // notification never reaches the callback.
            return
          }

          Log.i(TAG, "Received capture notification with ${assetIds.size} asset(s)")
          // The volatile callback is read once here; after stop it is null and the payload is
          // dropped.
          metadataCallback?.invoke(MetadataPayload(assetIds, bytes))
        }
      } catch (e: Exception) {
        Log.e(TAG, "Failed to parse NOTIFY_CAPTURE_REQUEST", e)
      }
    } else {
      Log.d(TAG, "Ignoring message type: $type")
    }
  }

  /** Sends ENUMERATE_CAPTURES_REQUEST on the current channel, if there is one. */
  @SuppressLint("AutoCloseableUse")
  private fun sendEnumerateCapturesRequest() {
    // The channel is read under the lock but sent on outside it, so a slow send never blocks
    // start, stop or onClosed.
    val ch = synchronized(lock) { channel }
    try {
      ch?.send(TypedBuffer(1))
      Log.i(TAG, "ENUMERATE_CAPTURES_REQUEST sent")
    } catch (e: Exception) {
      Log.e(TAG, "Failed to send ENUMERATE_CAPTURES_REQUEST", e)
    }
  }

  fun setMetadataCallback(metadataCallback: ((MetadataPayload) -> Unit)?) {
    this.metadataCallback = metadataCallback
  }

  @SuppressLint("AutoCloseableUse")
  fun start(device: LinkedDevice) {
    Log.i(TAG, "Starting MetadataReceiver")

    synchronized(lock) {
      // Starting again while a channel is held does nothing, so only one channel and one request
      // exist at a time.
      if (channel != null) {
        Log.i(TAG, "MetadataReceiver already started")
        return
      }

      val ch = device.connection.openChannel(0x12) // SID_CAPTURE
      ch.setOnReceived { buffer -> handleReceivedMessage(buffer) }
      ch.setOnError { error -> Log.e(TAG, "Channel error: $error") }
      // Clearing the field on close lets a later start open a fresh channel.
      ch.setOnClosed {
        Log.i(TAG, "Channel closed")
        synchronized(lock) { channel = null }
      }

      channel = ch
    }

    // Sent after the lock is released; if the channel was closed or stopped meanwhile, nothing is
    // sent.
    sendEnumerateCapturesRequest()
  }

  @SuppressLint("AutoCloseableUse")
  fun stop() {
    Log.i(TAG, "Stopping MetadataReceiver")

    synchronized(lock) {
      // Detaching the handlers keeps late messages, errors or closes from reaching this receiver
      // after stop.
      channel?.let { ch ->
        ch.setOnReceived(null)
        ch.setOnError(null)
        ch.setOnClosed(null)
        try {
          ch.close()
        } catch (e: Exception) {
          Log.e(TAG, "Failed to close channel", e)
        }
      }
      channel = null
      metadataCallback = null
    }
  }

  companion object {
    private const val TAG = "DAT:CAPTURE:MetadataReceiver"
  }
}
