/*
 * Three visual styles for a Button, plain constants with no attached value; getEntries returns
 * them in declaration order.
 */
package com.meta.wearable.dat.display.views;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Visual style of a [Button]. */
public enum ButtonStyle {
  PRIMARY,
  SECONDARY,
  OUTLINE,
  ;

  private static final EnumEntries<ButtonStyle> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<ButtonStyle> getEntries() {
    return $ENTRIES;
  }
}
