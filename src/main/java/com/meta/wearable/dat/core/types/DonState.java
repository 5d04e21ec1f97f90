/*
 * Whether a device is worn, as UNKNOWN, DOFFED or DONNED, with a static EnumEntries accessor.
 */
package com.meta.wearable.dat.core.types;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum DonState {
  UNKNOWN,
  DOFFED,
  DONNED;
  
  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  private DonState() {
  }

  public static EnumEntries getEntries() {
    return entries;
  }
}
