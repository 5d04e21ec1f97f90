/*
 * Compatibility verdicts for a device, each paired with a fixed English display string that
 * getDisplayString returns.
 */
package com.meta.wearable.dat.core.types;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum DeviceCompatibility {
  UNDEFINED("Undefined"),
  COMPATIBLE("Compatible"),
  DEVICE_UPDATE_REQUIRED("Device update required"),
  SDK_UPDATE_REQUIRED("Wearables Device Access Toolkit update required");
  
  private final String displayString;

  private DeviceCompatibility(String displayString) {
    this.displayString = displayString;
  }

  public static EnumEntries getEntries() {
    return entries;
  }

  /**
   * The display text is a literal rather than a localized resource, so it reads the same in every
   * locale.
   */
  public final String getDisplayString() {
    return this.displayString;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
