package com.meta.wearable.dat.dwa.capability.input.internal.protos;

import com.google.protobuf.Internal;

/**
 * Each constant's number is its wire value, so renumbering changes how stored or sent values
 * decode.
 */
public enum InputSource implements Internal.EnumLite {
  /**
   * <code>INPUT_SOURCE_UNKNOWN = 0;</code>
   */
  INPUT_SOURCE_UNKNOWN(0),
  /**
   * <pre>
   * Indicates that the source is CapTouch.
   * </pre>
   *
   * <code>INPUT_SOURCE_CAPTOUCH = 1;</code>
   */
  INPUT_SOURCE_CAPTOUCH(1),
  /**
   * <pre>
   * Indicates that the source is neural band gestures.
   * </pre>
   *
   * <code>INPUT_SOURCE_NEURAL_BAND = 2;</code>
   */
  INPUT_SOURCE_NEURAL_BAND(2),
  /**
   * <pre>
   * Indicates that the source is the Capture button.
   * </pre>
   *
   * <code>INPUT_SOURCE_CAPTURE_BUTTON = 3;</code>
   */
  INPUT_SOURCE_CAPTURE_BUTTON(3),
  /**
   * <pre>
   * Indicates that the source is the Action button.
   * </pre>
   *
   * <code>INPUT_SOURCE_ACTION_BUTTON = 4;</code>
   */
  INPUT_SOURCE_ACTION_BUTTON(4),
  /**
   * <pre>
   * Indicates that the source is neural band drag.
   * </pre>
   *
   * <code>INPUT_SOURCE_NEURAL_BAND_DRAG = 5;</code>
   */
  INPUT_SOURCE_NEURAL_BAND_DRAG(5),
  /**
   * Has no wire number: forNumber never returns it, and getNumber throws for it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>INPUT_SOURCE_UNKNOWN = 0;</code>
   */
  public static final int INPUT_SOURCE_UNKNOWN_VALUE = 0;
  /**
   * <pre>
   * Indicates that the source is CapTouch.
   * </pre>
   *
   * <code>INPUT_SOURCE_CAPTOUCH = 1;</code>
   */
  public static final int INPUT_SOURCE_CAPTOUCH_VALUE = 1;
  /**
   * <pre>
   * Indicates that the source is neural band gestures.
   * </pre>
   *
   * <code>INPUT_SOURCE_NEURAL_BAND = 2;</code>
   */
  public static final int INPUT_SOURCE_NEURAL_BAND_VALUE = 2;
  /**
   * <pre>
   * Indicates that the source is the Capture button.
   * </pre>
   *
   * <code>INPUT_SOURCE_CAPTURE_BUTTON = 3;</code>
   */
  public static final int INPUT_SOURCE_CAPTURE_BUTTON_VALUE = 3;
  /**
   * <pre>
   * Indicates that the source is the Action button.
   * </pre>
   *
   * <code>INPUT_SOURCE_ACTION_BUTTON = 4;</code>
   */
  public static final int INPUT_SOURCE_ACTION_BUTTON_VALUE = 4;
  /**
   * <pre>
   * Indicates that the source is neural band drag.
   * </pre>
   *
   * <code>INPUT_SOURCE_NEURAL_BAND_DRAG = 5;</code>
   */
  public static final int INPUT_SOURCE_NEURAL_BAND_DRAG_VALUE = 5;


  @Override
  public final int getNumber() {
    // -1 is not a wire value, so it must not be serialized.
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
  @Deprecated
  public static InputSource valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static InputSource forNumber(int value) {
    // Any number outside 0 to 5, including -1, yields null, not UNRECOGNIZED; callers must handle
    // null.
    switch (value) {
      case 0: return INPUT_SOURCE_UNKNOWN;
      case 1: return INPUT_SOURCE_CAPTOUCH;
      case 2: return INPUT_SOURCE_NEURAL_BAND;
      case 3: return INPUT_SOURCE_CAPTURE_BUTTON;
      case 4: return INPUT_SOURCE_ACTION_BUTTON;
      case 5: return INPUT_SOURCE_NEURAL_BAND_DRAG;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<InputSource>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * The runtime maps parsed numbers through this; it delegates to forNumber so both agree.
   */
  private static final Internal.EnumLiteMap<
      InputSource> internalValueMap =
        new Internal.EnumLiteMap<InputSource>() {
          @Override
          public InputSource findValueByNumber(int number) {
            return InputSource.forNumber(number);
          }
        };

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return InputSourceVerifier.INSTANCE;
  }

  public static final class InputSourceVerifier implements 
           Internal.EnumVerifier { 
              static final Internal.EnumVerifier           INSTANCE = new InputSourceVerifier();

              private InputSourceVerifier() {}

              @Override
              public final boolean isInRange(int number) {
                // A number passes only if forNumber knows it, so 6 and -1 both fail.
                return InputSource.forNumber(number) != null;
              }
            };

  private final int value;

  private InputSource(int value) {
    this.value = value;
  }
}
