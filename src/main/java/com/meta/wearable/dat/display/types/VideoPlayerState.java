package com.meta.wearable.dat.display.types;

import kotlin.enums.EnumEntries;

import app.util.FieldElement;

/**
 * Player states; PAUSE and ENDED come after PLAYING in declaration order.
 */
public enum VideoPlayerState {
  IDLE,
  STARTING,
  PLAYING,
  PAUSE,
  ENDED;

  private static final EnumEntries entries = FieldElement.enumEntries(values());

  public static EnumEntries getEntries() {
    return entries;
  }
}
