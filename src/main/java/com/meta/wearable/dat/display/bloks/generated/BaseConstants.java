/*
 * Holds integer keys for base layout attributes (position, margins, size limits, flex and grid
 * settings) plus a STYLE_ID. The keys are compile-time constants, so their values are copied into
 * every class that reads them, and a change takes effect there only once those classes are
 * rebuilt.
 */
package com.meta.wearable.dat.display.bloks.generated;

public final class BaseConstants {
  public static final int ALIGN_SELF = 61;

  public static final int ASPECT_RATIO = 35;

  public static final int BOTTOM = 36;

  /**
   * The private constructor leaves INSTANCE as the only object; the fields are static, so reading
   * them needs no instance.
   */
  public static final BaseConstants INSTANCE = new BaseConstants();

  public static final int COLLECTION_STICKY_ITEM_CONFIG = 62;

  public static final int END = 40;

  public static final int FLEX_BASIS = 70;

  public static final int FLEX_GROW = 63;

  public static final int FLEX_SHRINK = 65;

  public static final int FLEX_TOUCH_EXPANSION = 66;

  public static final int GRID_IS_FULL_SPAN = 67;

  public static final int GRID_SPAN_COUNT = 68;

  public static final int HEIGHT = 41;

  public static final int LEFT = 42;

  public static final int MARGIN_BOTTOM = 43;

  public static final int MARGIN_END = 44;

  public static final int MARGIN_LEFT = 45;

  public static final int MARGIN_RIGHT = 46;

  public static final int MARGIN_START = 48;

  public static final int MARGIN_TOP = 49;

  public static final int MAX_HEIGHT = 50;

  public static final int MAX_WIDTH = 51;

  public static final int MIN_HEIGHT = 52;

  public static final int MIN_WIDTH = 53;

  public static final int POSITION_TYPE = 54;

  public static final int RIGHT = 55;

  public static final int STAGGERED_GRID_CELL_ASPECT_RATIO = 69;

  public static final int START = 56;

  /**
   * STYLE_ID sits far above the attribute keys, which are all distinct and range from 35 to 70.
   */
  public static final int STYLE_ID = 24201;

  public static final int TOP = 57;

  public static final int WIDTH = 58;

  public static final int Z_INDEX = 59;

  private BaseConstants() {}
}
