/*
 * Main-axis directions for a FlexBox, each wrapping the same-named internal view Direction; the
 * reverse variants map to their own internal constants rather than being derived from ROW or
 * COLUMN.
 */
package com.meta.wearable.dat.display.views;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Main-axis direction for a [FlexBox]. */
public enum Direction {
  ROW(com.meta.wearable.dat.display.internal.view.Direction.ROW),
  COLUMN(com.meta.wearable.dat.display.internal.view.Direction.COLUMN),
  ROW_REVERSE(com.meta.wearable.dat.display.internal.view.Direction.ROW_REVERSE),
  COLUMN_REVERSE(com.meta.wearable.dat.display.internal.view.Direction.COLUMN_REVERSE),
  ;

  private static final EnumEntries<Direction> $ENTRIES = EnumEntriesKt.enumEntries(values());

  /**
   * Set once per constant by the constructor and returned unchanged by getInternalValue, so
   * ROW_REVERSE always yields the internal ROW_REVERSE.
   */
  private final com.meta.wearable.dat.display.internal.view.Direction internalValue;

  Direction(com.meta.wearable.dat.display.internal.view.Direction internalValue) {
    this.internalValue = internalValue;
  }

  public static EnumEntries<Direction> getEntries() {
    return $ENTRIES;
  }

  public final com.meta.wearable.dat.display.internal.view.Direction
      getInternalValue() {
    return internalValue;
  }
}
