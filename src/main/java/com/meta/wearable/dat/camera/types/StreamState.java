/*
 * Seven stream states: the start and stop transitions plus STREAMING, PAUSED and CLOSED, with
 * CLOSED declared last.
 */
package com.meta.wearable.dat.camera.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StreamState {
  STARTING,
  STARTED,
  STREAMING,
  STOPPING,
  STOPPED,
  PAUSED,
  CLOSED;

  private static final EnumEntries<StreamState> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<StreamState> getEntries() {
    return $ENTRIES;
  }
}
