/*
 * Maps the wire integers 0, 1 and 2 of a protobuf enum to constants, with UNRECOGNIZED standing in
 * for any other number. forNumber is the single lookup: the value map, the verifier and the
 * deprecated valueOf all delegate to it, so a new constant also needs a case there. getNumber
 * throws for UNRECOGNIZED instead of returning its -1.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.Internal;

public enum DisplayTransition implements Internal.EnumLite {
  DISPLAY_TRANSITION_NONE(0),
  DISPLAY_TRANSITION_FADE(1),
  DISPLAY_TRANSITION_SLIDE(2),
  /**
   * forNumber never returns this constant; message getters such as
   * DisplayStopRequest.getTransition substitute it when forNumber gives null.
   */
  UNRECOGNIZED(-1);

  public static final int DISPLAY_TRANSITION_FADE_VALUE = 1;
  public static final int DISPLAY_TRANSITION_NONE_VALUE = 0;
  public static final int DISPLAY_TRANSITION_SLIDE_VALUE = 2;
  private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public Internal.EnumLite findValueByNumber(int number) {
      return findTransitionByNumber(number);
    }

    public DisplayTransition findTransitionByNumber(int number) {
      return DisplayTransition.forNumber(number);
    }
  };
  private final int value;

  public static final class DisplayTransitionVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new DisplayTransitionVerifier();

    private DisplayTransitionVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int number) {
      // For example, 5 makes forNumber return null, so isInRange(5) is false while isInRange(2) is
      // true.
      return DisplayTransition.forNumber(number) != null;
    }
  }

  private DisplayTransition(int value) {
    this.value = value;
  }

  @Deprecated
  public static DisplayTransition valueOf(int value) {
    return forNumber(value);
  }

  public static DisplayTransition forNumber(int value) {
    switch (value) {
      case 0:
        return DISPLAY_TRANSITION_NONE;
      case 1:
        return DISPLAY_TRANSITION_FADE;
      case 2:
        return DISPLAY_TRANSITION_SLIDE;
      default:
        // Unknown numbers, including -1, yield null rather than UNRECOGNIZED, so callers must
        // handle null themselves.
        return null;
    }
  }

  public static Internal.EnumLiteMap internalGetValueMap() {
    return internalValueMap;
  }

  public static Internal.EnumVerifier internalGetVerifier() {
    return DisplayTransitionVerifier.INSTANCE;
  }

  @Override
  public final int getNumber() {
    if (this != UNRECOGNIZED) {
      return this.value;
    }
    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
  }
}
