/*
 * Image corner radius choices, each paired with an internal ImageCornerRadius value that
 * getInternalValue returns.
 */
package com.meta.wearable.dat.display.views;

import com.meta.wearable.dat.display.internal.view.ImageCornerRadius;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Corner radius variant for an [Image]. */
public enum CornerRadius {
  /**
   * NONE has no internal counterpart, so getInternalValue returns null for it and callers must
   * handle that case.
   */
  NONE(null),
  SMALL(ImageCornerRadius.SMALL),
  MEDIUM(ImageCornerRadius.MEDIUM),
  ;

  private static final EnumEntries<CornerRadius> $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final ImageCornerRadius internalValue;

  CornerRadius(ImageCornerRadius internalValue) {
    this.internalValue = internalValue;
  }

  public static EnumEntries<CornerRadius> getEntries() {
    return $ENTRIES;
  }

  public final ImageCornerRadius
      getInternalValue() {
    return internalValue;
  }
}
