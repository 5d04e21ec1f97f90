/*
 * Internal kinds of video failure, from an unknown cause to a bad URL or bad dimensions.
 */
package com.meta.wearable.dat.display.internal.types;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum VideoErrorType {
  UNKNOWN,
  URL_INVALID,
  ALREADY_PLAYING,
  PLAYBACK_FAILED,
  INVALID_DIMENSIONS;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
