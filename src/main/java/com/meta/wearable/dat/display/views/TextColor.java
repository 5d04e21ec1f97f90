/*
 * Primary and secondary text colors, each wrapping the same-named internal TextColor constant.
 */
package com.meta.wearable.dat.display.views;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TextColor {
  PRIMARY(com.meta.wearable.dat.display.internal.view.TextColor.PRIMARY),
  SECONDARY(com.meta.wearable.dat.display.internal.view.TextColor.SECONDARY)
  ;

  private static final EnumEntries<TextColor> $ENTRIES = EnumEntriesKt.enumEntries(values());

  /**
   * Set by the constructor per constant; getInternalValue returns it unchanged, so PRIMARY gives
   * the internal PRIMARY and SECONDARY the internal SECONDARY.
   */
  private final com.meta.wearable.dat.display.internal.view.TextColor internalValue;

  TextColor(com.meta.wearable.dat.display.internal.view.TextColor internalValue) {
    this.internalValue = internalValue;
  }

  public static EnumEntries<TextColor> getEntries() {
    return $ENTRIES;
  }

  public final com.meta.wearable.dat.display.internal.view.TextColor
      getInternalValue() {
    return internalValue;
  }
}
