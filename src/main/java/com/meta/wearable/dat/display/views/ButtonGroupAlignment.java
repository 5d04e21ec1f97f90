/*
 * Three placement choices for buttons in a group; unlike Alignment, this enum holds no internal
 * value of its own, only its constants and their entries list.
 */
package com.meta.wearable.dat.display.views;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Alignment of buttons within a [ButtonGroup]. */
public enum ButtonGroupAlignment {
  START,
  CENTER,
  END,
  ;

  private static final EnumEntries<ButtonGroupAlignment> $ENTRIES =
      EnumEntriesKt.enumEntries(values());

  public static EnumEntries<ButtonGroupAlignment> getEntries() {
    return $ENTRIES;
  }
}
