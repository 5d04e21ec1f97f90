/*
 * Charging status of a device as UNKNOWN, CHARGING or NOT_CHARGING, exposed with a static
 * EnumEntries accessor.
 */
package com.meta.wearable.dat.core.types;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ChargingState {
  UNKNOWN,
  CHARGING,
  NOT_CHARGING;
  
  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  private ChargingState() {
  }

  public static EnumEntries getEntries() {
    return entries;
  }
}
