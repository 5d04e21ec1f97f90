package com.meta.wearable.acdc.sdk.api

import android.bluetooth.BluetoothAdapter

/** Gives the Bluetooth adapter that the link uses; null where the device has none. */
interface BluetoothAdapterProvider {
  val bluetoothAdapter: BluetoothAdapter?
}
