/*
 * Public cross-axis alignment choices, each wrapping the same-named constant of the internal view
 * Alignment so callers reach the internal value through getInternalValue without naming the
 * internal package.
 */
package com.meta.wearable.dat.display.views;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Cross-axis alignment for child elements in a FlexBox. */
public enum Alignment {
  START(com.meta.wearable.dat.display.internal.view.Alignment.START),
  CENTER(com.meta.wearable.dat.display.internal.view.Alignment.CENTER),
  END(com.meta.wearable.dat.display.internal.view.Alignment.END),
  STRETCH(com.meta.wearable.dat.display.internal.view.Alignment.STRETCH),
  ;

  private static final EnumEntries<Alignment> $ENTRIES = EnumEntriesKt.enumEntries(values());

  /**
   * Fixed per constant at class initialization and non-null for all four, since each constant
   * passes an internal enum constant.
   */
  private final com.meta.wearable.dat.display.internal.view.Alignment internalValue;

  Alignment(com.meta.wearable.dat.display.internal.view.Alignment internalValue) {
    this.internalValue = internalValue;
  }

  public static EnumEntries<Alignment> getEntries() {
    return $ENTRIES;
  }

  public final com.meta.wearable.dat.display.internal.view.Alignment
      getInternalValue() {
    return internalValue;
  }
}
