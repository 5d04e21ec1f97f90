/*
 * Three video quality levels declared from HIGH down to LOW, the reverse of PhotoQuality's order,
 * so their ordinals do not line up.
 */
package com.meta.wearable.dat.camera.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VideoQuality {
  HIGH,
  MEDIUM,
  LOW;

  private static final EnumEntries<VideoQuality> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<VideoQuality> getEntries() {
    return $ENTRIES;
  }
}
