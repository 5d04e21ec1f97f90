/*
 * Converts between the numeric error codes carried on the wire and named enum constants, in both
 * directions. forNumber is the one lookup table: valueOf, the shared value map and the verifier
 * all delegate to it. As a result, an unlisted number yields null from every lookup and false from
 * isInRange. UNRECOGNIZED stands in for wire numbers with no constant, and getNumber refuses to
 * turn it back into a number.
 */
package com.meta.wearable.dat.dwa.protos;

public enum ErrorCode implements com.google.protobuf.Internal.EnumLite {
  ERROR_CODE_UNKNOWN(0),
  ERROR_CODE_CAPABILITY_UNSUPPORTED(1),
  ERROR_CODE_VERSION_MISMATCH(2),
  ERROR_CODE_INVALID_REQUEST(3),
  ERROR_CODE_INTERNAL_ERROR(4),
  ERROR_CODE_CAPABILITY_NOT_ACTIVE(5),
  ERROR_CODE_CAPABILITY_ALREADY_ACTIVE(6),
  ERROR_CODE_CAPABILITY_UNAVAILABLE(7),
  ERROR_CODE_PERMISSION_DENIED(8),
  ERROR_CODE_PEAK_POWER_BLOCKED(9),
  ERROR_CODE_THERMAL_TOO_HOT(10),
  ERROR_CODE_BATTERY_TOO_LOW(11),
  /**
   * Numbers jump from 11 to 600 and 700, so they are not positions. Each one needs its own case in
   * forNumber, or lookups of it return null.
   */
  ERROR_CODE_IMU_SENSOR_UNAVAILABLE(600),
  ERROR_CODE_IMU_ALREADY_ACTIVE(601),
  ERROR_CODE_INPUT_SOURCE_UNAVAILABLE(700),
  /**
   * forNumber never returns UNRECOGNIZED. ErrorInfo.getCode substitutes it whenever forNumber
   * gives null for the stored number.
   */
  UNRECOGNIZED(-1);

  /**
   * These int constants are compile-time values usable as switch labels. Each must stay equal to
   * the number passed to its enum constant above.
   */
  public static final int ERROR_CODE_UNKNOWN_VALUE = 0;

  public static final int ERROR_CODE_CAPABILITY_UNSUPPORTED_VALUE = 1;

  public static final int ERROR_CODE_VERSION_MISMATCH_VALUE = 2;

  public static final int ERROR_CODE_INVALID_REQUEST_VALUE = 3;

  public static final int ERROR_CODE_INTERNAL_ERROR_VALUE = 4;

  public static final int ERROR_CODE_CAPABILITY_NOT_ACTIVE_VALUE = 5;

  public static final int ERROR_CODE_CAPABILITY_ALREADY_ACTIVE_VALUE = 6;

  public static final int ERROR_CODE_CAPABILITY_UNAVAILABLE_VALUE = 7;

  public static final int ERROR_CODE_PERMISSION_DENIED_VALUE = 8;

  public static final int ERROR_CODE_PEAK_POWER_BLOCKED_VALUE = 9;

  public static final int ERROR_CODE_THERMAL_TOO_HOT_VALUE = 10;

  public static final int ERROR_CODE_BATTERY_TOO_LOW_VALUE = 11;

  public static final int ERROR_CODE_IMU_SENSOR_UNAVAILABLE_VALUE = 600;

  public static final int ERROR_CODE_IMU_ALREADY_ACTIVE_VALUE = 601;

  public static final int ERROR_CODE_INPUT_SOURCE_UNAVAILABLE_VALUE = 700;

  @java.lang.Override
  public final int getNumber() {
    // Keeps -1 from being written as a real code; for example, ErrorInfo.setCode(UNRECOGNIZED)
    // throws here.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static ErrorCode valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static ErrorCode forNumber(int value) {
    switch (value) {
      case 0: return ERROR_CODE_UNKNOWN;
      case 1: return ERROR_CODE_CAPABILITY_UNSUPPORTED;
      case 2: return ERROR_CODE_VERSION_MISMATCH;
      case 3: return ERROR_CODE_INVALID_REQUEST;
      case 4: return ERROR_CODE_INTERNAL_ERROR;
      case 5: return ERROR_CODE_CAPABILITY_NOT_ACTIVE;
      case 6: return ERROR_CODE_CAPABILITY_ALREADY_ACTIVE;
      case 7: return ERROR_CODE_CAPABILITY_UNAVAILABLE;
      case 8: return ERROR_CODE_PERMISSION_DENIED;
      case 9: return ERROR_CODE_PEAK_POWER_BLOCKED;
      case 10: return ERROR_CODE_THERMAL_TOO_HOT;
      case 11: return ERROR_CODE_BATTERY_TOO_LOW;
      case 600: return ERROR_CODE_IMU_SENSOR_UNAVAILABLE;
      case 601: return ERROR_CODE_IMU_ALREADY_ACTIVE;
      case 700: return ERROR_CODE_INPUT_SOURCE_UNAVAILABLE;
      // Unlisted numbers, such as 12 or 602, return null rather than UNRECOGNIZED, so callers must
      // handle null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ErrorCode>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * One shared instance; it adds no mapping of its own, so lookups match forNumber exactly,
   * including null for unlisted numbers.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ErrorCode> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ErrorCode>() {
          @java.lang.Override
          public ErrorCode findValueByNumber(int number) {
            return ErrorCode.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return ErrorCodeVerifier.INSTANCE;
  }

  public static final class ErrorCodeVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new ErrorCodeVerifier();

          private ErrorCodeVerifier() {
          }

          @java.lang.Override
          public final boolean isInRange(int number) {
            // For example, isInRange(601) is true, while isInRange(-1) is false because -1 has no
            // case in forNumber.
            return ErrorCode.forNumber(number) != null;
          }
        }

  private final int value;

  /**
   * The number is fixed per constant and is read back only through getNumber.
   */
  private ErrorCode(int value) {
    this.value = value;
  }
}
