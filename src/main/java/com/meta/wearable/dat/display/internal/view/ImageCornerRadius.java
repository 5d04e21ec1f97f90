/*
 * Two corner radius sizes for images, each holding its radius as text.
 */
package com.meta.wearable.dat.display.internal.view;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ImageCornerRadius {
  SMALL("16"),
  MEDIUM("32");

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  /**
   * Holds the radius as a digit string, "16" for SMALL and "32" for MEDIUM.
   */
  private final String dp;

  ImageCornerRadius(String dp) {
    this.dp = dp;
  }
}
