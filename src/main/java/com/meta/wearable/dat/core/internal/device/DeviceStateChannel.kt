package com.meta.wearable.dat.core.internal.device

import logging.Logger
import android.annotation.SuppressLint
import com.facebook.wearable.datax.LocalChannel
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.dat.core.internal.health.ChargingStateMapper
import com.meta.wearable.dat.core.internal.health.DonStateMapper
import com.meta.wearable.dat.core.internal.health.HingeStateMapper
import com.meta.wearable.dat.core.internal.health.ThermalLevelMapper
import com.meta.wearable.dat.core.types.DeviceIdentifier
import session.DeviceState
import session.DeviceStateWrapper
import session.EmptyMessage

/**
 * Opens a LocalChannel to receive DeviceState updates (battery, charging, don/doff, hinge and
 * thermal state) for a specific device.
 *
 * Usage:
 * ```kotlin
 * val channel = DeviceStateChannel(linkedDevice, deviceIdentifier) { deviceState ->
 *     // handle device state update
 * }
 * channel.subscribe()
 * // ...
 * channel.close()
 * ```
 */
internal class DeviceStateChannel(
    private val linkedDevice: LinkedDevice,
    private val deviceIdentifier: DeviceIdentifier,
    private val telemetry: DeviceStateTelemetry = DeviceStateTelemetry(deviceIdentifier),
    private val onDeviceState: (DeviceState) -> Unit,
) {
  /**
   * Non-null means subscribed. subscribe() does nothing while this is set, and close() clears it
   * so a later subscribe() opens a fresh channel.
   */
  private var channel: LocalChannel? = null

  /**
   * Subscribe to device state updates. Opens the device-state channel and sends a
   * DEVICE_STATE_SUBSCRIBE_REQUEST.
   */
  @SuppressLint("AutoCloseableUse")
  fun subscribe() {
    if (channel != null) return // already subscribed

    val connection = linkedDevice.connection
    // Without a connection the channel stays null, so a later subscribe() call tries again.
    if (connection == null) {
      Logger.warn(TAG, "No connection available for device $deviceIdentifier")
      telemetry.recordError(REASON_NO_CONNECTION)
      return
    }
    val localChannel = connection.openChannel(7009)
    // Stored before the handlers and the send, so a repeated subscribe() returns early.
    this.channel = localChannel
    localChannel.setOnReceived { buffer -> handleReceived(buffer) }
    localChannel.setOnError { err ->
      Logger.error(TAG, "Device-state channel error for $deviceIdentifier", err)
      // Each distinct error value becomes its own reason, so each value is throttled separately by
      // the telemetry.
      telemetry.recordError("${REASON_CHANNEL_ERROR_PREFIX}${err.error.value}")
    }
    localChannel.setOnClosed {
      Logger.debug(TAG, "Device-state channel closed for $deviceIdentifier")
    }

    // Send DEVICE_STATE_SUBSCRIBE_REQUEST (type 14, EmptyMessage payload)
    localChannel.send(
        TypedBuffer(14, *EmptyMessage.getDefaultInstance().toByteArray())
    )
    Logger.debug(TAG, "Sent DEVICE_STATE_SUBSCRIBE_REQUEST for $deviceIdentifier")
  }

  /** Close the channel and stop receiving updates. */
  @SuppressLint("AutoCloseableUse")
  fun close() {
    // Calling this again is harmless, because the second call finds null.
    channel?.close()
    channel = null
  }

  private fun handleReceived(buffer: TypedBuffer) {
    // Only DEVICE_STATE_UPDATE messages (type 16) are handled
    if (buffer.type != 16) return
    try {
      val wrapper = DeviceStateWrapper.parseFromBuffer(buffer.bytes)
      val deviceState = wrapper.deviceState
      val thermal = ThermalLevelMapper.fromProto(deviceState.thermalLevel)
      // Always record a thermal transition (deduped internally), independent of
      // the snapshot throttle.
      telemetry.recordThermalChange(thermal)
      // A battery level of 0 is passed as null, the same as an absent reading.
      telemetry.recordSnapshot(
          batteryLevel = deviceState.batteryLevel.takeIf { it != 0 },
          chargingState = ChargingStateMapper.fromProto(deviceState.chargingState),
          donState = DonStateMapper.fromProto(deviceState.donState),
          hingeState = HingeStateMapper.fromProto(deviceState.hingeState),
          thermalLevel = thermal,
      )
      // Runs after telemetry is recorded. An exception thrown by this callback is caught below and
      // counted as a parse failure.
      onDeviceState(deviceState)
    } catch (e: Exception) {
      Logger.error(TAG, "Failed to parse DEVICE_STATE_UPDATE for $deviceIdentifier", e)
      telemetry.recordError(REASON_PARSE_FAILED)
    }
  }

  private companion object {
    const val TAG = "DAT:CORE:DeviceStateChannel"
    const val REASON_NO_CONNECTION = "device_state_no_connection"
    const val REASON_CHANNEL_ERROR_PREFIX = "device_state_channel_error_"
    const val REASON_PARSE_FAILED = "device_state_update_parse_failed"
  }
}
