/*
 * Holds integer keys for text component attributes: font, line height, colors, truncation,
 * decorations, sizing and selection, plus STYLE_ID. Keys are unique within the class and run from
 * 35 to 63, apart from STYLE_ID.
 */
package com.meta.wearable.dat.display.bloks.generated;

public final class TextConstants {
  public static final int FONT_FAMILY = 35;

  public static final TextConstants INSTANCE = new TextConstants();

  public static final int IOS_DYNAMIC_FONT_SIZING_TEXT_STYLE = 58;

  public static final int IS_NON_DYNAMIC_FONT_SIZING = 52;

  /**
   * LINE_HEIGHT (59) and LINE_HEIGHT_MULTIPLIER (36) are independent keys.
   */
  public static final int LINE_HEIGHT = 59;

  public static final int LINE_HEIGHT_MULTIPLIER = 36;

  public static final int MAX_NUMBER_OF_LINES = 38;

  public static final int ON_CLICK = 40;

  public static final int SELECTION_HANDLE_COLOR = 62;

  public static final int STRIKETHROUGH = 50;

  public static final int STYLE_ID = 13335;

  public static final int TEXT = 41;

  public static final int TEXT_ALIGN = 42;

  public static final int TEXT_COLOR = 43;

  public static final int TEXT_PROVIDER = 44;

  public static final int TEXT_SIZE = 45;

  public static final int TEXT_SIZE_UNIT = 53;

  public static final int TEXT_STYLE = 46;

  /**
   * Themed color keys are separate from their plain counterparts: 48 against TEXT_COLOR's 43, and
   * 56 against TRUNCATION_STRING's 49.
   */
  public static final int TEXT_THEMED_COLOR = 48;

  public static final int TRUNCATION_SPANS = 51;

  public static final int TRUNCATION_STRING = 49;

  public static final int TRUNCATION_STRING_THEMED_COLOR = 56;

  public static final int UNDERLINE = 54;

  public static final int USER_SELECT_ENABLED = 63;

  public static final int USE_FOA_DYNAMIC_FONT_SIZING = 57;

  private TextConstants() {}
}
