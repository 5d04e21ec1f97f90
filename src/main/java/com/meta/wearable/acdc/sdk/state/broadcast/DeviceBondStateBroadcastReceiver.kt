package com.meta.wearable.acdc.sdk.state.broadcast

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.HandlerThread
import com.meta.wearable.acdc.sdk.log.ACDCLog
import androidx.core.content.ContextCompat

/**
 * BroadcastReceiver responsible for listening to Bluetooth bond state changes.
 *
 * This receiver specifically listens for a device's bond state being REMOVED. When a device's
 * bond is removed, it triggers a callback to notify interested parties.
 */
internal class DeviceBondStateBroadcastReceiver(
    private val context: Context,
    private val handlerThreadFactory: (threadName: String) -> HandlerThread,
    private val onBondRemovedCallback: (BluetoothDevice) -> Unit,
) : BroadcastReceiver() {

  private var updateHandlerThread: HandlerThread? = null
  private var updateHandler: Handler? = null

  private val lock = Any()

  /** Callback function is invoked when a bond for a device is REMOVED. */
  override fun onReceive(context: Context?, intent: Intent?) {
    intent ?: return

    // A broadcast without a device is ignored.
    val device =
        intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return

    handleBondStateChanged(intent, device)
  }

  private fun handleBondStateChanged(intent: Intent, device: BluetoothDevice) {
    val bondState =
        intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)

    // BONDING and BONDED transitions are ignored.
    if (bondState == BluetoothDevice.BOND_NONE) {
      // The bond for a device has been removed.
      onBondRemovedCallback(device)
    }
  }

  /** Registers the BroadcastReceiver and initializes the HandlerThread. */
  fun register() {
    synchronized(lock) {
      updateHandlerThread = handlerThreadFactory("DeviceBondStateBroadcastReceiver")
      val thread = checkNotNull(updateHandlerThread)
      // The factory may return a running thread; starting it twice would throw.
      if (!thread.isAlive) {
        thread.start()
      }

      updateHandler = Handler(thread.looper)

      val filter =
          IntentFilter().apply { addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED) }

      ContextCompat.registerReceiver(
          context,
          this,
          filter,
          null,
          checkNotNull(updateHandler),
          2,
      )
    }
  }

  /** Unregisters the BroadcastReceiver and cleans up resources. */
  fun unregister() {
    synchronized(lock) {
      try {
        // Throws IllegalArgumentException when not registered; the catch then skips the remaining
        // cleanup.
        context.unregisterReceiver(this)
        updateHandlerThread?.interrupt()
        updateHandlerThread = null
        updateHandler?.removeCallbacksAndMessages(null)
        // Quitting the looper ends the thread; interrupt alone does not stop a looper waiting for
        // messages.
        updateHandler?.looper?.quit()
        updateHandler = null
      } catch (e: IllegalArgumentException) {
        ACDCLog.e(TAG, "Broadcast receiver failed to unregister", e)
      }
    }
  }

  companion object {
    private const val TAG = "DeviceBondStateBroadcastReceiver"
  }
}
