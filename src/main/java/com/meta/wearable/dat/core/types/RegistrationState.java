/*
 * Registration status as UNAVAILABLE, AVAILABLE or REGISTERED, or the in-progress REGISTERING and
 * UNREGISTERING, with a static EnumEntries accessor.
 */
package com.meta.wearable.dat.core.types;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum RegistrationState {
  UNAVAILABLE,
  AVAILABLE,
  UNREGISTERING,
  REGISTERED,
  REGISTERING;
  
  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  private RegistrationState() {
  }

  public static EnumEntries getEntries() {
    return entries;
  }
}
