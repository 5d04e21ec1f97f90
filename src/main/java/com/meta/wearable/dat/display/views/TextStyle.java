/*
 * Heading, body and meta text styles, each wrapping the same-named internal TextStyle constant
 * that getInternalValue returns.
 */
package com.meta.wearable.dat.display.views;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TextStyle {
  HEADING(com.meta.wearable.dat.display.internal.view.TextStyle.HEADING),
  BODY(com.meta.wearable.dat.display.internal.view.TextStyle.BODY),
  META(com.meta.wearable.dat.display.internal.view.TextStyle.META)
  ;

  private static final EnumEntries<TextStyle> $ENTRIES = EnumEntriesKt.enumEntries(values());

  /**
   * One internal value per constant, fixed at class initialization; adding a style needs a
   * matching internal constant to pass to the constructor.
   */
  private final com.meta.wearable.dat.display.internal.view.TextStyle internalValue;

  TextStyle(com.meta.wearable.dat.display.internal.view.TextStyle internalValue) {
    this.internalValue = internalValue;
  }

  public static EnumEntries<TextStyle> getEntries() {
    return $ENTRIES;
  }

  public final com.meta.wearable.dat.display.internal.view.TextStyle
      getInternalValue() {
    return internalValue;
  }
}
