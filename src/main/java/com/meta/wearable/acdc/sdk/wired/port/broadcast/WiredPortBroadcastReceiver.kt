package com.meta.wearable.acdc.sdk.wired.port.broadcast

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.HandlerThread
import com.meta.wearable.acdc.sdk.api.DeviceTypeRegistry
import com.meta.wearable.acdc.sdk.log.ACDCLog
import com.meta.wearable.acdc.sdk.wired.port.WiredPortProvider
import androidx.core.content.ContextCompat
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Helper to subscribe to port change broadcasts.
 *
 * Listens to the [PORT_CHANGED_ACTION] broadcast carrying a "port" extra and an optional
 * "device-type" extra, from a sender that holds DUMP (such as adb's shell), not from any app.
 *
 * For receives port over broadcast, publishes to [WiredPortProvider.getAddressPortFlow].
 */
internal class WiredPortBroadcastReceiver(
    private val context: Context,
    private val handlerThreadFactory: (String) -> HandlerThread,
) : BroadcastReceiver() {

  private var updateHandlerThread: HandlerThread? = null
  private var updateHandler: Handler? = null

  private val lock = Any()

  override fun onReceive(context: Context?, intent: Intent?) {
    ACDCLog.i(TAG, "Received broadcast, intent=$intent")

    val port = intent?.getIntExtra("port", -1) ?: return
    val deviceId = intent.getIntExtra("device-type", DEFAULT_DEVICE_ID)

    ACDCLog.i(TAG, "Received broadcast with port=$port device_type=$deviceId")

    if (port >= 0) {
      val deviceType = DeviceTypeRegistry.fromDeviceCode(deviceId)
      val localAddress =
          try {
            InetAddress.getLocalHost()
          } catch (exception: UnknownHostException) {
            ACDCLog.e(TAG, "getLocalHost failed, falling back to loopback address", exception)
            InetAddress.getLoopbackAddress()
          }
      WiredPortProvider.INSTANCE.getAddressPortFlow(deviceType).value = localAddress to port
    }
  }

  @SuppressLint("UnspecifiedRegisterReceiverFlag")
  fun register() {
    synchronized(lock) {
      ACDCLog.i(TAG, "Registering $TAG")
      updateHandlerThread =
          handlerThreadFactory(TAG).also { if (!it.isAlive) it.start() }
      updateHandler = Handler(checkNotNull(updateHandlerThread).looper)
      val filter = IntentFilter().apply { addAction(PORT_CHANGED_ACTION) }
      ContextCompat.registerReceiver(
          context,
          this,
          filter,
          Manifest.permission.DUMP,
          checkNotNull(updateHandler),
          Context.RECEIVER_EXPORTED,
      )
    }
  }

  fun unregister() {
    synchronized(lock) {
      try {
        context.unregisterReceiver(this)

        updateHandlerThread?.interrupt()
        updateHandlerThread = null

        updateHandler?.removeCallbacksAndMessages(null)
        updateHandler?.looper?.quit()
        updateHandler = null
      } catch (exception: IllegalArgumentException) {
        ACDCLog.e(TAG, "Broadcast receiver failed to unregister", exception)
      }
    }
  }

  private companion object {
    private const val TAG = "WiredPortBroadcastReceiver"

    /** Action used to listen for port updates. */
    private const val PORT_CHANGED_ACTION = "com.meta.wearable.acdc.sdk.port_changed_action"

    /**
     * Default device ID received over the broadcast if an ID was not contained in the broadcast
     * intent.
     */
    private const val DEFAULT_DEVICE_ID = 3
  }
}
