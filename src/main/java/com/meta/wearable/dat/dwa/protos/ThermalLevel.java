/*
 * Maps thermal levels between wire numbers and enum constants for protobuf lite. forNumber turns a
 * number into a constant and getNumber turns a constant back, while the value map and the verifier
 * both call forNumber, so every lookup shares one switch. Numbers outside 0 to 7 give null from
 * forNumber and false from the verifier. UNRECOGNIZED stands for such numbers on the enum side and
 * has no number of its own.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;

public enum ThermalLevel implements EnumLite {
  THERMAL_LEVEL_UNKNOWN(0),
  THERMAL_LEVEL_NONE(1),
  THERMAL_LEVEL_LIGHT(2),
  THERMAL_LEVEL_MODERATE(3),
  THERMAL_LEVEL_SEVERE(4),
  THERMAL_LEVEL_CRITICAL(5),
  THERMAL_LEVEL_EMERGENCY(6),
  THERMAL_LEVEL_SHUTDOWN(7),
  /**
   * Holds -1 only as a marker; getNumber throws for this constant instead of returning -1.
   */
  UNRECOGNIZED(-1),
  ;

  public static final int THERMAL_LEVEL_UNKNOWN_VALUE = 0;

  public static final int THERMAL_LEVEL_NONE_VALUE = 1;

  public static final int THERMAL_LEVEL_LIGHT_VALUE = 2;

  public static final int THERMAL_LEVEL_MODERATE_VALUE = 3;

  public static final int THERMAL_LEVEL_SEVERE_VALUE = 4;

  public static final int THERMAL_LEVEL_CRITICAL_VALUE = 5;

  public static final int THERMAL_LEVEL_EMERGENCY_VALUE = 6;

  public static final int THERMAL_LEVEL_SHUTDOWN_VALUE = 7;


  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  @Deprecated
  public static ThermalLevel valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Returns null, not UNRECOGNIZED, for any number without a case, such as 8 or -1, so callers
   * must handle null themselves.
   */
  public static ThermalLevel forNumber(int value) {
    switch (value) {
      case 0: return THERMAL_LEVEL_UNKNOWN;
      case 1: return THERMAL_LEVEL_NONE;
      case 2: return THERMAL_LEVEL_LIGHT;
      case 3: return THERMAL_LEVEL_MODERATE;
      case 4: return THERMAL_LEVEL_SEVERE;
      case 5: return THERMAL_LEVEL_CRITICAL;
      case 6: return THERMAL_LEVEL_EMERGENCY;
      case 7: return THERMAL_LEVEL_SHUTDOWN;
      default: return null;
    }
  }

  public static EnumLiteMap
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final EnumLiteMap
      internalValueMap =
        new EnumLiteMap() {
          @Override
          public ThermalLevel findValueByNumber(int value) {
            return ThermalLevel.forNumber(value);
          }
        };

  public static EnumVerifier 
      internalGetVerifier() {
    return ThermalLevelVerifier.INSTANCE;
  }

  public static final class ThermalLevelVerifier implements 
          EnumVerifier {
    static final EnumVerifier INSTANCE = new ThermalLevelVerifier();

    private ThermalLevelVerifier() {}

    /**
     * A number counts as in range exactly when forNumber finds a constant for it, so 7 passes and
     * 8 fails.
     */
    @Override
    public final boolean isInRange(int number) {
      return ThermalLevel.forNumber(number) != null;
    }
  };

  private final int value;

  private ThermalLevel(int value) {
    this.value = value;
  }

}
