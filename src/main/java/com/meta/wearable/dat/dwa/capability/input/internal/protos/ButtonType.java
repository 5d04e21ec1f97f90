/*
 * Maps button numbers 0 and 1 to constants. ButtonEvent.getButton turns any other number, for
 * which forNumber returns null, into UNRECOGNIZED.
 */
package com.meta.wearable.dat.dwa.capability.input.internal.protos;

import com.google.protobuf.Internal;

/** A hardware button of the glasses. */
public enum ButtonType implements Internal.EnumLite {
  BUTTON_TYPE_UNKNOWN(0),
  BUTTON_TYPE_ACTION(1),
  UNRECOGNIZED(-1),
  ;

  private final int value;

  ButtonType(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    // Builder.setButton(UNRECOGNIZED) fails here, so -1 is never stored through it.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /** Returns null for a number that has no constant. */
  public static ButtonType forNumber(int value) {
    switch (value) {
      case 0:
        return BUTTON_TYPE_UNKNOWN;
      case 1:
        return BUTTON_TYPE_ACTION;
      default:
        return null;
    }
  }
}
