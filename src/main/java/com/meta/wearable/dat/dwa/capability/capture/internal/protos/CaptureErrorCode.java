/*
 * Converts a capture error code between its wire integer and an enum constant, with UNRECOGNIZED
 * (-1) standing for numbers outside 0 to 2. forNumber is the one lookup: valueOf, the value map
 * and the verifier all call it, so a new constant must also be added there.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.Internal;

public enum CaptureErrorCode implements Internal.EnumLite {
  CAPTURE_ERROR_CODE_UNKNOWN(0),
  CAPTURE_ERROR_CODE_FAILED(1),
  CAPTURE_ERROR_CODE_BUSY(2),
  UNRECOGNIZED(-1);

  public static final int CAPTURE_ERROR_CODE_BUSY_VALUE = 2;
  public static final int CAPTURE_ERROR_CODE_FAILED_VALUE = 1;
  public static final int CAPTURE_ERROR_CODE_UNKNOWN_VALUE = 0;
  private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() { // from class: com.meta.wearable.dat.dwa.capability.capture.internal.protos.CaptureErrorCode.1
    public CaptureErrorCode findValueByNumber(int number) {
      return CaptureErrorCode.forNumber(number);
    }
  };
  private final int value;

  @Deprecated
  public static CaptureErrorCode valueOf(int value) {
    return forNumber(value);
  }

  CaptureErrorCode(int value) {
    this.value = value;
  }

  /**
   * Returns null, not UNRECOGNIZED, for any number other than 0, 1 or 2. For example,
   * forNumber(-1) gives null, so this method never returns UNRECOGNIZED.
   */
  public static CaptureErrorCode forNumber(int value) {
    if (value == 0) {
      return CAPTURE_ERROR_CODE_UNKNOWN;
    }
    if (value == 1) {
      return CAPTURE_ERROR_CODE_FAILED;
    }
    if (value != 2) {
      return null;
    }
    return CAPTURE_ERROR_CODE_BUSY;
  }

  public static Internal.EnumLiteMap internalGetValueMap() {
    return internalValueMap;
  }

  public static Internal.EnumVerifier internalGetVerifier() {
    return CaptureErrorCodeVerifier.INSTANCE;
  }

  /**
   * UNRECOGNIZED has no real wire number, so asking for its number throws instead of returning -1.
   */
  public final int getNumber() {
    if (this != UNRECOGNIZED) {
      return this.value;
    }
    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
  }

  public static final class CaptureErrorCodeVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new CaptureErrorCodeVerifier();

    private CaptureErrorCodeVerifier() {}

    /**
     * Accepts exactly the numbers that forNumber maps, so 0 to 2 pass and 3 fails.
     */
    @Override
    public final boolean isInRange(int number) {
      return CaptureErrorCode.forNumber(number) != null;
    }
  }
}
