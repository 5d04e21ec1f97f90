/*
 * Turns a flow of device identifiers into state held in an application-wide scope, so the current
 * selection can be read at once or observed.
 */
package com.meta.wearable.dat.core.selectors

import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.core.types.DeviceIdentifier

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

public abstract class DeviceSelectorBase
internal constructor(
    deviceFlow: Flow<DeviceIdentifier?>,
) : DeviceSelector {
  private val scope =
      WearableCoroutineScopes.applicationScope(WearableDispatchers.io())
  // Eagerly starts collecting at construction, so the value updates without any subscriber; it
  // reads null until the upstream first emits.
  private val activeDeviceState: StateFlow<DeviceIdentifier?> =
      deviceFlow.stateIn(
          scope = scope,
          started = SharingStarted.Eagerly,
          initialValue = null,
      )

  // Can return null before the first emission, which is why subclasses fall back to computing a
  // selection directly.
  override fun activeDevice(): DeviceIdentifier? = activeDeviceState.value

  override fun activeDeviceFlow(): Flow<DeviceIdentifier?> = activeDeviceState
}
