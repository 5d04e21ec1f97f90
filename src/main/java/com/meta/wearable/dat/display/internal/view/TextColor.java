/*
 * Text colours, each stored as a hex colour string.
 */
package com.meta.wearable.dat.display.internal.view;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum TextColor {
  PRIMARY("#FFFFFF"),
  SECONDARY("#CFD3D9");

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  /**
   * Holds the colour as "#RRGGBB" text, for example "#FFFFFF" for PRIMARY.
   */
  private final String hex;

  TextColor(String hex) {
    this.hex = hex;
  }

  public final String getHex() {
    return this.hex;
  }
}
