/*
 * Translates numeric device type codes into the DeviceType enum through one static switch.
 */
package com.meta.wearable.dat.core.internal.device;

import com.meta.wearable.dat.core.types.DeviceType;

public final class AcdcDeviceTypeMappingKt {
  /** Maps ACDC device type codes to internal DeviceType enums. */
  public static final DeviceType mapAcdcDeviceTypeToInternal(int acdcCode) {
    switch (acdcCode) {
      // Codes 258 and 266 both map to RAYBAN_META.
      case 258:
      case 266:
        return DeviceType.RAYBAN_META;

      case 259:
        return DeviceType.META_RAYBAN_DISPLAY;

      case 262:
        return DeviceType.RAYBAN_META_OPTICS;

      case 263:
        return DeviceType.META_GLASSES;

      case 264:
        return DeviceType.OAKLEY_META_VANGUARD;

      case 265:
        return DeviceType.OAKLEY_META_HSTN;

      // Any unlisted code, such as 260, 261 or a negative value, falls back to UNKNOWN instead of
      // failing.
      default:
        return DeviceType.UNKNOWN;
    }
  }
}
