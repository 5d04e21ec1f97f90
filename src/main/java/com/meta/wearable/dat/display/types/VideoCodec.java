package com.meta.wearable.dat.display.types;

import kotlin.enums.EnumEntries;

import app.util.FieldElement;

/**
 * MP4 is the only codec, so getEntries always holds one entry.
 */
public enum VideoCodec {
  MP4;

  private static final EnumEntries entries = FieldElement.enumEntries(values());

  public static EnumEntries getEntries() {
    return entries;
  }
}
