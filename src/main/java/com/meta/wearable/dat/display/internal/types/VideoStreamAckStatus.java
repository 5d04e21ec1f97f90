/*
 * Internal acknowledgement states for a video stream, including ready, buffer full and error.
 */
package com.meta.wearable.dat.display.internal.types;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum VideoStreamAckStatus {
  UNKNOWN,
  READY,
  BUFFER_FULL,
  ERROR;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
