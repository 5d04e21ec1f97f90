package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;

public enum CornerRadius
    implements EnumLite {
  /**
   * <code>CORNER_NONE = 0;</code>
   */
  CORNER_NONE(0),
  /**
   * <code>CORNER_SMALL = 1;</code>
   */
  CORNER_SMALL(1),
  /**
   * <code>CORNER_MEDIUM = 2;</code>
   */
  CORNER_MEDIUM(2),
  /**
   * Placeholder for wire numbers outside 0 to 2; forNumber never returns it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>CORNER_NONE = 0;</code>
   */
  public static final int CORNER_NONE_VALUE = 0;
  /**
   * <code>CORNER_SMALL = 1;</code>
   */
  public static final int CORNER_SMALL_VALUE = 1;
  /**
   * <code>CORNER_MEDIUM = 2;</code>
   */
  public static final int CORNER_MEDIUM_VALUE = 2;


  @Override
  public final int getNumber() {
    // Throws rather than return -1, so an unknown value cannot be written back as a real wire
    // number.
    if (this ==
        UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static CornerRadius valueOf(int value) {
    // Same null result for unknown numbers as forNumber.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static CornerRadius forNumber(int value) {
    switch (value) {
      case 0: return CORNER_NONE;
      case 1: return CORNER_SMALL;
      case 2: return CORNER_MEDIUM;
      // Unknown numbers give null, not UNRECOGNIZED; callers must map null themselves.
      default: return null;
    }
  }

  public static EnumLiteMap<CornerRadius>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final EnumLiteMap<
      CornerRadius> internalValueMap =
        new EnumLiteMap<CornerRadius>() {
          @Override
          public CornerRadius findValueByNumber(int number) {
            return CornerRadius.forNumber(number);
          }
        };

  public static EnumVerifier 
      internalGetVerifier() {
    return CornerRadiusVerifier.INSTANCE;
  }

  public static final class CornerRadiusVerifier implements 
       EnumVerifier {
          static final EnumVerifier INSTANCE = new CornerRadiusVerifier();

          private CornerRadiusVerifier() {}

          @Override
          public final boolean isInRange(int number) {
            // True only for 0, 1 and 2; -1 is out of range since forNumber(-1) is null.
            return forNumber(number) != null;
          }
        };

  private final int value;

  private CornerRadius(int value) {
    this.value = value;
  }
}
