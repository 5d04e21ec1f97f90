package com.meta.wearable.dat.display.internal

import com.meta.wearable.dat.core.internal.device.DeviceManager

/**
 * Selects the appropriate [DisplayBackend] based on the configured
 * [com.meta.wearable.dat.core.internal.device.DeviceProvider].
 */
internal object DisplayBackendFactory {

  fun create(deviceManager: DeviceManager): DisplayBackend =
      when {
        // Any fake device provider sends content to the web preview. Every other provider gets the
        // real device backend.
        deviceManager.isUsingFakeDeviceProvider -> WebPreviewDisplayBackend
        else -> DeviceDisplayBackend
      }
}
