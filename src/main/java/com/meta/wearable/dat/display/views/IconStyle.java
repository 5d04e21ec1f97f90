/*
 * Filled and outline icon styles, each mapped one-to-one to the same-named internal IconStyle
 * constant.
 */
package com.meta.wearable.dat.display.views;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Visual style of an icon. */
public enum IconStyle {
  FILLED(com.meta.wearable.dat.display.internal.view.IconStyle.FILLED),
  OUTLINE(com.meta.wearable.dat.display.internal.view.IconStyle.OUTLINE),
  ;

  private static final EnumEntries<IconStyle> $ENTRIES = EnumEntriesKt.enumEntries(values());

  /**
   * Holds that internal constant; getInternalValue hands it out, so FILLED yields the internal
   * FILLED and OUTLINE the internal OUTLINE.
   */
  private final com.meta.wearable.dat.display.internal.view.IconStyle internalValue;

  IconStyle(com.meta.wearable.dat.display.internal.view.IconStyle internalValue) {
    this.internalValue = internalValue;
  }

  public static EnumEntries<IconStyle> getEntries() {
    return $ENTRIES;
  }

  public final com.meta.wearable.dat.display.internal.view.IconStyle
      getInternalValue() {
    return internalValue;
  }
}
