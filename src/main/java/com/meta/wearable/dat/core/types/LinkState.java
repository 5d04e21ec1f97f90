/*
 * Connection state of a link as DISCONNECTED, CONNECTING or CONNECTED, with a static EnumEntries
 * accessor.
 */
package com.meta.wearable.dat.core.types;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum LinkState {
  DISCONNECTED,
  CONNECTING,
  CONNECTED;
  
  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  private LinkState() {
  }

  public static EnumEntries getEntries() {
    return entries;
  }
}
