/*
 * Three-state lifecycle for a mock device session, with a cached list of its constants returned by
 * getEntries.
 */
package com.meta.wearable.dat.mockdevice.internal.session;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum SessionState {
  STOPPED,
  RUNNING,
  PAUSED,
  ;

  public static EnumEntries<SessionState> getEntries() {
    return entries;
  }

  private static final EnumEntries entries =
      EnumEntriesKt.enumEntries(values());
}
