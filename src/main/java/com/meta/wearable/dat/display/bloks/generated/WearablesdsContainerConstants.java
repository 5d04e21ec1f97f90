/*
 * Holds keys for a container's children, layout modes, material, focus, clipping and forced
 * background, plus STYLE_ID. CHILDREN keeps the value 32 used by the other holders here.
 */
package com.meta.wearable.dat.display.bloks.generated;

public final class WearablesdsContainerConstants {
  public static final int CHILDREN = 32;

  public static final int CLIP_CONTENT = 44;

  public static final int CONTAINER_MATERIAL = 41;

  public static final int FOCUSABLE = 43;

  public static final int FORCE_FOCUSED_BACKGROUND = 42;

  public static final int HEIGHT_LAYOUT_MODE = 35;

  public static final WearablesdsContainerConstants INSTANCE = new WearablesdsContainerConstants();

  public static final int STYLE_ID = 22655;

  public static final int WIDTH_LAYOUT_MODE = 36;

  private WearablesdsContainerConstants() {}
}
