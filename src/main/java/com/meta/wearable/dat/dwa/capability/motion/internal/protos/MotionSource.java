/*
 * Converts the integers stored in the sample's source field into enum constants and back.
 * forNumber is the single lookup: valueOf, the value map and the verifier all delegate to it, so a
 * new constant needs its own case there. UNRECOGNIZED stands for any number outside 0 to 2.
 */
package com.meta.wearable.dat.dwa.capability.motion.internal.protos;

/**
 * Enumerates possible IMU sources for streaming motion data.
 */
public enum MotionSource
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <p>MOTION_SOURCE_UNKNOWN = 0;
   */
  MOTION_SOURCE_UNKNOWN(0),
  /**
   * <p>IMU_SOURCE_GLASSES = 1;
   */
  IMU_SOURCE_GLASSES(1),
  /**
   * <p>IMU_SOURCE_NEURAL_BAND = 2;
   */
  IMU_SOURCE_NEURAL_BAND(2),
  /**
   * forNumber never returns this constant; MotionSample.getSource substitutes it when forNumber
   * gives null, for example for a stored 7.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <p>MOTION_SOURCE_UNKNOWN = 0;
   */
  public static final int MOTION_SOURCE_UNKNOWN_VALUE = 0;

  /**
   * <p>IMU_SOURCE_GLASSES = 1;
   */
  public static final int IMU_SOURCE_GLASSES_VALUE = 1;

  /** <p>IMU_SOURCE_NEURAL_BAND = 2;</p> */
  public static final int IMU_SOURCE_NEURAL_BAND_VALUE = 2;

  @Override
  @SuppressWarnings("deprecation")
  public final int getNumber() {
    // The -1 placeholder is not a real number, so it must never be written back as one.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static MotionSource valueOf(int value) {
    return forNumber(value);
  }

  public static MotionSource forNumber(int value) {
    switch (value) {
      case 0: return MOTION_SOURCE_UNKNOWN;
      case 1: return IMU_SOURCE_GLASSES;
      case 2: return IMU_SOURCE_NEURAL_BAND;
      // Returning null rather than UNRECOGNIZED lets the verifier and callers detect unknown
      // numbers; forNumber(3) gives null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<MotionSource>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      MotionSource> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<MotionSource>() {
          @java.lang.Override
          public MotionSource findValueByNumber(int number) {
            return MotionSource.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return MotionSourceVerifier.INSTANCE;
  }

  public static final class MotionSourceVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new MotionSourceVerifier();

          private MotionSourceVerifier() {}

          @java.lang.Override
          public final boolean isInRange(int number) {
            // Accepts exactly 0, 1 and 2, the numbers that forNumber maps.
            return MotionSource.forNumber(number) != null;
          }
        }

  private final int value;

  private MotionSource(int value) {
    this.value = value;
  }
}
