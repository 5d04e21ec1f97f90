/*
 * Holds keys for a video player's URL, controls flag, and width and height layout modes, plus
 * STYLE_ID; INSTANCE is the only object.
 */
package com.meta.wearable.dat.display.bloks.generated;

public final class WearablesDatVideoPlayerConstants {
  public static final int HEIGHT_LAYOUT_MODE = 35;

  public static final WearablesDatVideoPlayerConstants INSTANCE = new WearablesDatVideoPlayerConstants();

  public static final int SHOW_CONTROLS = 36;

  public static final int STYLE_ID = 25506;

  public static final int URL = 38;

  public static final int WIDTH_LAYOUT_MODE = 40;

  private WearablesDatVideoPlayerConstants() {}
}
