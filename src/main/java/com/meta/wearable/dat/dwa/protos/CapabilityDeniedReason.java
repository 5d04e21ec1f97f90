/*
 * Maps denial reasons to their protobuf wire numbers and back. forNumber turns a number into a
 * constant or null, and both the value map and the verifier delegate to it, so a new constant also
 * needs a new case there. UNRECOGNIZED holds -1 and stands in for wire numbers with no case, and
 * getNumber refuses it.
 */
package com.meta.wearable.dat.dwa.protos;

public enum CapabilityDeniedReason
    implements com.google.protobuf.Internal.EnumLite {
  /** <code>CAPABILITY_DENIED_REASON_UNKNOWN = 0;</code> */
  CAPABILITY_DENIED_REASON_UNKNOWN(0),
  /** <code>CAPABILITY_DENIED_REASON_PEAK_POWER = 1;</code> */
  CAPABILITY_DENIED_REASON_PEAK_POWER(1),
  /** <code>CAPABILITY_DENIED_REASON_THERMAL = 2;</code> */
  CAPABILITY_DENIED_REASON_THERMAL(2),
  /**
   * The -1 here is never returned by getNumber, and forNumber(-1) gives null, so this constant
   * cannot round-trip through a number.
   */
  UNRECOGNIZED(-1),
  ;

  /** <code>CAPABILITY_DENIED_REASON_UNKNOWN = 0;</code> */
  public static final int CAPABILITY_DENIED_REASON_UNKNOWN_VALUE = 0;
  /** <code>CAPABILITY_DENIED_REASON_PEAK_POWER = 1;</code> */
  public static final int CAPABILITY_DENIED_REASON_PEAK_POWER_VALUE = 1;
  /** <code>CAPABILITY_DENIED_REASON_THERMAL = 2;</code> */
  public static final int CAPABILITY_DENIED_REASON_THERMAL_VALUE = 2;


  @Override
  public final int getNumber() {
    // Throwing keeps the -1 from being written out as a real wire value, so
    // CapabilityDeniedInfo.setReason throws when handed UNRECOGNIZED.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static CapabilityDeniedReason valueOf(int value) {
    return forNumber(value);
  }

  /**
   * For example, forNumber(2) gives CAPABILITY_DENIED_REASON_THERMAL, while forNumber(3) or
   * forNumber(-1) gives null, which getReason in CapabilityDeniedInfo turns into UNRECOGNIZED.
   */
  public static CapabilityDeniedReason forNumber(int value) {
    switch (value) {
      case 0: return CAPABILITY_DENIED_REASON_UNKNOWN;
      case 1: return CAPABILITY_DENIED_REASON_PEAK_POWER;
      case 2: return CAPABILITY_DENIED_REASON_THERMAL;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<CapabilityDeniedReason>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      CapabilityDeniedReason> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<CapabilityDeniedReason>() {
          @Override
          public CapabilityDeniedReason findValueByNumber(int number) {
            return CapabilityDeniedReason.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return CapabilityDeniedReasonVerifier.INSTANCE;
  }

  public static final class CapabilityDeniedReasonVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier
              INSTANCE = new CapabilityDeniedReasonVerifier();

          private CapabilityDeniedReasonVerifier() {}

          @Override
          public boolean isInRange(int number) {
            // True only for 0, 1 and 2, the numbers forNumber has cases for.
            return CapabilityDeniedReason.forNumber(number) != null;
          }
        };

  private final int value;

  private CapabilityDeniedReason(int value) {
    this.value = value;
  }
}
