package com.meta.wearable.acdc.sdk.state

import com.meta.wearable.acdc.sdk.log.ACDCLog

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Tracks the latest BLE and BT Classic transport events of a single device and exposes them as
 * flows.
 */
class DeviceConnectivityStateMachine(private val deviceAddress: String) {
  /**
   * Both transports start as UNCERTAIN_CONNECTION until a real event arrives. This class has no
   * locking of its own; ConnectivityIndicator calls it only under its lock.
   */
  private var latestBleEvent = TransportEvent.UNCERTAIN_CONNECTION
  /**
   * Replay 1 gives a new collector the latest event. With DROP_OLDEST, tryEmit never suspends; a
   * slow collector loses older events but keeps the newest.
   */
  val bleEventFlow = MutableSharedFlow<TransportEvent>(1, 2, BufferOverflow.DROP_OLDEST)

  private var latestBtcEvent = TransportEvent.UNCERTAIN_CONNECTION
  val btcEventFlow = MutableSharedFlow<TransportEvent>(1, 2, BufferOverflow.DROP_OLDEST)

  /**
   * Seeds the replay cache so collectors get a value before any update.
   */
  init {
    bleEventFlow.tryEmit(latestBleEvent)
    btcEventFlow.tryEmit(latestBtcEvent)
  }

  /** Updates the BLE state. */
  fun updateBLE(newEvent: TransportEvent) {
    // This update is invalid if it contains an invalid state transition. "Invalid" ones are
    // ignored.
    if (latestBleEvent == TransportEvent.CONNECTED &&
        newEvent == TransportEvent.UNCERTAIN_CONNECTION) {
      ACDCLog.w(
          TAG,
          "[deviceAddress=$deviceAddress] BLE cannot go from CONNECTED to UNCERTAIN_CONNECTION. Ignoring...")
      return
    }

    ACDCLog.i(
        TAG,
        "[deviceAddress=$deviceAddress] BLE state changed from $latestBleEvent to $newEvent",
    )
    // The state is stored before emitting. Only CONNECTED to UNCERTAIN_CONNECTION is rejected. A
    // repeated event is still emitted, since SharedFlow does not drop duplicates.
    latestBleEvent = newEvent
    bleEventFlow.tryEmit(newEvent)
  }

  /** Updates the BTC state. */
  fun updateBTC(newEvent: TransportEvent) {
    // This update is invalid if it contains an invalid state transition. "Invalid" ones are
    // ignored.
    if (latestBtcEvent == TransportEvent.CONNECTED &&
        newEvent == TransportEvent.UNCERTAIN_CONNECTION) {
      ACDCLog.w(
          TAG,
          "[deviceAddress=$deviceAddress] BTC cannot go from CONNECTED to UNCERTAIN_CONNECTION. Ignoring...")
      return
    }

    ACDCLog.i(
        TAG,
        "[deviceAddress=$deviceAddress] BTC state changed from $latestBtcEvent to $newEvent",
    )
    latestBtcEvent = newEvent
    if (!btcEventFlow.tryEmit(newEvent)) {
      ACDCLog.w(TAG, "[deviceAddress=$deviceAddress] Failed to emit new BTC event $newEvent")
    }
  }

  companion object {
    private const val TAG = "DeviceConnectivityStateMachine"
  }
}
