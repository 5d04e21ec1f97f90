/*
 * Names the built-in icons and pairs each constant with a string identifier that getValue returns.
 * In every entry the string is the constant name in lower case, with underscores and digits kept,
 * so ARROW_LEFT carries "arrow_left" and CIRCLE_8_RAYS_LARGE carries "circle_8_rays_large".
 * getEntries lists the constants in declaration order.
 */
package com.meta.wearable.dat.display.views;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Name of a built-in icon. */
public enum IconName {
  /**
   * Adding an icon means adding a constant whose string follows the same lower-case pattern; the
   * string is written out by hand, so renaming a constant leaves its string unchanged unless it is
   * edited too.
   */
  AIRPLANE("airplane"),
  ARROW_DOWN_SHALLOW_U("arrow_down_shallow_u"),
  ARROW_LEFT("arrow_left"),
  ARROW_RIGHT("arrow_right"),
  ARROW_U_LEFT("arrow_u_left"),
  ARROW_UP_SHALLOW_U("arrow_up_shallow_u"),
  AVATAR("avatar"),
  AVATAR_OFF("avatar_off"),
  BED_SIDE("bed_side"),
  BELL("bell"),
  BELL_DIAGONAL_RIGHT_DOT("bell_diagonal_right_dot"),
  BELL_OFF("bell_off"),
  BIKE_SHARE("bike_share"),
  BUG("bug"),
  BULLHORN("bullhorn"),
  BUS("bus"),
  CALENDAR("calendar"),
  CAMPFIRE("campfire"),
  CARET_DOWN("caret_down"),
  CARET_LEFT("caret_left"),
  CARET_RIGHT("caret_right"),
  CARET_UP("caret_up"),
  CAR_FRONT_VIEW("car_front_view"),
  CART("cart"),
  CHECKMARK("checkmark"),
  CHECKMARK_CIRCLE("checkmark_circle"),
  CIRCLE_8_RAYS_LARGE("circle_8_rays_large"),
  CIRCLE_HANDLE("circle_handle"),
  CLOCK("clock"),
  CLOUD("cloud"),
  CLOUD_CRESCENT_MOON("cloud_crescent_moon"),
  CLOUD_DOT_FOUR_RAYS("cloud_dot_four_rays"),
  CLOUD_FIVE_DASHES("cloud_five_dashes"),
  CLOUD_HOOK_SWIRL("cloud_hook_swirl"),
  CLOUD_LIGHTNING("cloud_lightning"),
  COCKTAIL_GLASS("cocktail_glass"),
  CODE("code"),
  COFFEE_CUP("coffee_cup"),
  COMPASS_NORTH_UP_RED("compass_north_up_red"),
  CONTAINER_WITH_LID("container_with_lid"),
  CROSS_BRIEFCASE("cross_briefcase"),
  DROPPER("dropper"),
  ENVELOPE_OPEN("envelope_open"),
  EXCLAMATION_CIRCLE("exclamation_circle"),
  EXCLAMATION_TRIANGLE("exclamation_triangle"),
  EYE("eye"),
  FORK_KNIFE("fork_knife"),
  FOUR_ARCS_UP_FILLED("four_arcs_up_filled"),
  FOUR_ARCS_UP_GRAYSCALE("four_arcs_up_grayscale"),
  FOUR_CORNER_FRAME("four_corner_frame"),
  GEAR("gear"),
  GLOBE_WESTERN_HEMISPHERE("globe_western_hemisphere"),
  GRADUATION_CAP("graduation_cap"),
  HASHTAG("hashtag"),
  HEADPHONES("headphones"),
  HEART("heart"),
  HOUSE("house"),
  I_CIRCLE("i_circle"),
  LIGHT_BULB("light_bulb"),
  MAGIC_WAND("magic_wand"),
  META_AI("meta_ai"),
  MOUNTAIN_SQUARE("mountain_square"),
  MOUNTAIN_SQUARE_STACKED("mountain_square_stacked"),
  MUSEUM_BUILDING("museum_building"),
  MUSIC_NOTE("music_note"),
  NINE_SQUARES_GRID("nine_squares_grid"),
  PADLOCK_CLOSED("padlock_closed"),
  PADLOCK_OPEN("padlock_open"),
  PALETTE("palette"),
  PAPER_AIRPLANE("paper_airplane"),
  PENCIL("pencil"),
  PENCIL_SQUARE("pencil_square"),
  PERSON("person"),
  PERSON_CIRCLE("person_circle"),
  PHONE("phone"),
  PHONE_HANDSET_ARROW_DOWN_LEFT("phone_handset_arrow_down_left"),
  PHONE_HANDSET_ARROW_UP_RIGHT("phone_handset_arrow_up_right"),
  PHONE_SLASH("phone_slash"),
  PIZZA_SLICE("pizza_slice"),
  PLUS("plus"),
  PLUS_CIRCLE("plus_circle"),
  SHOPPING_BAG("shopping_bag"),
  SLIDERS_HORIZONTAL("sliders_horizontal"),
  SMART_GLASSES("smart_glasses"),
  SMILEY_CIRCLE("smiley_circle"),
  SPEAKER_OFF("speaker_off"),
  SPEAKER_WITH_ONE_ARC("speaker_with_one_arc"),
  SPEAKER_WITH_THREE_ARCS("speaker_with_three_arcs"),
  SPEAKER_WITH_TWO_ARCS("speaker_with_two_arcs"),
  SPEECH_BUBBLE("speech_bubble"),
  SPEECH_BUBBLE_OFF("speech_bubble_off"),
  STADIUM("stadium"),
  STAR("star"),
  STAR_CIRCLE_TRIANGLE_AI("star_circle_triangle_ai"),
  TAXI("taxi"),
  THREE_DOT_SPEECH_BUBBLE("three_dot_speech_bubble"),
  THREE_DOTS_HORIZONTAL("three_dots_horizontal"),
  THREE_HORIZONTAL_LINES("three_horizontal_lines"),
  THREE_HORIZONTAL_LINES_STACKED_DESCENDING("three_horizontal_lines_stacked_descending"),
  THREE_PEOPLE_OVERLAPPING("three_people_overlapping"),
  TRAIN("train"),
  TREE("tree"),
  TRIANGLE_LEFT_VERTICAL_LINE("triangle_left_vertical_line"),
  TRIANGLE_RIGHT("triangle_right"),
  TRIANGLE_RIGHT_CIRCLE("triangle_right_circle"),
  TRIANGLE_RIGHT_VERTICAL_LINE("triangle_right_vertical_line"),
  TWO_ARROWS_CLOCKWISE("two_arrows_clockwise"),
  TWO_LINES_PARALLEL("two_lines_parallel"),
  TWO_SQUARES_STACKED_RIGHT_DOWN("two_squares_stacked_right_down"),
  TWO_TRIANGLES_LEFT("two_triangles_left"),
  TWO_TRIANGLES_RIGHT("two_triangles_right"),
  VIDEO_CAMERA("video_camera"),
  VIDEO_CAMERA_OFF("video_camera_off"),
  WRISTBAND("wristband"),
  WRISTBAND_SLASH("wristband_slash"),
  X("x"),
  ;

  /**
   * Built once when the enum class initializes, from values(), so its order matches declaration
   * order; inserting a constant in the middle shifts the ordinal of every later one.
   */
  private static final EnumEntries<IconName> $ENTRIES = EnumEntriesKt.enumEntries(values());

  /**
   * The identifier string kept per constant; only the constructor sets it, and it is non-null for
   * every declared constant, since each passes a string literal.
   */
  private final String value;

  /**
   * Runs once per constant during class initialization, storing that constant's literal string.
   */
  IconName(String value) {
    this.value = value;
  }

  /**
   * Returns the shared cached list rather than a fresh array, unlike values(), which copies the
   * constants on every call.
   */
  public static EnumEntries<IconName> getEntries() {
    return $ENTRIES;
  }

  /**
   * Yields the lower-case identifier, for example "bell_off" for BELL_OFF, which differs from
   * name(), which yields "BELL_OFF".
   */
  public final String getValue() {
    return value;
  }
}
