package com.meta.wearable.acdc.sdk

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import com.meta.wearable.acdc.sdk.api.BluetoothAdapterProvider

/**
 * A wrapper around [context] to return a [BluetoothAdapter].
 *
 * @param context the context associated with the adapter
 */
class ContextBluetoothAdapterProvider(private val context: Context) : BluetoothAdapterProvider {
  /**
   * The adapter is looked up on every read, not cached. It is null when the system service is
   * absent or is not a BluetoothManager.
   */
  override val bluetoothAdapter: BluetoothAdapter?
    get() =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
}
