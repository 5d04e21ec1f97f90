/*
 * Holds keys for a button's text, icons and images, badge, indicators, material, focus, enablement
 * and click handler, plus STYLE_ID. The attribute keys are unique within the class and run from 42
 * to 70.
 */
package com.meta.wearable.dat.display.bloks.generated;

public final class WearablesdsSgButtonConstants {
  public static final int ALWAYS_SHOW_TEXT = 56;

  public static final int APPLY_ICON_TINTING = 57;

  public static final int BADGE_IMAGE_URI = 58;

  public static final int CONTAINER_MATERIAL = 59;

  public static final int ENABLED = 42;

  public static final int ENFORCE_MAX_WIDTH = 61;

  public static final int FOCUSABLE = 44;

  public static final int ICON = 45;

  public static final int ICON_TINT_COLOR = 62;

  public static final WearablesdsSgButtonConstants INSTANCE = new WearablesdsSgButtonConstants();

  /**
   * IMAGE_URI (63), BADGE_IMAGE_URI (58) and SECONDARY_IMAGE_URI (67) are three separate image
   * keys.
   */
  public static final int IMAGE_URI = 63;

  public static final int ON_CLICK = 65;

  public static final int PLACEHOLDER_STYLE = 66;

  public static final int SECONDARY_IMAGE_URI = 67;

  public static final int SHOW_ICON_ACTIVE_INDICATOR = 68;

  public static final int STATUS_INDICATOR = 69;

  /**
   * 24996 sits next to the button group's STYLE_ID of 24998.
   */
  public static final int STYLE_ID = 24996;

  public static final int SUBTITLE = 53;

  public static final int TITLE = 54;

  public static final int TRAILING_TAG = 70;

  private WearablesdsSgButtonConstants() {}
}
