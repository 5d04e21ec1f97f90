/*
 * Image sizing modes, each mapped to a scale type of the generated ImageBuilder.
 */
package com.meta.wearable.dat.display.internal.view;

import kotlin.enums.EnumEntries;

import com.meta.wearable.dat.display.bloks.generated.ImageBuilder;

import kotlin.enums.EnumEntriesKt;

public enum ImageSize {
  /**
   * ICON maps to the COVER scale type and FILL maps to CONTAIN.
   */
  ICON(ImageBuilder.ScaleType.COVER),
  FILL(ImageBuilder.ScaleType.CONTAIN);

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  private final ImageBuilder.ScaleType scaleType;

  ImageSize(ImageBuilder.ScaleType scaleType) {
    this.scaleType = scaleType;
  }

  public final ImageBuilder.ScaleType getScaleType() {
    return this.scaleType;
  }
}
