/*
 * Lists the lifecycle states of a device session, from IDLE to STOPPED, and exposes them through a
 * static EnumEntries accessor.
 */
package com.meta.wearable.dat.core.session;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum DeviceSessionState {
  IDLE,
  STARTING,
  STARTED,
  PAUSED,
  STOPPING,
  STOPPED;
  
  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  private DeviceSessionState() {
  }

  public static EnumEntries getEntries() {
    return entries;
  }
}
