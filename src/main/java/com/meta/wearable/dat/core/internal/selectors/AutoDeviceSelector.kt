package com.meta.wearable.dat.core.internal.selectors

import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceIdentifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart

/** The selection behind the public AutoDeviceSelector: the best ranked device that passes the filter. */
internal object AutoDeviceSelector {
  /** Re-selects whenever the device set or any device's metadata changes. */
  fun selectDevice(
      devices: StateFlow<Set<DeviceIdentifier>>,
      deviceRanking: Comparator<Device>,
      filter: (Device) -> Boolean,
  ): Flow<DeviceIdentifier?> =
      combine(
              devices,
              Wearables.deviceManager.devicesMetadataUpdate.onStart<Device?> { emit(null) },
          ) { current, _ ->
            selectDeviceSync(current, deviceRanking, filter)
          }
          .distinctUntilChanged()

  /** The first of [devices] by [deviceRanking] whose metadata passes [filter], or null. */
  fun selectDeviceSync(
      devices: Set<DeviceIdentifier>,
      deviceRanking: Comparator<Device>,
      filter: (Device) -> Boolean,
  ): DeviceIdentifier? {
    val metadata = Wearables.deviceManager.devicesMetadataMap
    return devices
        .mapNotNull { id -> metadata[id]?.value?.let { id to it } }
        .sortedWith { a, b -> deviceRanking.compare(a.second, b.second) }
        .firstOrNull { filter(it.second) }
        ?.first
  }
}
