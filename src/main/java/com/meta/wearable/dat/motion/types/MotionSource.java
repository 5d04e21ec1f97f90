package com.meta.wearable.dat.motion.types;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

/** Source device category for unified motion samples. */
public enum MotionSource {
  /** Motion sample originated from the connected glasses. */
  GLASSES,

  /** Motion sample originated from the connected Neural Band. */
  NEURAL_BAND,

  /** Motion sample originated from an unknown or unsupported source. */
  UNKNOWN;

  /**
   * Entries follow declaration order. UNKNOWN comes last and covers sources that match neither of
   * the other two.
   */
  public static EnumEntries<MotionSource> getEntries() {
    return entries;
  }

  private static final EnumEntries entries =
      EnumEntriesKt.enumEntries(values());
}
