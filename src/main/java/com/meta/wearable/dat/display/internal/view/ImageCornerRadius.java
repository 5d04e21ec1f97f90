package com.meta.wearable.dat.display.internal.view;

import kotlin.enums.EnumEntries;

import app.util.FieldElement;

public enum ImageCornerRadius {
  SMALL("16"),
  MEDIUM("32");

  private static final EnumEntries entries = FieldElement.enumEntries(values());
  /**
   * Radius in dp kept as text, e.g. MEDIUM holds "32".
   */
  private final String dp;

  ImageCornerRadius(String dp) {
    this.dp = dp;
  }
}
