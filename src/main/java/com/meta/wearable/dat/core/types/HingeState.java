/*
 * Hinge position of a device as UNKNOWN, CLOSED or OPEN, exposed with a static EnumEntries
 * accessor.
 */
package com.meta.wearable.dat.core.types;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum HingeState {
  UNKNOWN,
  CLOSED,
  OPEN;
  
  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  private HingeState() {
  }

  public static EnumEntries getEntries() {
    return entries;
  }
}
