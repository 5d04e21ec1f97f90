/*
 * Lifecycle states of a display session, running from starting through started and stopping to
 * stopped and closed.
 */
package com.meta.wearable.dat.display.types;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum DisplayState {
  STARTING,
  STARTED,
  STOPPING,
  STOPPED,
  CLOSED;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return entries;
  }
}
