/*
 * Maps the text style wire numbers 0 to 2 onto the heading, body and meta constants and back.
 * forNumber is the one lookup behind the deprecated valueOf, the value map and the verifier, and
 * any number outside 0 to 2 yields null.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

public enum TextStyle implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>TEXT_STYLE_HEADING = 0;</code>
   */
  TEXT_STYLE_HEADING(0),
  /**
   * <code>TEXT_STYLE_BODY = 1;</code>
   */
  TEXT_STYLE_BODY(1),
  /**
   * <code>TEXT_STYLE_META = 2;</code>
   */
  TEXT_STYLE_META(2),
  /**
   * Represents a number with no constant. getNumber throws IllegalArgumentException for it, so its
   * -1 is never handed out as a wire value.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>TEXT_STYLE_HEADING = 0;</code>
   */
  public static final int TEXT_STYLE_HEADING_VALUE = 0;

  /**
   * <code>TEXT_STYLE_BODY = 1;</code>
   */
  public static final int TEXT_STYLE_BODY_VALUE = 1;

  /**
   * <code>TEXT_STYLE_META = 2;</code>
   */
  public static final int TEXT_STYLE_META_VALUE = 2;

  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /** @deprecated Use {@link #forNumber(int)} instead. */
  @Deprecated
  public static TextStyle valueOf(final int value) {
    return forNumber(value);
  }

  /**
   * Example: forNumber(2) returns TEXT_STYLE_META, while forNumber(3) returns null rather than
   * UNRECOGNIZED.
   */
  public static TextStyle forNumber(final int value) {
    switch (value) {
      case 0:
        return TEXT_STYLE_HEADING;
      case 1:
        return TEXT_STYLE_BODY;
      case 2:
        return TEXT_STYLE_META;
      default:
        return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<TextStyle> internalGetValueMap() {
    return internalValueMap;
  }

  /**
   * Shared single map instance whose lookup simply forwards to forNumber, so it gives the same
   * null for unknown numbers.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<TextStyle> internalValueMap =
      new com.google.protobuf.Internal.EnumLiteMap<TextStyle>() {
        @Override
        public TextStyle findValueByNumber(final int number) {
          return forNumber(number);
        }
      };

  public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
    return TextStyleVerifier.INSTANCE;
  }

  public static final class TextStyleVerifier
      implements com.google.protobuf.Internal.EnumVerifier {
    static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new TextStyleVerifier();

    private TextStyleVerifier() {}

    /**
     * True for 0, 1 and 2 only, since it just checks whether forNumber returns null.
     */
    @Override
    public final boolean isInRange(final int number) {
      return TextStyle.forNumber(number) != null;
    }
  }

  private final int value;

  private TextStyle(final int value) {
    this.value = value;
  }
}
