package com.meta.wearable.dat.core.selectors

import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.LinkState

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

/**
 * A [DeviceSelector] which selects a specific device.
 *
 * Unlike [AutoDeviceSelector], this selector does not switch to another device if the Selected
 * device disconnects.
 */
public class SpecificDeviceSelector(private val selectedDevice: DeviceIdentifier) :
    DeviceSelectorBase(
        combine(
            Wearables.deviceManager.devices,
            // emit once up front so the selection is computed before any metadata update arrives
            Wearables.deviceManager.devicesMetadataUpdate.onStart<Device?> { emit(null) },
            { _, _ ->
              // the selected device while it is connected, otherwise null
              val m = Wearables.deviceManager.devicesMetadataMap.get(selectedDevice)
              val d = m?.value
              // Missing metadata for the device yields null, the same as a disconnected device.
              if (d?.linkState == LinkState.CONNECTED) selectedDevice else null
            },
        )
    ) {
  // A null from the shared state, such as before the first combined emission, is recomputed
  // directly from the metadata map.
  override fun activeDevice(): DeviceIdentifier? =
      super.activeDevice()
          ?: run {
            val m = Wearables.deviceManager.devicesMetadataMap.get(selectedDevice)
            val d = m?.value
            if (d?.linkState == LinkState.CONNECTED) selectedDevice else null
          }
}
