/*
 * Two image sizing modes, ICON and FILL, each wrapping the same-named internal ImageSize value.
 */
package com.meta.wearable.dat.display.views;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImageSize {
  ICON(com.meta.wearable.dat.display.internal.view.ImageSize.ICON),
  FILL(com.meta.wearable.dat.display.internal.view.ImageSize.FILL),
  ;

  private static final EnumEntries<ImageSize> $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final com.meta.wearable.dat.display.internal.view.ImageSize internalValue;

  ImageSize(com.meta.wearable.dat.display.internal.view.ImageSize internalValue) {
    this.internalValue = internalValue;
  }

  public static EnumEntries<ImageSize> getEntries() {
    return $ENTRIES;
  }

  /**
   * Returns the wrapped internal value, which is non-null for both constants, as each passes an
   * internal enum constant.
   */
  public final com.meta.wearable.dat.display.internal.view.ImageSize
      getInternalValue() {
    return internalValue;
  }
}
