/*
 * Icon variants, each carrying the suffix for a drawable name.
 */
package com.meta.wearable.dat.display.internal.view;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum IconStyle {
  FILLED("_filled_32"),
  OUTLINE("_outline_32");

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  /**
   * Holds the suffix for this style: for example FILLED carries "_filled_32" and OUTLINE carries
   * "_outline_32".
   */
  private final String drawableSuffix;

  IconStyle(String drawableSuffix) {
    this.drawableSuffix = drawableSuffix;
  }

  public final String getDrawableSuffix() {
    return this.drawableSuffix;
  }
}
