/*
 * Gives the speech session a device selector pinned to one device, and its direct and flow
 * accessors both return that same identifier.
 */
package com.meta.wearable.dat.speech

import com.meta.wearable.dat.core.selectors.DeviceSelector
import com.meta.wearable.dat.core.types.DeviceIdentifier

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A [DeviceSelector] that always reports the given device. */
internal class FixedDeviceSelector(private val deviceId: DeviceIdentifier) : DeviceSelector {
  /**
   * The flow is built once and nothing keeps the mutable reference, so it holds deviceId forever
   * and collectors only ever see that one value.
   */
  private val activeDeviceState: StateFlow<DeviceIdentifier?> = MutableStateFlow(deviceId).asStateFlow()

  override fun activeDevice(): DeviceIdentifier = deviceId

  override fun activeDeviceFlow(): Flow<DeviceIdentifier?> = activeDeviceState
}
