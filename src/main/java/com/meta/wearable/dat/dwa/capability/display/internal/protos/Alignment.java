package com.meta.wearable.dat.dwa.capability.display.internal.protos;

public enum Alignment
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>ALIGNMENT_START = 0;</code>
   */
  ALIGNMENT_START(0),
  /**
   * <code>ALIGNMENT_CENTER = 1;</code>
   */
  ALIGNMENT_CENTER(1),
  /**
   * <code>ALIGNMENT_END = 2;</code>
   */
  ALIGNMENT_END(2),
  /**
   * <code>ALIGNMENT_STRETCH = 3;</code>
   */
  ALIGNMENT_STRETCH(3),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>ALIGNMENT_START = 0;</code>
   */
  public static final int ALIGNMENT_START_VALUE = 0;
  /**
   * <code>ALIGNMENT_CENTER = 1;</code>
   */
  public static final int ALIGNMENT_CENTER_VALUE = 1;
  /**
   * <code>ALIGNMENT_END = 2;</code>
   */
  public static final int ALIGNMENT_END_VALUE = 2;
  /**
   * <code>ALIGNMENT_STRETCH = 3;</code>
   */
  public static final int ALIGNMENT_STRETCH_VALUE = 3;


  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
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
  public static Alignment valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Alignment forNumber(int value) {
    switch (value) {
      case 0: return ALIGNMENT_START;
      case 1: return ALIGNMENT_CENTER;
      case 2: return ALIGNMENT_END;
      case 3: return ALIGNMENT_STRETCH;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Alignment>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      Alignment> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<Alignment>() {
          public Alignment findValueByNumber(int number) {
            return Alignment.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return AlignmentVerifier.INSTANCE;
  }

  public static final class AlignmentVerifier implements 
           com.google.protobuf.Internal.EnumVerifier {
    static final com.google.protobuf.Internal.EnumVerifier 
        INSTANCE = new AlignmentVerifier();
    private AlignmentVerifier() {
    }
    @java.lang.Override
    public final boolean isInRange(int number) {
      return Alignment.forNumber(number) != null;
    }
  };

  private final int value;

  private Alignment(int value) {
    this.value = value;
  }
}
