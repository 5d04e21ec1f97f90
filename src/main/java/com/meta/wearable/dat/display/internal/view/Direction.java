/*
 * Layout directions for the display's view model, each tied to the matching flex direction of the
 * generated FlexboxBuilder.
 */
package com.meta.wearable.dat.display.internal.view;

import kotlin.enums.EnumEntries;

import com.meta.wearable.dat.display.bloks.generated.FlexboxBuilder;

import kotlin.enums.EnumEntriesKt;

public enum Direction {
  ROW(FlexboxBuilder.FlexDirection.ROW),
  COLUMN(FlexboxBuilder.FlexDirection.COLUMN),
  ROW_REVERSE(FlexboxBuilder.FlexDirection.ROW_REVERSE),
  COLUMN_REVERSE(FlexboxBuilder.FlexDirection.COLUMN_REVERSE);

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  /**
   * Holds the builder value for this constant, so ROW yields FlexDirection.ROW and COLUMN_REVERSE
   * yields FlexDirection.COLUMN_REVERSE.
   */
  private final FlexboxBuilder.FlexDirection bloks;

  Direction(FlexboxBuilder.FlexDirection bloks) {
    this.bloks = bloks;
  }

  public final FlexboxBuilder.FlexDirection getBloks() {
    return this.bloks;
  }
}
