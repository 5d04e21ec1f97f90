/*
 * Maps the integer error codes carried by display messages to enum constants and back.
 * UNRECOGNIZED stands for any number outside 0 to 5. forNumber is the one lookup that valueOf, the
 * value map and the verifier all delegate to, so editing its switch changes all three.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;

public enum DisplayErrorCode implements EnumLite {
  DISPLAY_ERROR_CODE_UNKNOWN(0),
  DISPLAY_ERROR_CODE_CAPABILITY_NOT_ACTIVE(1),
  DISPLAY_ERROR_CODE_ALREADY_ACTIVE(2),
  DISPLAY_ERROR_CODE_NOT_ACTIVE(3),
  DISPLAY_ERROR_CODE_RENDER_FAILED(4),
  DISPLAY_ERROR_CODE_VIDEO_FAILED(5),
  /**
   * Placeholder for numbers forNumber does not know. Its -1 is never returned, because getNumber
   * throws for it instead.
   */
  UNRECOGNIZED(-1);
  
  public static final int DISPLAY_ERROR_CODE_ALREADY_ACTIVE_VALUE = 2;
  
  public static final int DISPLAY_ERROR_CODE_CAPABILITY_NOT_ACTIVE_VALUE = 1;
  
  public static final int DISPLAY_ERROR_CODE_NOT_ACTIVE_VALUE = 3;
  
  public static final int DISPLAY_ERROR_CODE_RENDER_FAILED_VALUE = 4;
  
  public static final int DISPLAY_ERROR_CODE_UNKNOWN_VALUE = 0;
  
  public static final int DISPLAY_ERROR_CODE_VIDEO_FAILED_VALUE = 5;
  
  private static final EnumLiteMap<DisplayErrorCode> internalValueMap;
  
  private final int value;
  
  static {
    // Delegates to forNumber, so lookups through the map also return null for unknown numbers.
    internalValueMap = new EnumLiteMap<DisplayErrorCode>() {
        public DisplayErrorCode findValueByNumber(int number) {
          return DisplayErrorCode.forNumber(number);
        }
      };
  }
  
  @Deprecated
  public static DisplayErrorCode valueOf(int number) {
    return forNumber(number);
  }
  
  DisplayErrorCode(int value) {
    this.value = value;
  }
  
  /**
   * Numbers 1 to 5 return their constant, and 0 breaks out to DISPLAY_ERROR_CODE_UNKNOWN. Anything
   * else returns null, including -1. For example, forNumber(6) is null and forNumber(0) is
   * UNKNOWN.
   */
  public static DisplayErrorCode forNumber(int number) {
    switch (number) {
      default:
        return null;
      case 5:
        return DISPLAY_ERROR_CODE_VIDEO_FAILED;
      case 4:
        return DISPLAY_ERROR_CODE_RENDER_FAILED;
      case 3:
        return DISPLAY_ERROR_CODE_NOT_ACTIVE;
      case 2:
        return DISPLAY_ERROR_CODE_ALREADY_ACTIVE;
      case 1:
        return DISPLAY_ERROR_CODE_CAPABILITY_NOT_ACTIVE;
      case 0:
        break;
    } 
    return DISPLAY_ERROR_CODE_UNKNOWN;
  }
  
  public static EnumLiteMap<DisplayErrorCode> internalGetValueMap() {
    return internalValueMap;
  }
  
  public static EnumVerifier internalGetVerifier() {
    return DisplayErrorCodeVerifier.INSTANCE;
  }
  
  /**
   * Refuses UNRECOGNIZED so the placeholder's -1 is never written as a real code.
   */
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    } 
    return this.value;
  }
  
  public static final class DisplayErrorCodeVerifier implements EnumVerifier {
    static final EnumVerifier INSTANCE = new DisplayErrorCodeVerifier();
    
    private DisplayErrorCodeVerifier() {}
    
    @Override
    public final boolean isInRange(int number) {
      boolean inRange;
      // True exactly for 0 through 5, the numbers forNumber maps to a constant; for example, 6 or
      // -1 gives false.
      if (DisplayErrorCode.forNumber(number) != null) {
        inRange = true;
      } else {
        inRange = false;
      } 
      return inRange;
    }
  }
}
