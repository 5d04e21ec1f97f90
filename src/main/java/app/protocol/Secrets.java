package app.protocol;

import com.google.protobuf.Internal;

/** Whether the voice invocation service supports the asking app's release. */
public enum Secrets implements Internal.EnumLite {
  UNKNOWN(0),
  SUPPORTED(1),
  UNRECOGNIZED(-1),
  ;

  private final int value;

  Secrets(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /** Returns null for a number that has no constant. */
  public static Secrets forNumber(int value) {
    switch (value) {
      case 0:
        return UNKNOWN;
      case 1:
        return SUPPORTED;
      default:
        return null;
    }
  }
}
