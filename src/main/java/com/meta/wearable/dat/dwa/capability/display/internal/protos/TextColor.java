/*
 * Maps the text color wire numbers 0 and 1 to enum constants and back. forNumber is the single
 * lookup that the deprecated valueOf, the value map and the verifier all delegate to, and it
 * returns null for any other number.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

public enum TextColor implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>TEXT_COLOR_PRIMARY = 0;</code>
   */
  TEXT_COLOR_PRIMARY(0),
  /**
   * <code>TEXT_COLOR_SECONDARY = 1;</code>
   */
  TEXT_COLOR_SECONDARY(1),
  /**
   * Stands for a number outside 0 and 1. getNumber throws for this constant rather than return -1.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>TEXT_COLOR_PRIMARY = 0;</code>
   */
  public static final int TEXT_COLOR_PRIMARY_VALUE = 0;

  /**
   * <code>TEXT_COLOR_SECONDARY = 1;</code>
   */
  public static final int TEXT_COLOR_SECONDARY_VALUE = 1;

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
  public static TextColor valueOf(final int value) {
    return forNumber(value);
  }

  /**
   * Example: forNumber(1) gives TEXT_COLOR_SECONDARY, while forNumber(5) or forNumber(-1) gives
   * null, not UNRECOGNIZED, so callers must check for null.
   */
  public static TextColor forNumber(final int value) {
    switch (value) {
      case 0:
        return TEXT_COLOR_PRIMARY;
      case 1:
        return TEXT_COLOR_SECONDARY;
      default:
        return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<TextColor> internalGetValueMap() {
    return internalValueMap;
  }

  private static final com.google.protobuf.Internal.EnumLiteMap<TextColor> internalValueMap =
      new com.google.protobuf.Internal.EnumLiteMap<TextColor>() {
        @Override
        public TextColor findValueByNumber(final int number) {
          return forNumber(number);
        }
      };

  public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
    return TextColorVerifier.INSTANCE;
  }

  public static final class TextColorVerifier
      implements com.google.protobuf.Internal.EnumVerifier {
    static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new TextColorVerifier();

    private TextColorVerifier() {}

    /**
     * A number counts as in range exactly when forNumber maps it, so 0 and 1 pass and -1 fails.
     */
    @Override
    public final boolean isInRange(final int number) {
      return TextColor.forNumber(number) != null;
    }
  }

  private final int value;

  private TextColor(final int value) {
    this.value = value;
  }
}
