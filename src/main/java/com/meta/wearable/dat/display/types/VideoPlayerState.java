/*
 * Playback states of a video player, from idle through starting and playing to paused or ended.
 */
package com.meta.wearable.dat.display.types;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum VideoPlayerState {
  IDLE,
  STARTING,
  PLAYING,
  PAUSE,
  ENDED;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return entries;
  }
}
