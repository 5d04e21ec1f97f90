package com.meta.wearable.dat.mockdevice.api

import com.meta.wearable.acdc.sdk.api.DeviceTypeRegistry
import com.meta.wearable.dat.core.types.DeviceType

/**
 * The glasses models that the kit can pair. displayName is also the model's name on the test
 * server's wire; acdcDeviceType is the code the fake link manager reports for the device.
 */
public enum class GlassesModel(
    public val displayName: String,
    public val deviceType: DeviceType,
    public val acdcDeviceType: Int,
) {
  META_RAYBAN_DISPLAY(
      "Meta Ray-Ban Display",
      DeviceType.META_RAYBAN_DISPLAY,
      DeviceTypeRegistry.DEVICE_TYPE_META_RAYBAN_DISPLAY,
  ),
  OAKLEY_META_HSTN(
      "Oakley Meta HSTN",
      DeviceType.OAKLEY_META_HSTN,
      DeviceTypeRegistry.DEVICE_TYPE_OAKLEY_META_HSTN,
  ),
  RAYBAN_META("Ray-Ban Meta", DeviceType.RAYBAN_META, DeviceTypeRegistry.DEVICE_TYPE_RAYBAN_META_GEN1),
  RAYBAN_META_OPTICS(
      "Ray-Ban Meta Optics",
      DeviceType.RAYBAN_META_OPTICS,
      DeviceTypeRegistry.DEVICE_TYPE_RAYBAN_META_OPTICS,
  ),
  META_GLASSES("Meta Glasses", DeviceType.META_GLASSES, DeviceTypeRegistry.DEVICE_TYPE_META_GLASSES),
  OAKLEY_META_VANGUARD(
      "Oakley Meta Vanguard",
      DeviceType.OAKLEY_META_VANGUARD,
      DeviceTypeRegistry.DEVICE_TYPE_OAKLEY_META_VANGUARD,
  ),
}
