/*
 * Internal playback lifecycle events: started, ended, stopped or error, with UNKNOWN as a
 * catch-all kind.
 */
package com.meta.wearable.dat.display.internal.types;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum VideoPlaybackEventType {
  UNKNOWN,
  STARTED,
  ENDED,
  STOPPED,
  ERROR;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
