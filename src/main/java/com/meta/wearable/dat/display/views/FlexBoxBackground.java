/*
 * Two background choices, NONE and CARD, with no internal value attached to either.
 */
package com.meta.wearable.dat.display.views;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FlexBoxBackground {
  NONE,
  CARD,
  ;

  private static final EnumEntries<FlexBoxBackground> $ENTRIES =
      EnumEntriesKt.enumEntries(values());

  public static EnumEntries<FlexBoxBackground> getEntries() {
    return $ENTRIES;
  }
}
