/*
 * Holds integer keys for image component attributes: source URLs, placeholders, progress ring,
 * playback, prefetch and performance callbacks, plus STYLE_ID. Each attribute key in the class is
 * distinct, spanning 35 to 86, and STYLE_ID stands apart at 13323. As compile-time constants they
 * are inlined into readers, so renumbering one requires rebuilding every caller.
 */
package com.meta.wearable.dat.display.bloks.generated;

public final class ImageConstants {
  public static final int ACCESSIBILITY_LABEL = 77;

  public static final int ASSET_MANAGER_RESOURCE = 75;

  public static final int ATTRIBUTION_CHAIN = 73;

  public static final int ATTRIBUTION_CHAIN_EXTRA_DATA = 78;

  public static final int AUTO_PLAY = 83;

  public static final int AUTO_STOP = 84;

  public static final int COLOR_FILTER = 35;

  public static final int CONTRIB = 46;

  /**
   * DARK_URL (36) and URL (41) are separate keys, as are the dark and plain low-resolution
   * placeholder lists (56 and 57).
   */
  public static final int DARK_URL = 36;

  public static final int DISABLE_ROTATION = 76;

  public static final int ENABLE_RETRY = 50;

  public static final int FLIP_HORIZONTALLY = 38;

  public static final int FOCUS_POINT = 61;

  public static final int FORCE_LOCAL_THUMBNAIL = 59;

  /**
   * The V2 thumbnail flag has its own key, 66, distinct from the 59 used above.
   */
  public static final int FORCE_LOCAL_THUMBNAIL_V2 = 66;

  /**
   * The private constructor leaves INSTANCE as the only object.
   */
  public static final ImageConstants INSTANCE = new ImageConstants();

  public static final int IMAGE_FORMAT = 58;

  public static final int IMAGE_LOAD_TRANSITION_STYLE = 67;

  public static final int IMAGE_TYPE_SUPPORT = 43;

  public static final int LOAD_PROGRESSIVELY = 49;

  public static final int LOCAL_IMAGE_URL = 42;

  public static final int LOOP_COUNT = 86;

  public static final int LOW_RES_CACHED_IMAGE_PLACEHOLDER_DARK_URLS = 56;

  public static final int LOW_RES_CACHED_IMAGE_PLACEHOLDER_URLS = 57;

  public static final int NEEDS_HIGHER_SAMPLING = 74;

  public static final int ON_IMAGE_PERF_INFO_UPDATE = 62;

  public static final int ON_IMAGE_PERF_UPDATE = 44;

  public static final int ON_IMAGE_PERF_UPDATE_WITH_PERFDATA = 63;

  public static final int PLACEHOLDER_COLOR = 65;

  public static final int PREFETCH_ON_LAYOUT = 70;

  public static final int PREFETCH_VIEW_HEIGHT = 81;

  public static final int PREFETCH_VIEW_WIDTH = 82;

  /**
   * The three progress ring keys take the consecutive values 53, 54 and 55.
   */
  public static final int PROGRESS_RING_COLOR = 53;

  public static final int PROGRESS_RING_DIAMETER = 54;

  public static final int PROGRESS_RING_STROKE_WIDTH = 55;

  public static final int RESIZE_TO_VIEWPORT = 69;

  public static final int SCALE_TYPE = 40;

  public static final int SHOW_LOADING_INDICATOR = 48;

  public static final int SHOW_PLACEHOLDER_BACKGROUND = 45;

  public static final int STYLE_ID = 13323;

  public static final int URL = 41;

  private ImageConstants() {}
}
