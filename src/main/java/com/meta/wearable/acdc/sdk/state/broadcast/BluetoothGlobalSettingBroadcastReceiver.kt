/*
 * Turns the system Bluetooth on/off setting into SystemEvent values for a ConnectivityIndicator.
 * register first reports the adapter's current state, then starts a background HandlerThread and
 * registers for adapter state-change broadcasts delivered on it. onReceive forwards only the fully
 * on and fully off states. unregister removes the registration and stops the thread, and both
 * calls share one lock.
 */
package com.meta.wearable.acdc.sdk.state.broadcast

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.HandlerThread
import com.meta.wearable.acdc.sdk.log.ACDCLog
import com.meta.wearable.acdc.sdk.state.ConnectivityIndicator
import com.meta.wearable.acdc.sdk.state.SystemEvent
import androidx.core.content.ContextCompat

internal class BluetoothGlobalSettingBroadcastReceiver(
    private val context: Context,
    private val indicator: ConnectivityIndicator,
    private val handlerThreadFactory: (threadName: String) -> HandlerThread,
) : BroadcastReceiver() {

    private var updateHandlerThread: HandlerThread? = null
    private var updateHandler: Handler? = null

    private val lock = Any()

    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return
        // A missing extra yields Int.MIN_VALUE, which hits the else branch and reports nothing, as
        // do the transitional turning-on and turning-off states.
        val newState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Int.MIN_VALUE)
        val mappedEvent =
            when (newState) {
                BluetoothAdapter.STATE_ON -> SystemEvent.ENABLED
                BluetoothAdapter.STATE_OFF -> SystemEvent.DISABLED
                else -> return
            }
        indicator.onSystemBluetoothChange(mappedEvent)
    }

    // initialize with global bluetooth manager toggle state
    private fun initializeBluetoothState() {
        val adapter =
            (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
        // With no BluetoothManager or no adapter, the setting is reported as DISABLED.
        val isEnabled = adapter?.isEnabled ?: false
        indicator.onSystemBluetoothChange(if (isEnabled) SystemEvent.ENABLED else SystemEvent.DISABLED)
    }

    fun register() {
        synchronized(lock) {
            // initialize with global bluetooth manager toggle state
            initializeBluetoothState()

            updateHandlerThread = handlerThreadFactory("BluetoothGlobalSettingBrodcastReceiver")
            val thread = checkNotNull(updateHandlerThread)
            // The factory may return a thread that is already running, and starting it again would
            // throw IllegalThreadStateException.
            if (!thread.isAlive) {
                thread.start()
            }

            // Broadcasts are dispatched to this handler, so onReceive runs on the background
            // thread instead of the main thread.
            updateHandler = Handler(thread.looper)

            val filter =
                IntentFilter().apply { addAction(BluetoothAdapter.ACTION_STATE_CHANGED) }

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

    fun unregister() {
        synchronized(lock) {
            try {
                // Throws IllegalArgumentException if the receiver is not registered. In that case
                // the thread and handler cleanup below is skipped and only the error is logged.
                context.unregisterReceiver(this)
                updateHandlerThread?.interrupt()
                updateHandlerThread = null
                updateHandler?.removeCallbacksAndMessages(null)
                updateHandler?.looper?.quit()
                updateHandler = null
            } catch (e: IllegalArgumentException) {
                ACDCLog.e(TAG, "Broadcast receiver failed to unregister", e)
            }
        }
    }

    companion object {
        private const val TAG = "BluetoothGlobalSettingBrodcastReceiver"
    }
}
