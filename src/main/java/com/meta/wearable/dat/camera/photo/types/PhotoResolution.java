/*
 * Four photo size choices from SMALL to FULL, and getEntries returns the entries list built once
 * at class load.
 */
package com.meta.wearable.dat.camera.photo.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PhotoResolution {
  SMALL,
  MEDIUM,
  LARGE,
  FULL;

  private static final EnumEntries<PhotoResolution> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<PhotoResolution> getEntries() {
    return $ENTRIES;
  }
}
