/*
 * Holds integer keys for flexbox container attributes: alignment, direction, wrapping, gaps,
 * padding, and click and mount handlers, plus STYLE_ID. All keys are distinct within the class,
 * but numbers repeat across holders. For example, 35 is ALIGN_CONTENT here and ASPECT_RATIO in
 * BaseConstants, so a key is meaningful only together with its own class.
 */
package com.meta.wearable.dat.display.bloks.generated;

public final class FlexboxConstants {
  public static final int ALIGN_CONTENT = 35;

  public static final int ALIGN_ITEMS = 36;

  public static final int CHILDREN = 32;

  public static final int COLUMN_GAP = 61;

  public static final int DECORATION = 38;

  public static final int ENABLED = 40;

  public static final int FLEX_DIRECTION = 41;

  public static final int FLEX_WRAP = 42;

  public static final int GAP = 62;

  public static final int GESTURE_RECOGNIZERS = 43;

  public static final int JUSTIFY_CONTENT = 44;

  public static final int MIN_SIZE_AUTO = 66;

  /**
   * ON_CLICK is 45 here, while TextConstants uses 40 and WearablesdsSgButtonConstants uses 65 for
   * the same name.
   */
  public static final int ON_CLICK = 45;

  public static final int ON_CLICK_CONFIG = 52;

  public static final int ON_MOUNT = 46;

  public static final int PADDING_BOTTOM = 54;

  public static final int PADDING_END = 55;

  public static final int PADDING_LEFT = 56;

  public static final int PADDING_RIGHT = 57;

  public static final int PADDING_START = 58;

  public static final int PADDING_TOP = 59;

  public static final int QE_IOS_TOUCH_DOWN_STATE = 50;

  public static final int ROW_GAP = 63;

  public static final int STYLE_ID = 13320;

  public static final int VISIBILITY = 49;

  public static final int YOGA_OVERRIDE = 51;

  public static final FlexboxConstants INSTANCE = new FlexboxConstants();

  private FlexboxConstants() {}
}
