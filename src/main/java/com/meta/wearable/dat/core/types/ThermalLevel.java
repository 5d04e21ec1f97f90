/*
 * Device thermal levels, declared after UNKNOWN in order from NONE up to SHUTDOWN, with a static
 * EnumEntries accessor.
 */
package com.meta.wearable.dat.core.types;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ThermalLevel {
  UNKNOWN,
  NONE,
  LIGHT,
  MODERATE,
  SEVERE,
  CRITICAL,
  EMERGENCY,
  SHUTDOWN;
  
  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  private ThermalLevel() {
  }

  public static EnumEntries getEntries() {
    return entries;
  }
}
