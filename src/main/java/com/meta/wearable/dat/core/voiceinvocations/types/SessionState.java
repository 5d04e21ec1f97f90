/*
 * Lists three session states, STARTING, STARTED and STOPPED, in that ordinal order; getEntries
 * returns a list built once from values().
 */
package com.meta.wearable.dat.core.voiceinvocations.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SessionState {
  STARTING,
  STARTED,
  STOPPED;

  private static final EnumEntries<SessionState> ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<SessionState> getEntries() {
    return ENTRIES;
  }
}
