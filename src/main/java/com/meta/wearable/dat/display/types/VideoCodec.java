/*
 * Video codecs a caller can name, with MP4 as the only constant.
 */
package com.meta.wearable.dat.display.types;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum VideoCodec {
  MP4;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return entries;
  }
}
