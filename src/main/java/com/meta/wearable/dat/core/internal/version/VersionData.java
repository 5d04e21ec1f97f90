/*
 * Holds fixed minimum version requirements: MIN_MWA_VERSION as an int, MIN_DWA_VERSION as a
 * string, and a map from DeviceType to a firmware version string. All of them are exposed as
 * static fields and through getters on the INSTANCE singleton.
 */
package com.meta.wearable.dat.core.internal.version;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import com.meta.wearable.dat.core.types.DeviceType;

import java.util.Map;

public final class VersionData {
  public static final Map<DeviceType, String> FIRMWARE_VERSIONS;
  
  public static final int MIN_MWA_VERSION = 292;
  
  public static final VersionData INSTANCE = new VersionData();
  public static final String MIN_DWA_VERSION;
  
  private VersionData() {}
  
  static  {
    MIN_DWA_VERSION = "1.0";
    // DeviceType.UNKNOWN has no entry, so Map.get returns null for it; several device types share
    // the same version string.
    FIRMWARE_VERSIONS =
            MapsKt.mapOf(
                    new Pair[] {new Pair(DeviceType.RAYBAN_META, "70523680060800100"),
                            new Pair(DeviceType.OAKLEY_META_HSTN, "70523680060800100"),
                            new Pair(DeviceType.OAKLEY_META_VANGUARD, "11621230052301290"),
                            new Pair(DeviceType.RAYBAN_META_OPTICS, "11621230052301290"),
                            new Pair(DeviceType.META_RAYBAN_DISPLAY, "68597370069500080"),
                            new Pair(DeviceType.META_GLASSES, "11621230052301290")});
  }
  
  public final String getMIN_DWA_VERSION() {
    return MIN_DWA_VERSION;
  }
  
  public final Map<DeviceType, String> getFIRMWARE_VERSIONS() {
    return FIRMWARE_VERSIONS;
  }
}
