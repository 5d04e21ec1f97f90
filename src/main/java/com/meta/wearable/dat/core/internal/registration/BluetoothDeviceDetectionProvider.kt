/*
 * Keeps a boolean availability flow that is true while Bluetooth is on and a bonded device lists
 * the target UUID among its cached UUIDs. start() registers a receiver for adapter-state and
 * bond-state broadcasts, then runs a first refresh. Each broadcast reruns the same check under the
 * shared lock and publishes the result. stop() unregisters the receiver and forces the flow back
 * to false, and any refresh after that is ignored.
 */
package com.meta.wearable.dat.core.internal.registration

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger

/** Detects a specific Bluetooth device among bonded devices based on a supported UUID */
class BluetoothDeviceDetectionProvider(private val context: Context) : DeviceDetectionProvider {

  companion object {
    private const val TAG = "DAT:CORE:BluetoothDeviceDetection"
    // Target UUID to identify the specific device
    private val TARGET_UUID = UUID.fromString("8B0D2687-42A4-44CB-9436-FBA3B9B96DE2")
  }

  /**
   * Either value may be null if the service or adapter is absent; checkForTargetDevices then
   * reports false.
   */
  private val bluetoothManager: BluetoothManager? =
      context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
  private val bluetoothAdapter: BluetoothAdapter? = bluetoothManager?.adapter

  private val _deviceAvailabilityStream = MutableStateFlow(false)
  private val deviceAvailabilityStream: Flow<Boolean> = _deviceAvailabilityStream.asStateFlow()

  override fun getDeviceAvailabilityStream(): Flow<Boolean> = deviceAvailabilityStream

  /**
   * Written only under lock but read without it by isStarted(), so Volatile keeps that read
   * current.
   */
  @Volatile
  private var isStarted: Boolean = false

  override fun isStarted(): Boolean = isStarted

  /**
   * Guards start, stop and refresh, so a broadcast cannot publish true after stop has reset the
   * flow.
   */
  private val lock = Any()

  private val bluetoothReceiver =
      object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
          when (intent?.action) {
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
              // The state is only logged; the refresh checks adapter.isEnabled itself.
              val state =
                  intent.getIntExtra(
                      BluetoothAdapter.EXTRA_STATE,
                      BluetoothAdapter.ERROR,
                  )
              Logger.d(TAG, "Bluetooth adapter state changed: $state")
              refreshDeviceAvailability()
            }
            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
              Logger.d(TAG, "Device bond state changed")
              refreshDeviceAvailability()
            }
          }
        }
      }

  override fun start() {
    synchronized(lock) {
      if (isStarted) {
        Logger.w(TAG, "BluetoothDeviceDetectionProvider already started")
        return
      }

      Logger.d(TAG, "Starting Bluetooth device detection")

      // Set before registering so that broadcasts arriving right after registration pass the
      // isStarted check in refresh.
      isStarted = true

      // Register Bluetooth state receiver
      val intentFilter =
          IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
          }

      // The first scan runs after this block releases the lock; refresh takes the lock again and
      // returns early if stop ran in between.
      context.registerReceiver(bluetoothReceiver, intentFilter)
    }

    // Find Paired / bonded device(s) initially
    refreshDeviceAvailability()
  }

  override fun stop() {
    synchronized(lock) {
      if (!isStarted) {
        Logger.w(TAG, "BluetoothDeviceDetectionProvider not started")
        return
      }

      Logger.d(TAG, "Stopping Bluetooth device detection")

      isStarted = false

      // Reset availability to false when stopping
      _deviceAvailabilityStream.value = false

      // Unregistering a receiver that is not registered throws IllegalArgumentException, which is
      // logged and not rethrown.
      try {
        context.unregisterReceiver(bluetoothReceiver)
      } catch (e: IllegalArgumentException) {
        Logger.w(TAG, "Bluetooth receiver was not registered", e)
      }
    }
  }

  /**
   * Works whether or not the provider is started and never touches the flow. Example: with three
   * bonded devices where the second matches, it returns true after checking two; a null adapter,
   * disabled Bluetooth or any exception gives false.
   */
  override fun checkForTargetDevices(): Boolean {
    val adapter = bluetoothAdapter
    if (adapter == null) {
      Logger.w(TAG, "Bluetooth adapter not available")
      return false
    }

    if (!adapter.isEnabled) {
      Logger.d(TAG, "Bluetooth is disabled")
      return false
    }

    try {
      val bondedDevices = adapter.bondedDevices
      Logger.d(TAG, "Checking ${bondedDevices.size} bonded devices")

      for (device in bondedDevices) {
        if (isTargetDevice(device)) {
          Logger.d(TAG, "Found target device: ${device.name} (${device.address})")
          return true
        }
      }

      Logger.d(TAG, "No target devices found among bonded devices")
      return false
    } catch (securityException: SecurityException) {
      Logger.e(TAG, "Security exception while checking bonded devices", securityException)
      return false
    } catch (exception: Exception) {
      Logger.e(TAG, "Exception while checking bonded devices", exception)
      return false
    }
  }

  private fun isTargetDevice(device: BluetoothDevice): Boolean {
    return try {
      // Check if the device advertises the target UUID
      val uuids = device.uuids
      // uuids is null when the device has no cached UUIDs, so the safe call yields null and the
      // device counts as not matching.
      if (uuids?.any { parcelUuid -> parcelUuid.uuid == TARGET_UUID } == true) {
        true
      } else {
        Logger.d(TAG, "Device ${device.name} (${device.address}) does not match target criteria")
        false
      }
    } catch (securityException: SecurityException) {
      Logger.w(TAG, "Security exception while checking device ${device.address}", securityException)
      false
    } catch (exception: Exception) {
      Logger.w(TAG, "Exception while checking device ${device.address}", exception)
      false
    }
  }

  private fun refreshDeviceAvailability() {
    synchronized(lock) {
      if (!isStarted) {
        return
      }

      val previousAvailability = _deviceAvailabilityStream.value
      val currentAvailability = checkForTargetDevices()

      // The comparison only limits logging to real changes; a StateFlow would not emit an equal
      // value anyway.
      if (previousAvailability != currentAvailability) {
        Logger.d(TAG, "Device availability changed: $previousAvailability -> $currentAvailability")
        _deviceAvailabilityStream.value = currentAvailability
      }
    }
  }
}
