/*
 * Two photo output kinds, HEIC and bitmap, as plain constants with no attached data.
 */
package com.meta.wearable.dat.camera.internal.codec.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PhotoType {
  HEIC,
  BITMAP;

  private static final EnumEntries<PhotoType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
