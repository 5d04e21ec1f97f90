/*
 * Tracks connectivity for each device and the system-wide Bluetooth and Wi-Fi states. Device
 * events are routed by address to a DeviceConnectivityStateMachine, created on first use.
 * Subscribers fetching a flow and callbacks reporting events share that one machine, so either may
 * come first. System changes are logged and published through read-only state flows. Every map
 * access and state write happens under one lock.
 */
package com.meta.wearable.acdc.sdk.state

import android.bluetooth.BluetoothDevice

import com.meta.wearable.acdc.sdk.log.ACDCLog

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ConnectivityIndicator
{
  // Keyed by device address. Entries are never removed, so the map grows with each distinct
  // address seen.
  private val deviceStateMachines = mutableMapOf<String, DeviceConnectivityStateMachine>()
  private val lock = Any()

  // System events stay UNKNOWN until the first change is reported.
  private val bluetoothSystemEventMutableFlow = MutableStateFlow(SystemEvent.UNKNOWN)
  val bluetoothSystemEventFlow = bluetoothSystemEventMutableFlow.asStateFlow()
  private val wifiSystemEventMutableFlow = MutableStateFlow(SystemEvent.UNKNOWN)
  val wifiSystemEventFlow = wifiSystemEventMutableFlow.asStateFlow()

  /** Returns the flow of BLE events for [deviceAddress], replaying the latest one. */
  fun deviceBLEEventFlow(deviceAddress: String): MutableSharedFlow<TransportEvent> =
      synchronized(lock) {
        // A flow requested before any event creates the machine, and it replays
        // UNCERTAIN_CONNECTION. Later events for the same address emit into this same flow.
        deviceStateMachines
            .getOrPut(deviceAddress) { DeviceConnectivityStateMachine(deviceAddress) }
            .bleEventFlow
      }

  /** Returns the flow of BTC events for [deviceAddress], replaying the latest one. */
  fun deviceBTCEventFlow(deviceAddress: String): MutableSharedFlow<TransportEvent> =
      synchronized(lock) {
        deviceStateMachines
            .getOrPut(deviceAddress) { DeviceConnectivityStateMachine(deviceAddress) }
            .btcEventFlow
      }

  fun onDeviceBLEChange(device: BluetoothDevice, event: TransportEvent) {
    synchronized(lock) {
      // Lookup uses device.address, so subscribers must pass the same address string to
      // deviceBLEEventFlow or deviceBTCEventFlow to see these events.
      deviceStateMachines
          .getOrPut(device.address) { DeviceConnectivityStateMachine(device.address) }
          .updateBLE(event)
    }
  }

  fun onDeviceBTCChange(device: BluetoothDevice, event: TransportEvent) {
    synchronized(lock) {
      deviceStateMachines
          .getOrPut(device.address) { DeviceConnectivityStateMachine(device.address) }
          .updateBTC(event)
    }
  }

  fun onSystemBluetoothChange(newEvent: SystemEvent) {
    synchronized(lock) {
      // The old value is read under the lock, so the logged "from" state is the one actually
      // replaced.
      ACDCLog.i(
          tag = TAG,
          message =
              "Bluetooth system state changed from ${bluetoothSystemEventMutableFlow.value} to $newEvent")
      bluetoothSystemEventMutableFlow.value = newEvent
    }
  }

  fun onSystemWiFiChange(newEvent: SystemEvent) {
    synchronized(lock) {
      ACDCLog.i(
          tag = TAG, message = "Wi-Fi system state changed from ${wifiSystemEventMutableFlow.value} to $newEvent")
      wifiSystemEventMutableFlow.value = newEvent
    }
  }

  companion object {
    private const val TAG = "ConnectivityIndicator"
  }
}
