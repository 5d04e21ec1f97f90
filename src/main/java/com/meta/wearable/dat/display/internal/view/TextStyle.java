/*
 * Text styles, each pairing a font family with a text size and line height given as sp strings.
 */
package com.meta.wearable.dat.display.internal.view;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum TextStyle {
  HEADING("optimistic-iris-hd-700", "40sp", "48sp"),
  BODY("optimistic-iris-sd-400", "28sp", "36sp"),
  META("optimistic-iris-sd-400", "22sp", "28sp");

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  private final String fontFamily;
  private final String lineHeight;
  private final String textSize;

  /**
   * The arguments come in the order font, text size, line height. For HEADING that gives a 40sp
   * size with a 48sp line height, so swapping them would invert the spacing.
   */
  TextStyle(String fontFamily, String textSize, String lineHeight) {
    this.fontFamily = fontFamily;
    this.lineHeight = lineHeight;
    this.textSize = textSize;
  }

  public final String getFontFamily() {
    return this.fontFamily;
  }

  public final String getLineHeight() {
    return this.lineHeight;
  }

  public final String getTextSize() {
    return this.textSize;
  }
}
