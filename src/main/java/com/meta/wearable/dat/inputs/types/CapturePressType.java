/*
 * Enumerates three press kinds, short, hold and double, and caches them once in an entries list
 * built from values().
 */
package com.meta.wearable.dat.inputs.types;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum CapturePressType
{
  SHORT_PRESS,
  HOLD,
  DOUBLE_PRESS;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
     return entries;
  }
}
