package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;

public enum Direction
    implements EnumLite {
  /**
   * <code>COLUMN = 0;</code>
   */
  COLUMN(0),
  /**
   * <code>ROW = 1;</code>
   */
  ROW(1),
  /**
   * <code>COLUMN_REVERSE = 2;</code>
   */
  COLUMN_REVERSE(2),
  /**
   * <code>ROW_REVERSE = 3;</code>
   */
  ROW_REVERSE(3),
  /**
   * Container.getDirection returns this for a stored number outside 0 to 3, such as 7.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>COLUMN = 0;</code>
   */
  public static final int COLUMN_VALUE = 0;
  /**
   * <code>ROW = 1;</code>
   */
  public static final int ROW_VALUE = 1;
  /**
   * <code>COLUMN_REVERSE = 2;</code>
   */
  public static final int COLUMN_REVERSE_VALUE = 2;
  /**
   * <code>ROW_REVERSE = 3;</code>
   */
  public static final int ROW_REVERSE_VALUE = 3;


  @Override
  public final int getNumber() {
    // Container.setDirection calls this, so passing UNRECOGNIZED throws there; raw numbers go
    // through setDirectionValue instead.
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
  public static Direction valueOf(int value) {
    // Same null result for unknown numbers as forNumber.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Direction forNumber(int value) {
    switch (value) {
      // Zero is the default, so a cleared or unset direction reads as COLUMN.
      case 0: return COLUMN;
      case 1: return ROW;
      case 2: return COLUMN_REVERSE;
      case 3: return ROW_REVERSE;
      // Null here is what Container.getDirection turns into UNRECOGNIZED.
      default: return null;
    }
  }

  public static EnumLiteMap<Direction>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final EnumLiteMap<
      Direction> internalValueMap =
        new EnumLiteMap<Direction>() {
          @Override
          public Direction findValueByNumber(int number) {
            return Direction.forNumber(number);
          }
        };

  public static EnumVerifier 
      internalGetVerifier() {
    return DirectionVerifier.INSTANCE;
  }

  public static final class DirectionVerifier implements 
       EnumVerifier {
          static final EnumVerifier INSTANCE = new DirectionVerifier();

          private DirectionVerifier() {}

          @Override
          public final boolean isInRange(int number) {
            // True only for 0 to 3; UNRECOGNIZED's -1 is out of range.
            return forNumber(number) != null;
          }
        };

  private final int value;

  private Direction(int value) {
    this.value = value;
  }
}
