/*
 * Holds keys for a static container's children, background state, corner radius, clipping,
 * material and layout modes, plus STYLE_ID. Shared names map to other numbers in
 * WearablesdsContainerConstants; for example, CLIP_CONTENT is 42 here and 44 there.
 */
package com.meta.wearable.dat.display.bloks.generated;

public final class WearablesdsStaticContainerConstants {
  public static final int BACKGROUNDSTATE = 35;

  public static final int CHILDREN = 32;

  public static final int CLIP_CONTENT = 42;

  public static final int CONTAINER_MATERIAL = 41;

  public static final int CORNERRADIUS = 36;

  public static final int HEIGHT_LAYOUT_MODE = 38;

  public static final WearablesdsStaticContainerConstants INSTANCE = new WearablesdsStaticContainerConstants();

  public static final int STYLE_ID = 17256;

  public static final int WIDTH_LAYOUT_MODE = 40;

  private WearablesdsStaticContainerConstants() {}
}
