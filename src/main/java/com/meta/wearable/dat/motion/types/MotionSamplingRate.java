/*
 * Lists the six supported motion sampling rates in ascending order, from 5 to 60 Hz, with a cached
 * entries list for iteration.
 */
package com.meta.wearable.dat.motion.types;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

/** Supported motion sampling rates. */
public enum MotionSamplingRate {
  HZ_5,
  HZ_10,
  HZ_15,
  HZ_24,
  HZ_30,
  HZ_60;

  public static EnumEntries<MotionSamplingRate> getEntries() {
    return entries;
  }

  private static final EnumEntries entries =
      EnumEntriesKt.enumEntries(values());
}
