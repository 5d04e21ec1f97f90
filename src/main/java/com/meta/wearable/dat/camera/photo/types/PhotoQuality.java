/*
 * Three photo quality levels from LOW to HIGH, and getEntries returns the cached entries list.
 */
package com.meta.wearable.dat.camera.photo.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PhotoQuality {
  LOW,
  MEDIUM,
  HIGH;

  private static final EnumEntries<PhotoQuality> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<PhotoQuality> getEntries() {
    return $ENTRIES;
  }
}
